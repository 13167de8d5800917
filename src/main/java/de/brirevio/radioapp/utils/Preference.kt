/*
 * Implements a read-write property delegate that keeps one value under the key name in the
 * provider's SharedPreferences. Reads and writes branch on propertyClass to the matching typed
 * getter or putter, and any other class throws IllegalArgumentException.
 */
package de.brirevio.radioapp.utils

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Property delegate backed by [SharedPreferences]; [propertyClass] selects the stored type.
 */
class Preference<T>(private val provider: PreferencesProvider, private val name: String, private val default: T, private val propertyClass: KClass<*>) : ReadWriteProperty<Any?, T> {

    /**
     * The delegated property's own name is ignored; the constructor's name is the storage key, so
     * delegates given the same name share one entry.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(name: String, default: T): T {
        val res: Any? = with(provider.sharedPreferences) {
            when (propertyClass) {
                // A default that is null or of another type falls back to that type's zero value,
                // e.g. a null default for a String reads as an empty string.
                Long::class -> getLong(name, default as? Long ?: 0L)
                String::class -> getString(name, default as? String ?: "")
                Int::class -> getInt(name, default as? Int ?: 0)
                Boolean::class -> getBoolean(name, default as? Boolean ?: false)
                Float::class -> getFloat(name, default as? Float ?: 0f)
                else -> {
                    throw IllegalArgumentException("This type cannot be saved into Preferences")
                }
            }
        }

        return res as T
    }

    /**
     * The when yields the Editor returned by the typed put call, and apply is called on that
     * Editor, which saves the change asynchronously.
     */
    private fun putPreference(name: String, value: T) = with(provider.sharedPreferences.edit()) {
        when (propertyClass) {
            Long::class -> putLong(name, value as Long)
            String::class -> putString(name, value as String)
            Int::class -> putInt(name, value as Int)
            Boolean::class -> putBoolean(name, value as Boolean)
            Float::class -> putFloat(name, value as Float)
            else -> {
                throw IllegalArgumentException("This type cannot be saved into Preferences")
            }
        }
    }.apply()
}
