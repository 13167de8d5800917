/*
 * Splits a value counted in minutes into whole hours and leftover minutes; for example, 135 gives
 * 2 and 15.
 */
package de.brirevio.radioapp.sleeptimer.util

fun Long.hoursOf(): Long {
    return this / 60
}

fun Long.minutesOf(): Long {
    return this % 60
}
