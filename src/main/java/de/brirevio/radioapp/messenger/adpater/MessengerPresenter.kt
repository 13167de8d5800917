/*
 * Applies changes to a SparseArrayCompat in place and returns that same instance.
 */
package de.brirevio.radioapp.messenger.adpater

import androidx.collection.SparseArrayCompat

fun SparseArrayCompat<Any>.edit(modify: SparseArrayCompat<Any>.() -> Unit): SparseArrayCompat<Any> {
    modify()

    return this
}
