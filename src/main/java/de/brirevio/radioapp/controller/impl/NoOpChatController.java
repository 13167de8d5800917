/*
 * Chat controller that reports no logged-in user, no nickname and a disabled feature, drops
 * messages by returning false, and ignores nickname changes and client registration.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.ChatControllerClient;
import de.brirevio.radioapp.domain.model.ChatMessage;

public class NoOpChatController implements ChatController {

	@Override
	public String getChatUserNickname() {
		// not implemented
		return null;
	}

	@Override
	public boolean isUserLoggedIn() {
		// not implemented
		return false;
	}

	@Override
	public boolean isChatFeatureEnabled() {
		// not implemented
		return false;
	}

	@Override
	public boolean sendMessage(ChatMessage message) {
		// not implemented
		return false;
	}

	@Override
	public void setChatUserNickname(final String newNickname) {
		// not implemented
	}

	@Override
	public void registerClient(ChatControllerClient controllerClient) {
		// not implemented
	}

	@Override
	public void unregisterClient(ChatControllerClient controllerClient) {
		// not implemented
	}

}
