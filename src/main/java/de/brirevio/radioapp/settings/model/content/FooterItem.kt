package de.brirevio.radioapp.settings.model.content

/**
 * Footer item
 */
class FooterItem(id: Int) : BaseSettingsItem<Any>(id, Any())
