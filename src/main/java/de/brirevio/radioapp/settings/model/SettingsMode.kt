/*
 * Names four settings modes as string constants, and a source-only annotation marking values,
 * parameters and function results expected to hold one of them.
 */
package de.brirevio.radioapp.settings.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class SettingsMode {
    companion object {
        const val DEFAULT_SETTINGS_MODE = "DEFAULT_SETTINGS_MODE"
        const val MODIFY_USER_SETTINGS_MODE = "MODIFY_USER_SETTINGS_MODE"
        const val FAVORITES_SETTINGS_MODE = "FAVORITES_SETTINGS_MODE"
        const val DEFAULT_USER_SETTINGS_MODE = "DEFAULT_USER_SETTINGS_MODE"
    }
}
