package de.brirevio.radioapp.messenger.adpater

import androidx.collection.SparseArrayCompat

import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.leanback.DataBindingPresenter

/**
 * Adds vector_error under key 7; a passed-in array is changed in place, while the default is a
 * fresh one each time.
 */
class ErrorMessagePresenter(variables: SparseArrayCompat<Any> = SparseArrayCompat()) :
    DataBindingPresenter(
        R.layout.item_messenger_answer_error,
        10,
        variables.edit { put(7, R.drawable.vector_error) }
    )
