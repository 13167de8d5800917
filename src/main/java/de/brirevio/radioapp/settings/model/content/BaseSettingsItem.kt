/*
 * Base for settings items: an integer id plus a typed value.
 */
package de.brirevio.radioapp.settings.model.content

abstract class BaseSettingsItem<T>(val id: Int, val value: T)
