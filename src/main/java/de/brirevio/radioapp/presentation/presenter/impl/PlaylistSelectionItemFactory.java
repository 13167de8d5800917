/*
 * Turns the channel list in PlayerFrontendData into the flat item list for a two-column channel
 * grid. The list holds a header, then each visible channel followed by its separator if it has
 * one, then a footer. Header, footer and one ChannelItem per channel ID are cached across calls.
 * Repeated updates therefore reuse the same item objects and list IDs, and only channels seen for
 * the first time draw a new ID from the counter.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.util.Log;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.FooterItem;
import de.brirevio.radioapp.domain.model.radiolist.HeaderItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistSelectionItemFactory
{
	public static final String TAG = "PlaylistSelItemFac";

	/**
	 * Entries are never removed, so a channel that drops out of the list and later returns gets
	 * its old item and ID back.
	 */
	private Map<String, ChannelItem> channelIdToItemMap = new HashMap<>();
	private FooterItem footerItem;
	private HeaderItem headerItem;
	/**
	 * Shared ID counter for header, channels and footer. On a first call with three visible
	 * channels, the header gets 0, the channels get 1, 2 and 3, and the footer gets 4; a channel
	 * that first appears on a later call gets 5.
	 */
	private long nextListId = 0;
	private ArrayList<RadioListItem> radioListItems = new ArrayList<RadioListItem>();

	public PlaylistSelectionItemFactory()
	{
	}

	/**
	 * Rebuilds a new list on every call but reuses cached items. An existing item gets the fresh
	 * Channel object while keeping its ID and player state.
	 */
	public ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(PlayerFrontendData playerFrontendData)
	{
		String channelCategoryId = playerFrontendData.getSelectedChannelCategoryId();
		// Returns only visible channels that have a filled link name, in input order, and never
		// returns null.
		List<Channel> channels = buildStartPageChannelList(playerFrontendData.getAllChannels());
		String playingChannelId = playerFrontendData.getPlayingChannelId();

		ArrayList<RadioListItem> newList = new ArrayList<RadioListItem>();

		// Grid header
		initHeader(newList);

		if (null != channels)
		{
			int columnIndex = 0;
			Channel last = null;
			int numChannels = channels.size();
			for (int i = 0; i < numChannels; i++)
			{
				Channel channel = channels.get(i);
				if (i < numChannels - 1)
				{
					last = channels.get(i + 1);
				}

				// A cache hit keeps the item's list ID stable across updates; only its channel
				// data is replaced.
				ChannelItem channelItem = channelIdToItemMap.get(channel.getID());
				if (null == channelItem)
				{
					// New items start in the STOP state; items that were already cached keep
					// whatever state they held.
					channelItem = new ChannelItem(requestNewListId());
					channelItem.setChannel(channel);
					channelItem.setGuiPlayerState(GuiPlayerState.STOP);
					channelIdToItemMap.put(channel.getID(), channelItem);
				}
				else
				{
					channelItem.setChannel(channel);
				}

				// Alternate between the two grid columns
				channelItem.setColumnIndex(columnIndex);
				// Toggles 0, 1, 0, 1, so the first, third and fifth channels land in column 0.
				// Separators do not advance the toggle.
				columnIndex ^= 1;
				newList.add(channelItem);

				// The separator goes straight after its channel and spans the full row in the
				// presenter's grid.
				if (null != channelItem.getSeparator())
				{
					newList.add(channelItem.getSeparator());
				}
			}
		}

		// Grid footer
		initFooter(newList);

		// The list is kept as the current item list as well as returned to the caller.
		radioListItems = newList;
		return newList;
	}

	/**
	 * A null input yields an empty list, so the caller's loop simply produces just the header and
	 * footer.
	 */
	private List<Channel> buildStartPageChannelList(List<Channel> allChannels)
	{
		List<Channel> list = new ArrayList<Channel>();

		if (null != allChannels)
		{
			int size = allChannels.size();
			for (int i = 0; i < size; ++i)
			{
				Channel channel = allChannels.get(i);
				if (isShowChannel(channel))
				{
					list.add(channel);
				}
				else
				{
					// Only logs when the channel exists but has no link name; null entries and
					// hidden channels that do have a link name are skipped without a log.
					if (null != channel && !StringUtils.isFilled(channel.getChannelLinkName()))
					{
						Log.w(TAG, "Channel ignored, no channel link name: " + (null == channel ? "null" : channel.getName()));
					}
				}
			}
		}

		return list;
	}

	/**
	 * The header is created once, on the first call, and the same object is reused after that.
	 */
	private void initHeader(ArrayList<RadioListItem> list)
	{
		if (null == headerItem)
		{
			headerItem = new HeaderItem(requestNewListId());
		}
		list.add(headerItem);
	}

	private void initFooter(ArrayList<RadioListItem> newList)
	{
		if (null == footerItem)
		{
			footerItem = new FooterItem(requestNewListId());
		}
		newList.add(footerItem);
	}

	/**
	 * Post-increment hands out the current value and then advances it, so the IDs run 0, 1, 2 and
	 * so on.
	 */
	private long requestNewListId()
	{
		return nextListId++;
	}

	/**
	 * A channel is shown only if it is non-null, visible and has a filled link name.
	 */
	private boolean isShowChannel(Channel channel)
	{
		return null != channel && channel.isVisible() && StringUtils.isFilled(channel.getChannelLinkName());
	}
}
