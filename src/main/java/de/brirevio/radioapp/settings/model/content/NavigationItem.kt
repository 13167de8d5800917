/*
 * Settings item pairing label text with a settings event string.
 */
package de.brirevio.radioapp.settings.model.content

import de.brirevio.radioapp.settings.model.SettingsEvent

class NavigationItem(
    id: Int,
    @SettingsEvent val event: String,
    val text: String,
) : BaseSettingsItem<Any>(id, Any())
