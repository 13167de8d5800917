/*
 * Holds a settings mode string read from a Bundle under SettingsFragment's mode extra key.
 */
package de.brirevio.radioapp.settings.model

import android.os.Bundle
import de.brirevio.radioapp.settings.SettingsFragment

data class SettingsParameter(@SettingsMode val mode: String) {
    companion object {
        fun fromBundle(bundle: Bundle? = Bundle.EMPTY): SettingsParameter {
            // A null bundle or missing key gives an empty mode string.
            val mode = bundle?.getString(SettingsFragment.EXTRA_SETTINGS_MODE) ?: ""
            return SettingsParameter(mode)
        }
    }
}
