package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingController
import de.brirevio.radioapp.domain.model.ChatMessage

interface ChatController : DataProvidingController<ChatControllerClient, List<ChatMessage>> {

    /**
     * A failed send is reported through the Boolean result rather than an exception, so callers
     * must check it.
     */
    fun sendMessage(message: ChatMessage): Boolean

    var chatUserNickname: String

    /**
     * tells, if feature chat is enabled or not
     */
    val isChatFeatureEnabled : Boolean

    /**
     * tells, if user is logged into chat service or not
     */
    val isUserLoggedIn: Boolean

}
