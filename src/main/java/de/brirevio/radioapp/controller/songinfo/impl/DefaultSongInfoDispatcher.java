/*
 * Tracks the song schedule of one channel and pushes the song playing now to its clients. When the
 * first client registers, it connects to the channel's song info controller, which hands over the
 * schedule through initOrUpdateData. flushCurrentSongInfo then picks the entry whose start and end
 * enclose the current time and dispatches it, or a placeholder when nothing is playing. Before
 * each dispatch, the song's subscribed-to-artist flag is filled in from the artist subscription
 * controller, and subscription changes dispatch the latest song again. When the last client
 * leaves, it disconnects, dispatches the placeholder and drops the schedule.
 */
package de.brirevio.radioapp.controller.songinfo.impl;

import android.util.Log;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.controller.dispatcher.BaseObjectDispatcher;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.ArtistSubscriptionControllerClient;
import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerClient;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcherClient;
import de.brirevio.radioapp.domain.model.IArtistSubscription;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultSongInfoDispatcher extends BaseObjectDispatcher<SongInfoDispatcherClient, SongInfo>
        implements SongInfoDispatcher, SongInfoControllerClient, ArtistSubscriptionControllerClient {
    private static final String TAG = "SongInfoDispatcher";

    String channelLink;

    /**
     * When true, the next dispatchObject goes out even if it is the same instance as the latest
     * data; dispatchObject resets it after use.
     */
    boolean forceDispatchNextObjectSkipEqualCheck = false;

    /**
     * Dispatched in place of null and carrying only this channel's link, so clients receive an
     * object for this channel rather than null.
     */
    private final SongInfo nullObject;

    /**
     * Schedule from the controller; it is replaced as a whole on connect, on disconnect and by
     * initOrUpdateData.
     */
    private Map<Long, SongInfo> songInfos;
    private SongInfoController firebaseSongInfoController;
    /**
     * Reentrant, so the first-client and all-clients-gone callbacks can hold it while the register
     * and unregister helpers lock it again on the same thread.
     */
    private ReentrantLock reentrantLock;
    private boolean isDispatcherClientsRegistered;
    private final ArtistSubscriptionController artistSubscriptionController;

    /**
     * Set just before registering with the controller and cleared after unregistering;
     * flushCurrentSongInfo does nothing while it is false.
     */
    boolean isConnectedToSongInfoController;


    public DefaultSongInfoDispatcher(SongInfoControllerInstanceProvider songInfoControllerInstanceProvider, ArtistSubscriptionController artistSubscriptionController, String channelLink) {
        this.channelLink = channelLink;
        this.nullObject = new SongInfo(channelLink);
        firebaseSongInfoController = songInfoControllerInstanceProvider.getInstance(channelLink);
        this.artistSubscriptionController = artistSubscriptionController;
        reentrantLock = new ReentrantLock();
        songInfos = new TreeMap<>();
        artistSubscriptionController.registerClient(this);
    }

    @Override
    protected boolean useHandlerPostForDispatchingRunnable() {
        return false;
    }

    @Override
    protected void onAfterFirstClientRegistered() {

    }

    /**
     * Null and the placeholder are skipped. The flag is written into the song info itself, and a
     * topic with no subscription counts as not subscribed.
     */
    private void attachSubscribedToArtistField(SongInfo songInfo) {
        if (songInfo != null && songInfo != nullObject) {
            IArtistSubscription artistSubscription = artistSubscriptionController.getSubscription(songInfo.getTopic());
            if (artistSubscription != null) {
                songInfo.setSubscribedToArtist(artistSubscription.isSubscribed());
            } else {
                songInfo.setSubscribedToArtist(false);
            }
        }
    }

    @Override
    public void onArtistSubscriptionChanged(IArtistSubscription artistSubscription) {
        SongInfo latestData = this.getLatestData();
        // Acts only when the changed topic is the latest song's topic and the flag really differs.
        // The force flag is needed because latestData is the latest instance and would otherwise
        // be dropped by the identity check in dispatchObject.
        if (latestData != null && latestData.getTopic() != null && latestData.getTopic().equals(artistSubscription.getTopicId())) {
            if (latestData.isSubscribedToArtist() != artistSubscription.isSubscribed()) {
                latestData.setSubscribedToArtist(artistSubscription.isSubscribed());
                this.forceDispatchNextObjectSkipEqualCheck = true;
                this.dispatchObject(latestData);
                Log.i(TAG, "Redispatch Song Info. Artist Subscription changed: [" + artistSubscription.getTopicId() + "] isSubscribed = " + artistSubscription.isSubscribed());
            }
        }

    }

    @Override
    public void onRemovedAllArtistSubscription() {
        SongInfo latestData = this.getLatestData();
        // Same forced redispatch, but for any latest song that has a topic.
        if (latestData != null && latestData.getTopic() != null) {
            latestData.setSubscribedToArtist(false);
            this.forceDispatchNextObjectSkipEqualCheck = true;
            this.dispatchObject(latestData);
        }
    }

    @Override
    protected void onBeforeFirstClientRegistered() {
        Log.i(TAG, "onFirstClientRegistered: " + channelLink);
        reentrantLock.lock();
        try {
            isDispatcherClientsRegistered = true;
            registerToSongInfoDispatcher();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    protected void onRegisterClient(SongInfoDispatcherClient client) {
        super.onRegisterClient(client);
    }

    @Override
    public void dispatchObject(SongInfo songInfo) {
        if (songInfo == null) {
            songInfo = nullObject;
        }
        // Identity, not equals: a repeated flush that finds the same schedule entry again is not
        // re-sent, while a new object with the same content still goes out.
        if(!forceDispatchNextObjectSkipEqualCheck && songInfo == getLatestData()) {
            return;
        }
        forceDispatchNextObjectSkipEqualCheck = false;
        // Refreshed on every dispatch, so even a forced redispatch carries the controller's
        // current subscription state.
        attachSubscribedToArtistField(songInfo);
        super.dispatchObject(songInfo);
    }

    @Override
    protected void onUnregisterClient(SongInfoDispatcherClient client) {
        super.onUnregisterClient(client);
    }

    @Override
    protected void onAllClientsUnregistered() {
        Log.i(TAG, "onAllClientsUnregistered: " + channelLink);
        reentrantLock.lock();
        try {
            isDispatcherClientsRegistered = false;
            unregisterToSongInfoControllerInstance();
            // Sends the placeholder unless it is already the latest data.
            this.dispatchObject(null);
            songInfos = new TreeMap<>();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public String getChannelLink() {
        return channelLink;
    }


    private void registerToSongInfoDispatcher() {
        reentrantLock.lock();
        try {
            Log.i(TAG, "registerToSongInfoControllerInstance / isConnectedToSongInfoController = " + isConnectedToSongInfoController + " / Channel " + channelLink);
            // Forces the first dispatch after reconnecting, for example the placeholder that was
            // already sent at the last disconnect.
            forceDispatchNextObjectSkipEqualCheck = true;
            // Set before registerClient, so a schedule that the controller delivers during
            // registration passes the connection check in flushCurrentSongInfo.
            isConnectedToSongInfoController = true;
            // Starts empty, so no schedule from an earlier connection gets flushed.
            songInfos = new TreeMap<>();
            firebaseSongInfoController.registerClient(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    private void unregisterToSongInfoControllerInstance() {
        reentrantLock.lock();
        try {
            Log.i(TAG, "unregisterToSongInfoControllerInstance isConnectedToSongInfoController = " + isConnectedToSongInfoController + " / Channel " + channelLink + " / unregisterToSongInfoControllerInstance isDispatcherClientsRegistered = " + isDispatcherClientsRegistered + " / hasNoClients = " + hasNoClients());
            firebaseSongInfoController.unregisterClient(this);
            isConnectedToSongInfoController = false;
            Log.w(TAG, "#### DOWN firebaseSongInfoController.unregisterClient(this) - Clients: " + getClients().size() );
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public boolean isDispatcherClientsRegistered() {
        return isDispatcherClientsRegistered;
    }

    @Override
    public boolean isConnectedToSongInfoController() {
        return isConnectedToSongInfoController;
    }

    /**
     * The new map replaces the old one entirely and is flushed at once, so clients see the change
     * without waiting for the next flush.
     */
    @Override
    public void initOrUpdateData(Map<Long, SongInfo> newSongInfos) {
        songInfos = newSongInfos;
        flushCurrentSongInfo();
    }

    private void logSongInfoMap(Map<Long, SongInfo> songInfos) {
        for (Long key : songInfos.keySet()) {
            SongInfo song = songInfos.get(key);
            Log.e(TAG + getChannelLink(), "RECEIVE: " + song.getArtist() + " " + getScheduleTimeDisplay(song.getStartTimeMillis()) + " - " + getScheduleTimeDisplay(song.getEndTimeMillis()));
        }
    }

    @Override
    public void flushCurrentSongInfo() {
        // Without a connection nothing is dispatched, not even the placeholder.
        if (!isConnectedToSongInfoController) {
            Log.e(TAG, getChannelLink() + " - flushCurrentSongInfo - not connected");
            return;
        }

        // If the controller reports the connection as lost, nothing is dispatched this round and
        // the connection is refreshed instead.
        if (firebaseSongInfoController.verifyConnection()) {
            CurrentState currentSongInfoState = getCurrentSongInfoState();
            SongInfo currentSongInfo = currentSongInfoState.getCurrentSongInfo();
            SongInfo nextSongInfo = currentSongInfoState.getNextSongInfo();
            long minStartTimeForNextSongInfoAlarm;
            if (currentSongInfo != null) {
                dispatchObject(currentSongInfo);

                minStartTimeForNextSongInfoAlarm = currentSongInfo.getEndTimeMillis() + 100;
                if (nextSongInfo != null) {
                    if (nextSongInfo.getStartTimeMillis() < minStartTimeForNextSongInfoAlarm) {
                        minStartTimeForNextSongInfoAlarm = nextSongInfo.getStartTimeMillis() + 100;
                    }
                }
            } else {
                // Between songs, or with an empty schedule, clients receive the placeholder.
                dispatchObject(null);
                if (nextSongInfo != null) {
                    minStartTimeForNextSongInfoAlarm = nextSongInfo.getStartTimeMillis() + 100;
                }
            }
        } else {
            firebaseSongInfoController.refreshConnection();
        }
    }

    private String getScheduleTimeDisplay(long millies) {
        return DateFormatUtils.convertMilliesToString(millies, "yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
    }

    private CurrentState getCurrentSongInfoState() {
        Map<Long, SongInfo> songInfos = this.songInfos;
        // The scan follows the map's iteration order, which is ascending keys for a TreeMap.
        // Comparisons are strict, so a song starting or ending exactly now is neither current nor
        // next.
        long currentTime = new GregorianCalendar().getTimeInMillis();
        CurrentState currentState = new CurrentState();

        Map<Long, SongInfo> copyOfMap = this.songInfos;
        if (copyOfMap != null) {
            for (Long key : copyOfMap.keySet()) {
                SongInfo songInfo = songInfos.get(key);
                // Entries lacking a start or an end time are ignored.
                if (songInfo != null && songInfo.getStartTimeMillis() != null && songInfo.getEndTimeMillis() != null) {
                    long startTime = songInfo.getStartTimeMillis();
                    long endTime = songInfo.getEndTimeMillis();
                    boolean isNextSongInfoAlarm = startTime > currentTime;
                    boolean isCurrentSongInfoAlarm = startTime < currentTime && endTime > currentTime;

                    // Example with now = 1000: A (500 to 1500) becomes current, then B (1500 to
                    // 1800) becomes next and stops the scan. If several entries enclose now before
                    // the first future one, the last of them wins.
                    if (isCurrentSongInfoAlarm) {
                        currentState.setCurrentSongInfo(songInfo);
                    } else if (isNextSongInfoAlarm) {
                        currentState.setNextSongInfo(songInfo);
                        break;
                    }
                }
            }
        }
        return currentState;
    }

    /**
     * Result of one scan; either field may stay null.
     */
    class CurrentState {
        private SongInfo currentSongInfo;
        private SongInfo nextSongInfo;

        public CurrentState() {

        }

        public SongInfo getCurrentSongInfo() {
            return currentSongInfo;
        }

        public void setCurrentSongInfo(SongInfo currentSongInfo) {
            this.currentSongInfo = currentSongInfo;
        }

        public SongInfo getNextSongInfo() {
            return nextSongInfo;
        }

        public void setNextSongInfo(SongInfo nextSongInfo) {
            this.nextSongInfo = nextSongInfo;
        }

    }



    /**
     * A null client set counts as no clients.
     */
    public boolean hasNoClients() {
        Set<SongInfoDispatcherClient> clients = getClients();
        return clients == null || clients.size() == 0;
    }
}
