/*
 * Immutable value holding one title; equality and hashing compare only that title.
 */
package de.brirevio.radioapp.domain.model

data class StudioMessengerItem(val title: String)
