package de.brirevio.radioapp.settings.model.content

/**
 * Header item
 */
class HeaderItem(id: Int) : BaseSettingsItem<Any>(id, Any())
