/*
 * Settings item whose value is the headline text string.
 */
package de.brirevio.radioapp.settings.model.content

class HeadlineItem(
    id: Int,
    value: String
) : BaseSettingsItem<String>(id, value)
