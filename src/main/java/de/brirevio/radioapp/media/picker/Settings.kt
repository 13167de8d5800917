/*
 * Declares an empty singleton object with no members.
 */
package de.brirevio.radioapp.media.picker

object Settings
