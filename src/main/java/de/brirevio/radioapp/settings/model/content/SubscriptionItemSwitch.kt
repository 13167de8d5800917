/*
 * Switch item fixed to the artist subscription event, also holding an artist subscription;
 * isChecked runs once in SwitchItem's init.
 */
package de.brirevio.radioapp.settings.model.content

import de.brirevio.radioapp.domain.model.IArtistSubscription
import de.brirevio.radioapp.settings.model.SettingsEvent

class SubscriptionItemSwitch(
    text: String,
    val subscriptionItem: IArtistSubscription,
    isChecked: SwitchItem.() -> Boolean
) : SwitchItem(
    event = SettingsEvent.SETTING_ARTIST_SUBSCRIPTION,
    text = text,
    isChecked = isChecked
)
