package de.brirevio.radioapp.settings.model.content

import de.brirevio.radioapp.domain.model.IArtistSubscription

/**
 * All subscription switches share one fixed event; subscriptionItem tells which artist each
 * concerns.
 */
class SubscriptionItemSwitch(
    text: String,
    val subscriptionItem: IArtistSubscription,
    isChecked: SwitchItem.() -> Boolean
) : SwitchItem(
    event = "SETTING_ARTIST_SUBSCRIPTION",
    text = text,
    isChecked = isChecked
)
