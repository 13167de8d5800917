/*
 * Binds sent audio messages to the item_messenger_send_audio layout by passing BR.model and an
 * optional map of extra binding variables, empty by default, to DataBindingPresenter.
 */
package de.brirevio.radioapp.messenger.adpater

import androidx.collection.SparseArrayCompat
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.leanback.DataBindingPresenter

class SendAudioMessagePresenter(
    variables: SparseArrayCompat<Any> = SparseArrayCompat()
) : DataBindingPresenter(
    R.layout.item_messenger_send_audio,
    BR.model,
    variables
)
