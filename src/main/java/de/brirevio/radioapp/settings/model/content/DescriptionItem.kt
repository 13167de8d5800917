/*
 * Settings item holding description text as its value; id defaults to 0.
 */
package de.brirevio.radioapp.settings.model.content

class DescriptionItem(
    id: Int = 0,
    value: String
) : BaseSettingsItem<String>(id, value)
