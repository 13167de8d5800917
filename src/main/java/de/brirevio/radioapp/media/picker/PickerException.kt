/*
 * Exception with a message, raised when a camera or picker flow fails.
 */
package de.brirevio.radioapp.media.picker

class PickerException(message: String) : Exception(message)
