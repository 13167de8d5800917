/*
 * Settings item pairing button text with an action string; its base value is a bare Any carrying
 * no data.
 */
package de.brirevio.radioapp.settings.model.content

class ActionButtonItem(
    id: Int,
    val action: String,
    val text: String
) : BaseSettingsItem<Any>(id, Any()) {
    companion object {
        const val ACTION_DELETE_ALL = "ACTION_DELETE_ALL"
        const val ACTION_DISABLE_ALL = "ACTION_DISABLE_ALL"
        const val ACTION_DEBUG_FORCE_CRASH = "ACTION_DEBUG_FORCE_CRASH"
    }
}
