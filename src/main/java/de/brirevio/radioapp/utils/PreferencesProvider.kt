/*
 * Supplies the SharedPreferences that Preference delegates read and write.
 */
package de.brirevio.radioapp.utils

import android.content.SharedPreferences

interface PreferencesProvider {
    val sharedPreferences: SharedPreferences
}
