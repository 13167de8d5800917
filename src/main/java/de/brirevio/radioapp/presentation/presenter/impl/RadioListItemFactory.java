/*
 * Builds the radio list from a header, channel items and a footer, using helpers inherited from
 * BaseRadioListItemFactory. When the list is in last-played mode, the channels come from the
 * lastPlayedChannels argument; otherwise they come from PlayerFrontendData. Both branches use the
 * same separator strategy. The new list is stored through setRadioListItems and then returned.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.ArrayList;
import java.util.List;

public class RadioListItemFactory extends BaseRadioListItemFactory
{
	public RadioListItemFactory(BackendAppConfigController backendAppConfigController)
	{
		super(backendAppConfigController);
	}

	@Override
	public ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(PlayerFrontendData playerFrontendData, List<Channel> lastPlayedChannels)
	{
		String playingChannelId = playerFrontendData.getPlayingChannelId();
		ArrayList<RadioListItem> newList = new ArrayList<>();

		putHeader(newList);

		// The mode only decides which channel list is used; the header, the footer and the
		// separator strategy stay the same in both branches.
		if (!isLastPlayedMode())
		{
			putChannels(newList, playerFrontendData.getChannels(), new NormalChannelSeparatorStragtegy());
		}
		else
		{
			putChannels(newList, lastPlayedChannels, new NormalChannelSeparatorStragtegy());
		}

		putFooter(newList);

		// The new list is stored before it is returned, so the inherited state matches what the
		// caller receives.
		setRadioListItems(newList);
		return newList;
	}
}
