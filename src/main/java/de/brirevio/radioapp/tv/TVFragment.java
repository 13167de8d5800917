/*
 * Builds the TV home screen as three Leanback rows: a main row with the playing channel, player
 * state, news and playlist entry points, a channels row, and an additional-content row of menu
 * items. Both list rows start with one LoadingItem, replaced when the player and menu controllers
 * push data through clients registered in onResume. onPause unregisters them, disposes the news
 * subscription and clears the main row's playing channel. Clicking a channel or the main player
 * toggles play and stop, clicking a menu item opens its link, and focusing a channel updates the
 * controller's selected channel.
 */
package de.brirevio.radioapp.tv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.MenuControllerClient;
import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.impl.SimplePlayerFrontendControllerClient;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.tv.ChannelItemFactory;
import de.brirevio.radioapp.domain.model.tv.LoadingItem;
import de.brirevio.radioapp.domain.model.tv.MainRow;
import de.brirevio.radioapp.internal.base.tv.BaseRowsFragment;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.tv.presenter.ChannelItemPresenter;
import de.brirevio.radioapp.tv.presenter.LoadingItemPresenter;
import de.brirevio.radioapp.tv.presenter.MainRowPresenter;
import de.brirevio.radioapp.tv.presenter.MenuItemPresenter;
import de.brirevio.radioapp.tv.presenter.NoShadowListRowPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TVFragment extends BaseRowsFragment {

    private static final String TAG = "TVFragment";

    /**
     * Header ids that tell the channels row (0) apart from the additional-content row (1).
     */
    public static final int HEADER_ID__CHANNELS = 0;
    public static final int HEADER_ID__ADDITIONAL = 1;

    @Inject
    protected BackendAppConfigController backendAppConfigController;
    @Inject
    protected PlayerFrontendController playerFrontendController;
    @Inject
    protected MenuController menuController;
    @Inject
    protected NativeNewsRxController nativeNewsController;
    @Inject
    protected LinkController linkController;

    /**
     * Turns PlayerFrontendData into channel list items; it keeps a reference to the player
     * controller, which onDestroy clears.
     */
    private ChannelItemFactory channelItemFactory;

    /**
     * The controller callbacks write into this row's fields and null-check it, because onDestroy
     * clears it.
     */
    private MainRow mainRow;
    private MainRowPresenter mainRowPresenter;
    private Disposable newsSubscriptionDisposable;
    private ArrayObjectAdapter channelsAdapter;
    private ArrayObjectAdapter menuItemsAdapter;

    /**
     * Must run before onCreate's createAdapter, which dereferences mainRowPresenter and the
     * injected controllers; the factory is wired only after inject has filled
     * playerFrontendController.
     */
    @Override
    protected void injectFragment(TVActivityComponent component) {
        component.inject(this);
        channelItemFactory = new ChannelItemFactory();
        channelItemFactory.setPlayerFrontendController(playerFrontendController);
        mainRowPresenter = new MainRowPresenter(component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are built once per fragment instance, before the click and selection listeners are
        // attached.
        createAdapter();
        setOnItemViewClickedListener(itemViewClickedListener);
        setOnItemViewSelectedListener(itemViewSelectedListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resubscribes to news, paired with disposal in onPause; fetch errors are only
        // logged and leave the current news unchanged.
        playerFrontendController.registerClient(playerFrontendControllerClient);

        newsSubscriptionDisposable = nativeNewsController.getNativeNewsItems()
                .subscribe(this::updateNativeNews,
                        throwable -> Log.e(TAG, "fetch Native news", throwable)
                );

        menuController.registerClient(menuControllerClient);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the playing channel lets initOrReloadChannels refill it through
        // updatePlayingChannel on the next channel update, so an outdated channel is not kept
        // after returning.
        if (mainRow != null) {
            mainRow.playingChannel.set(null);
        }
        playerFrontendController.unregisterClient(playerFrontendControllerClient);
        menuController.unregisterClient(menuControllerClient);
        if (newsSubscriptionDisposable != null) {
            newsSubscriptionDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and drops controller, adapter and row references; several
        // callbacks null-check these fields for calls that arrive afterwards.
        super.onDestroy();
        if (mainRowPresenter != null) {
            mainRowPresenter.release();
            mainRowPresenter = null;
        }
        setOnItemViewClickedListener(null);
        setOnItemViewSelectedListener(null);
        playerFrontendController = null;
        channelsAdapter = null;
        if (channelItemFactory != null) {
            channelItemFactory.setPlayerFrontendController(null);
            channelItemFactory = null;
        }
        mainRow = null;
        menuController = null;
    }

    @Override
    public void setAlignment(int windowAlignOffsetFromTop) {
        // alignment changes are ignored
    }

    /**
     * Row order is fixed: main row, channels, additional content. MainRow objects use the main row
     * presenter, and ListRow objects use the shadowless list row presenter.
     */
    private void createAdapter() {
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        mainRowPresenter.setClickHandler(mainClickHandler);
        presenterSelector.addClassPresenter(MainRow.class, mainRowPresenter);
        presenterSelector.addClassPresenter(ListRow.class, new NoShadowListRowPresenter());
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);
        addMainRow(adapter);
        addChannelsRow(adapter);
        addAdditionalContentRow(adapter);
        setAdapter(adapter);
    }

    private void addMainRow(ArrayObjectAdapter adapter) {
        mainRow = new MainRow();
        // Headlines are fetched through the backend config controller by resource id.
        mainRow.newsHeadline.set(backendAppConfigController.getString(R.string.tv_main_news_headline));
        mainRow.playlistHeadline.set(backendAppConfigController.getString(R.string.tv_main_playlist_headline));

        updatePlayingChannel();

        // Starts as STOP until onUpdateGuiPlayerState reports the actual state.
        mainRow.playerState.set(GuiPlayerState.STOP);
        adapter.add(mainRow);
    }

    /**
     * Falls back to the main channel when nothing is playing, so the main row has a channel to
     * play or open a playlist for; the result is still null if both are null.
     */
    private void updatePlayingChannel() {
        Channel channel = playerFrontendController.getPlayingChannel();
        channel = channel == null ? playerFrontendController.getMainChannel() : channel;
        mainRow.playingChannel.set(channel);
    }

    private void addChannelsRow(ArrayObjectAdapter adapter) {
        HeaderItem channelsHeader = new HeaderItem(HEADER_ID__CHANNELS, backendAppConfigController.getString(R.string.tv_channels_headline));
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(LoadingItem.class, new LoadingItemPresenter());
        presenterSelector.addClassPresenter(ChannelItem.class, new ChannelItemPresenter());
        channelsAdapter = new ArrayObjectAdapter(presenterSelector);
        // Placeholder shown until initOrReloadChannels delivers a non-empty list.
        channelsAdapter.add(new LoadingItem());
        adapter.add(new ListRow(channelsHeader, channelsAdapter));
    }

    private void addAdditionalContentRow(ArrayObjectAdapter adapter) {
        HeaderItem channelsHeader = new HeaderItem(HEADER_ID__ADDITIONAL, backendAppConfigController.getString(R.string.tv_additional_headline));
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(LoadingItem.class, new LoadingItemPresenter());
        presenterSelector.addClassPresenter(MenuItem.class, new MenuItemPresenter());
        menuItemsAdapter = new ArrayObjectAdapter(presenterSelector);
        // Placeholder kept until the menu client receives a non-empty list.
        menuItemsAdapter.add(new LoadingItem());
        adapter.add(new ListRow(channelsHeader, menuItemsAdapter));
    }

    /**
     * Converts the menu item to an AppLink and hands it to the link controller; does nothing if no
     * link controller is set.
     */
    private void openAdditionalItem(MenuItem item) {
        if (linkController != null) {
            linkController.openLink(AppLink.parse(item));
        }
    }

    private final MainRowPresenter.ClickHandler mainClickHandler = new MainRowPresenter.ClickHandler() {
        @Override
        public void onNews(NativeNewsArticleItem newsItem) {
            Log.d(TAG, "onNews() called with: displayedNewsItem = [" + newsItem + "]");

            // A null news item is ignored; otherwise its id is passed to TvNewsActivity as the
            // selected news id extra.
            if (newsItem != null) {
                String selectedNewsId = newsItem.getNid();
                Intent intentTvNews = new Intent(getActivity(), TvNewsActivity.class);
                intentTvNews.putExtra(TvNewsActivity.EXTRA_SELECTED_NEWS_ID, selectedNewsId);
                startActivity(intentTvNews);
            }
        }

        @Override
        public void onPlayer() {
            Log.d(TAG, "onPlayer() called");
            // Toggles whatever the main row shows, which may be the main-channel fallback rather
            // than a channel that is playing.
            if (playerFrontendController != null && mainRow != null) {
                Channel channel = mainRow.playingChannel.get();
                togglePlayChannel(channel);
            }
        }

        @Override
        public void onPlaylist() {
            Log.d(TAG, "onPlaylist() called");

            // Opens the playlist only for a channel with a filled link name, passing that name and
            // the cover image URL to TVPlaylistActivity.
            Channel channel = mainRow.playingChannel.get();
            if (channel != null && StringUtils.isFilled(channel.getChannelLinkName())) {

                Intent playlistActivity = new Intent(getActivity(), TVPlaylistActivity.class);
                playlistActivity.putExtra(ViewArguments.CHANNEL, channel.getChannelLinkName());
                playlistActivity.putExtra(ViewArguments.CHANNEL_IMAGE, channel.getCoverImageURL());
                startActivity(playlistActivity);
            }
        }

    };

    private final OnItemViewClickedListener itemViewClickedListener = new OnItemViewClickedListener() {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                  Object item,
                                  RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {
            Log.d(TAG, "onItemClicked() called with: itemViewHolder = [" + itemViewHolder + "], item = [" + item + "], rowViewHolder = [" + rowViewHolder + "], row = [" + row + "]");
            // Menu items open links and channel items toggle playback; other items, such as the
            // loading placeholder, are ignored.
            if (item instanceof MenuItem) {
                openAdditionalItem((MenuItem) item);
            } else if (item instanceof ChannelItem) {
                onChannel((ChannelItem) item);
            }
        }
    };

    private void onChannel(ChannelItem channelItem) {
        Log.d(TAG, "onChannel() called with: channelItem = [" + channelItem + "]");
        if (channelItem == null) {
            return;
        }
        togglePlayChannel(channelItem.getChannel());
    }

    /**
     * Stops only when the same channel id is playing and the player is not stopped, otherwise
     * plays the given id. Example: while "7" plays, clicking 7 stops it and clicking 9 plays 9;
     * once 7 is stopped, clicking 7 plays it again.
     */
    private void togglePlayChannel(Channel channel) {
        if (playerFrontendController != null && channel != null) {
            Channel playingChannel = playerFrontendController.getPlayingChannel();
            String channelNumber = channel.getID();

            if (playingChannel != null && playingChannel.getID().equals(channelNumber)
                    && !playerFrontendController.isStopped()) {
                playerFrontendController.stop();
            } else {
                playerFrontendController.play(channelNumber);
            }
        }
    }

    private final OnItemViewSelectedListener itemViewSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder,
                                   Object item,
                                   RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {
            if (item instanceof ChannelItem) {
                onChannelSelected((ChannelItem) item);
            }
        }
    };

    /**
     * Focus only records the selected channel with the controller; it does not start playback.
     */
    private void onChannelSelected(ChannelItem channelItem) {
        Log.d(TAG, "onChannel() called with: channelItem = [" + channelItem + "]");

        if (playerFrontendController != null && channelItem != null && channelItem.getChannel() != null) {
            String channelNumber = channelItem.getChannel().getID();
            playerFrontendController.updateSelectedChannel(channelNumber);
        }
    }

    private final PlayerFrontendController.PlayerFrontendControllerClient playerFrontendControllerClient = new SimplePlayerFrontendControllerClient() {

        @Override
        public void onPlayChannel(Channel currentPlayingChannel,
                                  boolean init) {

            // Mirrors the controller's current playing channel into the main row.
            if (mainRow != null) {
                mainRow.playingChannel.set(currentPlayingChannel);
            }
        }

        @Override
        public void initOrReloadChannels(PlayerFrontendData playerFrontendData) {
            // Ignored after onDestroy or when no data is given.
            if (channelsAdapter == null || playerFrontendData == null) {
                return;
            }

            ArrayList<RadioListItem> items = channelItemFactory
                    .createOrUpdateRadioListItemsOnUpdateChannels(playerFrontendData);
            // An empty result keeps the current items, including the loading placeholder. Both
            // checks use equals, so an item whose equality changes shows as a removal plus an
            // insertion rather than an in-place update.
            if (items != null && !items.isEmpty()) {
                channelsAdapter.setItems(items, new DiffCallback() {
                    @Override
                    public boolean areItemsTheSame(Object oldItem, Object newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(Object oldItem, Object newItem) {
                        return oldItem.equals(newItem);
                    }
                });
            }

            // Fills the playing channel if onPause cleared it or if none was available when the
            // row was built.
            if (mainRow != null && mainRow.playingChannel.get() == null) {
                updatePlayingChannel();
            }
        }

        @Override
        public void onUpdateGuiPlayerState(GuiPlayerState guiPlayerState) {
            if (mainRow != null) {
                mainRow.playerState.set(guiPlayerState);
            }
        }
    };

    private void updateNativeNews(List<NativeNewsArticleItem> items) {
        if (mainRow != null) {
            mainRow.nativeNewsItem.set(items);
        }
    }

    private final MenuControllerClient menuControllerClient = new MenuControllerClient() {
        @Override
        public void initOrUpdateData(List<MenuItem> menuItems) {
            // Null or empty lists are ignored, so the loading placeholder stays.
            if (menuItems == null || menuItems.isEmpty()) {
                return;
            }

            menuItemsAdapter.setItems(menuItems, new DiffCallback() {
                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    // Items match by ID. A new item with a null ID never matches, and a
                    // non-MenuItem such as the placeholder never matches, so the placeholder gets
                    // removed.
                    boolean states = oldItem instanceof MenuItem;
                    if (!states || !(newItem instanceof MenuItem)) {
                        return false;
                    }

                    MenuItem oldMenuItem = (MenuItem) oldItem;
                    MenuItem newMenuItem = (MenuItem) newItem;

                    return newMenuItem.getID() != null && newMenuItem.getID().equals(oldMenuItem.getID());
                }

                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    // Contents compare by equals, and only when both are MenuItems.
                    boolean states = oldItem instanceof MenuItem;
                    boolean newStates = newItem instanceof MenuItem;
                    if (states && newStates) {
                        return oldItem.equals(newItem);
                    }
                    return false;
                }
            });
        }
    };
}
