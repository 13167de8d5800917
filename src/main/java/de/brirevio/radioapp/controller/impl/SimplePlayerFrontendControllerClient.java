/*
 * Implements the player frontend client callbacks with empty bodies, so a subclass can override
 * just the events it handles while the rest are ignored.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;

public class SimplePlayerFrontendControllerClient implements PlayerFrontendController.PlayerFrontendControllerClient {

	/**
	 * Each callback here does nothing, so an instance of this class used directly ignores every
	 * frontend event, including channel reloads.
	 */
	@Override
	public void onMoveToChannel(Channel targetChannel) {
	}

	@Override
	public void onPlayChannel(final Channel targetChannel, final boolean openPlayer) {

	}

	@Override
	public void onPlayerError() {
	}

	@Override
	public void onUpdateGuiPlayerState(final GuiPlayerState guiPlayerState) {
	}

	@Override
	public void onUpdateSelectedChannel(final Channel selectedChannel) {
	}

	@Override
	public void onUpdateSelectedTag(final PlayerFrontendData playerFrontendData) {

	}

	@Override
	public void initOrReloadChannels(final PlayerFrontendData playerFrontendData) {

	}

	@Override
	public void onUpdateSelectedChannelCategoryID(final PlayerFrontendData playerFrontendData) {

	}
}
