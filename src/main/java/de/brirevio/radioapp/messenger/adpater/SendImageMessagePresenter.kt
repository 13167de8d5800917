/*
 * Presents sent picture messages with the item_messenger_send_picture layout, handing BR.model to
 * DataBindingPresenter as the variable id.
 */
package de.brirevio.radioapp.messenger.adpater

import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.leanback.DataBindingPresenter

class SendImageMessagePresenter : DataBindingPresenter(R.layout.item_messenger_send_picture, BR.model)
