/*
 * Creates the per-channel song info dispatchers, keyed by channel link, and hands each one the
 * same song info controller provider and artist subscription controller.
 */
package de.brirevio.radioapp.controller.songinfo.impl;

import de.ralnelin.controller.singleton.BaseInstanceMap;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcher;

import java.util.Map;

public class DefaultSongInfoDispatcherInstanceMap extends BaseInstanceMap<SongInfoDispatcher, String> {

    private SongInfoControllerInstanceProvider songInfoControllerInstanceProvider;
    private ArtistSubscriptionController  artistSubscriptionController;


    public DefaultSongInfoDispatcherInstanceMap(SongInfoControllerInstanceProvider songInfoControllerInstanceProvider, ArtistSubscriptionController  artistSubscriptionController) {
        this.songInfoControllerInstanceProvider = songInfoControllerInstanceProvider;
        this.artistSubscriptionController = artistSubscriptionController;
    }

    /**
     * Each new dispatcher registers itself with the artist subscription controller in its
     * constructor, so every created key adds one more subscription listener.
     */
    @Override
    protected SongInfoDispatcher createInstance(String channelLinkId) {
        return new DefaultSongInfoDispatcher(songInfoControllerInstanceProvider, artistSubscriptionController, channelLinkId);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public Map<String, SongInfoDispatcher> getInstanceMap() {
        return super.getInstanceMap();
    }
}
