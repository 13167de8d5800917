/*
 * Drives the channel selection grid. initView creates a fresh item factory, sets up a two-column
 * grid with a span rule and spacing decoration, and attaches the adapter. destroyView releases
 * those objects so initView can run again. The presenter is registered with
 * PlayerFrontendController only between onResume and onPause. A category update rebuilds the list
 * through the factory. A tap on a channel opens a playlist link through LinkController.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter;
import de.brirevio.radioapp.presentation.view.adapter.PlaylistSelectionAdapter;

public class PlaylistSelectionPresenterImpl extends BaseActivityPresenter
	implements PlaylistSelectionPresenter, PlaylistSelectionAdapter.ListController, PlayerFrontendController.PlayerFrontendControllerClient
{
	private static final String TAG = "RadioListPresenterImpl";

	private PlaylistSelectionAdapter adapter;

	private int categoryItemColumnSpacing;
	private PlaylistSelectionItemFactory listItemFactory;
	protected LinkController linkController;
	private PlayerFrontendController playerFrontendController;
	private RecyclerView recyclerView;

	/**
	 * A channel takes one of the two spans; the header, footer, separators and any position while
	 * the adapter is null take both spans, so they fill the whole row.
	 */
	private GridLayoutManager.SpanSizeLookup gridLayoutManagerSpanLookup = new GridLayoutManager.SpanSizeLookup()
	{
		@Override
		public int getSpanSize(int position)
		{
			return (null != adapter && adapter.getItem(position) instanceof ChannelItem) ? 1 : 2;
		}
	};

	/**
	 * With a spacing of 8 px, every item gets 16 px below it. A column-0 channel gets 8 px on its
	 * right and a column-1 channel 8 px on its left, so the gap between columns is 16 px.
	 */
	private RecyclerView.ItemDecoration itemDecorator = new RecyclerView.ItemDecoration()
	{
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
		{
			int itemPosition = parent.getChildAdapterPosition(view);
			RadioListItem radioListItem = adapter.getItem(itemPosition);

			outRect.bottom = categoryItemColumnSpacing * 2;
			if (radioListItem instanceof ChannelItem)
			{
				ChannelItem channelItem = (ChannelItem) radioListItem;
				if (channelItem.getColumnIndex() == 0)
				{
					outRect.right = categoryItemColumnSpacing;
				}
				else
				{
					outRect.left = categoryItemColumnSpacing;
				}
			}
		}
	};

	/**
	 * Dependencies come in through the constructor; the view-related fields stay null until
	 * initView runs.
	 */
	public PlaylistSelectionPresenterImpl(PlayerFrontendController playerFrontendController, LinkController linkController)
	{
		this.playerFrontendController = playerFrontendController;
		this.linkController = linkController;
	}

	/**
	 * Clearing listItemFactory is what lets the guard in initView pass next time, and clearing the
	 * adapter makes initView build a new one.
	 */
	@Override
	public void destroyView()
	{
		listItemFactory = null;
		recyclerView = null;
		adapter = null;
	}

	public PlayerFrontendController getPlayerFrontendController()
	{
		return playerFrontendController;
	}

	@Override
	public void initView(View view)
	{
		// Calling initView twice without destroyView in between throws an exception here.
		if (null != listItemFactory)
		{
			throw new IllegalStateException("Not correctly destroyed");
		}

		// A new factory per view means list IDs restart at 0 and no cached items carry over from
		// the previous view.
		listItemFactory = new PlaylistSelectionItemFactory();

		recyclerView = view.findViewById(R.id.radio_list_recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

		// Two-column grid; header and footer span both columns
		LinearLayoutManager lm = new GridLayoutManager(recyclerView.getContext(), 2);
		((GridLayoutManager) lm).setSpanSizeLookup(gridLayoutManagerSpanLookup);
		// The spacing is read here so the decoration, which reads the field whenever it lays out
		// items, has its value.
		categoryItemColumnSpacing = view.getContext().getResources().getDimensionPixelSize(R.dimen.playlist_selection_item_column_spacing);
		recyclerView.addItemDecoration(itemDecorator);
		recyclerView.setLayoutManager(lm);

		// The adapter is created only when none exists and is told to report taps back to this
		// presenter.
		if (null == adapter)
		{
			adapter = new PlaylistSelectionAdapter(getBackendAppConfigController());
			adapter.setListController(this);
		}
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view, ChannelItem appNavigationItem)
	{
		// A null item is ignored, so a tap without an item does nothing.
		if (appNavigationItem == null) {
			return;
		}
		Channel channel = appNavigationItem.getChannel();

		Log.i(TAG, "CHANNEL SELECTED: " + channel.getChannelLinkName());

		Bundle args = new Bundle();
		args.putString(ViewArguments.CHANNEL_IMAGE, channel.getCoverImageURL());

		// For a channel whose link name is "rock", this opens "playlist:rock", with the cover
		// image URL passed in the bundle.
		String linkTemplate = "playlist:" + channel.getChannelLinkName();
		linkController.open(linkTemplate, args);
	}

	/**
	 * Needs initView to have run first, because both the adapter and listItemFactory are used
	 * here.
	 */
	@Override
	public void initOrReloadChannels(PlayerFrontendData playerFrontendData)
	{
		adapter.setRadioListItems(listItemFactory.createOrUpdateRadioListItemsOnUpdateChannels(playerFrontendData));
	}

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState)
	{
	}


	/**
	 * Drops the controller references, so onResume or onPause cannot run after this point.
	 */
	@Override
	public void onDestroy()
	{
		playerFrontendController = null;
		linkController = null;

	}

	@Override
	public void onMoveToChannel(Channel channelEnt)
	{
	}

	/**
	 * Paired with registerClient in onResume, so controller callbacks only arrive while the screen
	 * is resumed.
	 */
	@Override
	public void onPause()
	{
		playerFrontendController.unregisterClient(this);
	}

	@Override
	public void onPlayChannel(Channel channel, boolean filledPlayerFrontendData)
	{
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
	}


	@Override
	public void onResume()
	{
		playerFrontendController.registerClient(this);
	}

	@Override
	public void onUpdateSelectedChannel(Channel channel)
	{

	}

	/**
	 * A change of category rebuilds the whole item list.
	 */
	@Override
	public void onUpdateSelectedChannelCategoryID(PlayerFrontendData playerFrontendData)
	{
		initOrReloadChannels(playerFrontendData);
	}

	@Override
	public void onUpdateSelectedTag(PlayerFrontendData playerFrontendData)
	{
	}

	@Override
	public void onUpdateGuiPlayerState(GuiPlayerState guiPlayerState)
	{
	}
	/**
	 * Rebinds all visible rows using the current items, without rebuilding the list.
	 */
	@Override
	public void onPlayerError()
	{
		adapter.notifyDataSetChanged();
	}
}
