/*
 * Shows recent songs of the channel playing in a MainRow inside a RecyclerView and keeps that list
 * current. Call initView first, then bind, and release when done. Each channel change clears the
 * list, drops the song-info registration and starts a playlist request. A non-empty result is cut
 * to four entries, and only then is the presenter registered with the song-info dispatcher, whose
 * updates prepend new songs and drop the last one to keep the length.
 */
package de.brirevio.radioapp.tv.presenter;

import android.content.Context;
import android.util.Log;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcherClient;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.PlaylistItem;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.converter.PlaylistItemConverter;
import de.brirevio.radioapp.domain.model.tv.MainRow;
import de.brirevio.radioapp.presentation.view.adapter.PlaylistAdapter;
import de.brirevio.radioapp.presentation.view.decoration.CommonItemDecorationBuilder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * The presenter for the playlist.
 */
public class PlaylistPresenter {

    /**
     * Longer playlists lose their trailing entries; six items keep indices 0 to 3.
     */
    public static final int LIMIT_PLAYLIST_COUNT = 4;

    private static final String TAG = "PlaylistPresenter";

    private PlaylistRxController playlistRxController;

    protected MultiSongInfoDispatcher multiSongInfoDispatcher;

    private RecyclerView recyclerView;
    private PlaylistAdapter playlistAdapter;
    private Disposable requestPlaylistDisposable;
    private MainRow mainRow;
    private Channel playingChannel;
    private int coverSize;
    /**
     * Guards registerClient and unregisterClient, so the client is added at most once and removed
     * only if it was added.
     */
    private boolean registeredSongInfoDispatcher;

    public PlaylistPresenter(MultiSongInfoDispatcher multiSongInfoDispatcher, PlaylistRxController playlistRxController) {
        this.multiSongInfoDispatcher = multiSongInfoDispatcher;
        this.playlistRxController = playlistRxController;
    }

