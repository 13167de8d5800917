/*
 * Contract for producing one settings screen's items, typed only as Any.
 */
package de.brirevio.radioapp.settings.interfaces

interface SettingsItemFactory {
   fun createItems(): List<Any>
}
