/*
 * Settings item carrying only an id; its value is a bare Any.
 */
package de.brirevio.radioapp.settings.model.content

class SeparatorItem(id: Int) : BaseSettingsItem<Any>(id, Any())
