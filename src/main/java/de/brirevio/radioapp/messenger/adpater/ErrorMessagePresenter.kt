/*
 * Binds error answers and adds the error icon under iconResource. Because edit returns the same
 * instance, a caller's variables array is modified in place.
 */
package de.brirevio.radioapp.messenger.adpater

import androidx.collection.SparseArrayCompat

import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.leanback.DataBindingPresenter

class ErrorMessagePresenter(variables: SparseArrayCompat<Any> = SparseArrayCompat()) :
    DataBindingPresenter(
        R.layout.item_messenger_answer_error,
        BR.model,
        variables.edit { put(BR.iconResource, R.drawable.vector_error) }
    )
