/*
 * Binds answer items through the answer layout, each item set as the model variable.
 */
package de.brirevio.radioapp.messenger.adpater

import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.leanback.DataBindingPresenter

class AnswerPresenter() :
    DataBindingPresenter(R.layout.item_messenger_answer, BR.model)
