/*
 * Accepts a string only when it is non-empty and matches Android's email address pattern.
 */
package de.brirevio.radioapp.internal.extension

import android.util.Patterns

fun String.isValidEmail(): Boolean {
    return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