    public void initView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        playlistAdapter = new PlaylistAdapter();
        playlistAdapter.setAlwaysSelectFirstItemSelectMode(true);
        playlistAdapter.setItemsAreFocusable(false);
        recyclerView.setAdapter(playlistAdapter);
        recyclerView.addItemDecoration(
                new CommonItemDecorationBuilder(context)
                        .topSpacingFromResource(R.dimen.tv_playlist_item_padding_top)
                        .bottomSpacingFromResource(R.dimen.tv_playlist_item_padding_bottom)
                        .outterVerticalSpacingFromResource(R.dimen.tv_playlist_outter_vertical_spacing)
                        .divider(R.drawable.divider)
                        .dividerPaddingLeftFromResource(R.dimen.playlist_item_divider_padding_left)
                        .build());
        // Pixel size handed to PlaylistItemConverter for every cover, so initView must run before
        // any data is converted.
        coverSize = context.getResources().getDimensionPixelSize(R.dimen.playlist_cover_size);
    }

    public void bind(MainRow mainRow) {
        this.mainRow = mainRow;
        // Loads the current channel right away because the callback added next fires only on later
        // changes; this uses playlistAdapter, so initView must come first.
        onChannelChanged(mainRow.playingChannel.get());
        this.mainRow.playingChannel.addOnPropertyChangedCallback(playingChannelChaneCallback);
    }

    public void release() {
        disposablePlaylistRequest();
        unregisterSongInfoDispatcher();
        // The null check lets release run safely even when bind was never called.
        if (mainRow != null) {
            mainRow.playingChannel.removeOnPropertyChangedCallback(playingChannelChaneCallback);
            mainRow = null;
        }
        recyclerView = null;
    }

    private final Observable.OnPropertyChangedCallback playingChannelChaneCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (mainRow != null) {
                Channel newChannel = mainRow.playingChannel.get();
                // A null on either side counts as a change; otherwise only a different channel ID
                // reloads, so setting the same channel again keeps the list and registration.
                if (newChannel == null || playingChannel == null || !newChannel.getID().equals(playingChannel.getID())) {
                    onChannelChanged(newChannel);
                }
            }
        }
    };

    private void onChannelChanged(Channel channel) {
        // Updates stay off until the new channel's playlist arrives, so no song is prepended to an
        // empty or outdated list.
        unregisterSongInfoDispatcher();

        playingChannel = channel;
        playlistAdapter.setPlaylistItems(null);

        if (playingChannel != null) {
            requestPlaylist();
        } else {
            disposablePlaylistRequest();
        }
    }

    private void onPlaylist(ArrayList<PlaylistItem> playlistItems) {
        if (playlistAdapter != null && playlistItems != null && !playlistItems.isEmpty()) {
            limitPlaylistItems(playlistItems);
            playlistAdapter.setPlaylistItems(playlistItems);

            onPlaylistInitialized();
        }
    }

    private void limitPlaylistItems(ArrayList<PlaylistItem> playlistItems) {
        // Removes from the end, so the first four entries, the newest after reversal, are kept.
        while (playlistItems.size() > LIMIT_PLAYLIST_COUNT) {
            if (playlistItems.size() > 0) {
                playlistItems.remove(playlistItems.size() - 1);
            }
        }
    }

    private void onSongInfo(SongInfo songInfo) {
        // Songs without an ID are dropped before conversion.
        if (songInfo == null || songInfo.getID() == null) {
            return;
        }
        PlaylistItem playlistItem = PlaylistItemConverter.convert(songInfo, coverSize);
        // The last item is removed only when a new first item was added, so four rows stay four;
        // the scroll brings the new top row into view.
        if (playlistAdapter.prependPlaylistItemIfNotAlreadyFirstItem(playlistItem)) {
            playlistAdapter.removeLastItem();
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private void registerSongInfoDispatcher() {
        if (null != multiSongInfoDispatcher && !registeredSongInfoDispatcher) {
            registeredSongInfoDispatcher = true;
            multiSongInfoDispatcher.registerClient(multiSongInfoDispatcherClient);
        }
    }

    private void unregisterSongInfoDispatcher() {
        if (null != multiSongInfoDispatcher && registeredSongInfoDispatcher) {
            registeredSongInfoDispatcher = false;
            multiSongInfoDispatcher.unregisterClient(multiSongInfoDispatcherClient);
        }
    }

    private void onPlaylistInitialized() {
        // Registering here, not at request time, ties live updates to having a loaded non-empty
        // list.
        registerSongInfoDispatcher();
    }

    private void requestPlaylist() {
        if (playingChannel == null) {
            return;
        }

        // Disposing the previous request keeps a slower result for an older channel from
        // overwriting the new one.
        disposablePlaylistRequest();
        // The current wall-clock time in milliseconds is the reference point for the playlist
        // request.
        long mediaTimestamp = new GregorianCalendar().getTimeInMillis();
        requestPlaylistDisposable = playlistRxController
                .getPlaylist(new PlaylistContext(playingChannel.getChannelLinkName(), mediaTimestamp))
                .subscribe(this::initOrUpdateData, this::onErrorLoadingData);
    }

    private void disposablePlaylistRequest() {
        if (requestPlaylistDisposable != null && !requestPlaylistDisposable.isDisposed()) {
            requestPlaylistDisposable.dispose();
            requestPlaylistDisposable = null;
        }
    }

    /**
     * A null result yields an empty list, which onPlaylist ignores, so the view stays cleared and
     * no registration happens.
     */
    public void initOrUpdateData(Map<Long, SongInfo> result) {
        ArrayList<PlaylistItem> items = new ArrayList<>();
        if (result != null) {
            // Entries are collected in the map's iteration order and then reversed, so the key
            // iterated last becomes the top row.
            for (Long date : result.keySet()) {
                items.add(PlaylistItemConverter.convert(result.get(date), coverSize));
            }
        }
        Collections.reverse(items);
        onPlaylist(items);
    }

    private void onErrorLoadingData(Throwable t) {
        // Failures are only logged; the list stays cleared and the dispatcher stays unregistered
        // until the next channel change.
        Log.e(TAG, "onErrorLoadingData", t);
    }

    private final MultiSongInfoDispatcherClient multiSongInfoDispatcherClient = new MultiSongInfoDispatcherClient() {

        @Override
        public List<Channel> getRequiredSongInfoChannels() {
            // Read at each call, so the dispatcher always sees the channel that is current at that
            // moment.
            return Collections.singletonList(playingChannel);
        }

        @Override
        public void onReceiveData(SongInfo songInfo) {
            onSongInfo(songInfo);
        }
    };

}
