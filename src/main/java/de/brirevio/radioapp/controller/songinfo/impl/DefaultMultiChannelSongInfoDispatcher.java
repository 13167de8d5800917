/*
 * Merges song info from several channels into one stream for clients that each declare which
 * channels they need. The union of those channels is kept in requiredChannels, keyed by channel
 * link name. For each channel that joins the union, the class registers itself with that channel's
 * per-channel dispatcher, and it unregisters when the channel leaves. Song info coming back from
 * those dispatchers is cached per channel and forwarded to every client. While there is at least
 * one client and one channel, a handler runnable asks every required channel's dispatcher to flush
 * its current song info every 3 seconds.
 */
package de.brirevio.radioapp.controller.songinfo.impl;

import android.util.Log;

import de.ralnelin.controller.dispatcher.BaseObjectDispatcher;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcherClient;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcherClient;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DefaultMultiChannelSongInfoDispatcher extends BaseObjectDispatcher<MultiSongInfoDispatcherClient, SongInfo> implements MultiSongInfoDispatcher, SongInfoDispatcherClient {

    private static final String TAG = "MultiSongInfoDispatcher";
    /**
     * Last song info received per channel link. It is filled in dispatchObject and dropped when a
     * channel leaves requiredChannels, and it is replayed to a client that joins a channel already
     * being watched.
     */
    Map<String, SongInfo> currentSongInfoMap = new HashMap<>();
    /**
     * The union of all clients' required channels. It is swapped for a new map on every change
     * rather than edited, so the old map can still be compared with the new one.
     */
    Map<String, Channel> requiredChannels = new HashMap<>();
    private DefaultSongInfoDispatcherInstanceMap songInfoDispatcherMap;
    /**
     * True from scheduleTimer until cancelTimer; rescheduleTimerRunnable checks it, so the
     * 3-second chain stops once it is cleared.
     */
    private boolean isTimerActive;
    /**
     * Together with hasObservableChannels this decides whether the timer may run.
     */
    private boolean hasClients;
    /**
     * One timer tick: flush every required channel, then post itself again after 3 seconds if the
     * timer is still active.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
            rescheduleTimerRunnable();
        }
    };

    public DefaultMultiChannelSongInfoDispatcher(SongInfoControllerInstanceProvider songInfoControllerInstanceProvider, ArtistSubscriptionController artistSubscriptionController) {
        this.songInfoDispatcherMap = new DefaultSongInfoDispatcherInstanceMap(songInfoControllerInstanceProvider, artistSubscriptionController);
        currentSongInfoMap = new HashMap<>();
        requiredChannels = new HashMap<>();
    }

    @Override
    protected boolean useHandlerPostForDispatchingRunnable() {
        return false;
    }

    @Override
    protected void onAfterFirstClientRegistered() {

    }

    @Override
    public void scheduleTimer() {
        // Removing pending callbacks first keeps at most one copy of the runnable queued, so
        // repeated calls don't stack extra ticks.
        cancelTimer();
        if (isNeedsTimer()) {
            isTimerActive = true;
            Log.w(TAG, "Schedule Timer task every 3 seconds");
            getHandler().post(timerRunnable);
        } else {
            Log.w(TAG, "scheduleTimer: Ignored. Not in need of timer");
        }
    }

    public void rescheduleTimerRunnable() {
        if (isTimerActive) {
            // reschedule same task every 3 seconds
            long timerInterval = 3000L;
            getHandler().postDelayed(timerRunnable, timerInterval);
        }
    }

    /**
     * Brings the timer in line with isNeedsTimer. A timer that is already active is left running
     * rather than restarted, so channel changes don't reset its cadence.
     */
    private void updateTimer() {
        if (isNeedsTimer()) {
            if (!isTimerActive()) {
                scheduleTimer();
            } else {
                Log.w(TAG, "updateTimer: Ignored. Already active.");
            }
        } else {
            Log.w(TAG, "updateTimer: Not needing a timer.");
            cancelTimer();
        }
    }

    @Override
    public boolean isTimerActive() {
        return isTimerActive;
    }

    @Override
    public boolean isNeedsTimer() {
        return hasClients && hasObservableChannels();
    }

    @Override
    public boolean hasObservableChannels() {
        return requiredChannels != null && requiredChannels.size() > 0;
    }

    private void cancelTimer() {
        Log.i(TAG, "cancelTimer");
        getHandler().removeCallbacks(timerRunnable);
        isTimerActive = false;
    }

    /**
     * Each per-channel dispatcher pushes its current song info, which comes back through
     * onReceiveData.
     */
    private void flush() {
        for (String channelLink : requiredChannels.keySet()) {
            SongInfoDispatcher songInfoDispatcher = songInfoDispatcherMap.getInstance(channelLink);
            songInfoDispatcher.flushCurrentSongInfo();
        }
    }

    @Override
    public void notifyRequiredSongInfosChanged(MultiSongInfoDispatcherClient multiSongInfoDispatcherClient) {
        // Rebuilt from scratch over all registered clients, so a channel stays only while some
        // client still lists it. Null channels and channels without a link name are skipped, and
        // two clients listing the same link share one entry.
        Map<String, Channel> newRequiredChannels = new HashMap<>();
        for (MultiSongInfoDispatcherClient songInfoDispatcherClient : this.getClients()) {
            List<Channel> clientChannels = songInfoDispatcherClient.getRequiredSongInfoChannels();
            if (clientChannels != null) {
                for (Channel channel : clientChannels) {
                    if (channel != null && channel.getChannelLinkName() != null) {
                        newRequiredChannels.put(channel.getChannelLinkName(), channel);
                    }
                }
            }
        }
        // The triggering client is passed so already watched channels can be replayed to it alone;
        // after an unregister it is null.
        onRequiredChannelsChange(newRequiredChannels, multiSongInfoDispatcherClient);
    }

    private void onRequiredChannelsChange(Map<String, Channel> newRequiredChannels, MultiSongInfoDispatcherClient multiSongInfoDispatcherClient) {
        SongInfoDispatcher songInfoDispatcher;
        // The new map is installed before any registration, while the old one is kept to find
        // added and removed channels.
        Map<String, Channel> oldRequiredChannels = this.requiredChannels;
        this.requiredChannels = newRequiredChannels;
        Set<String> multiSongInfoDispatcherClientChannels = new TreeSet<>();

        if (multiSongInfoDispatcherClient != null) {
            List<Channel> clientChannels = multiSongInfoDispatcherClient.getRequiredSongInfoChannels();
            if (clientChannels != null) {
                for (Channel channel : clientChannels) {
                    if (channel != null && channel.getChannelLinkName() != null) {
                        multiSongInfoDispatcherClientChannels.add(channel.getChannelLinkName());
                    }
                }
            }
        }

        for (Channel channel : newRequiredChannels.values()) {
            if (channel == null) {
                continue;
            }
            String channelLink = channel.getChannelLinkName();
            songInfoDispatcher = songInfoDispatcherMap.getInstance(channelLink);
            if (!oldRequiredChannels.containsKey(channelLink)) {
                // A channel new to the union: subscribing to its dispatcher makes it deliver song
                // info through onReceiveData to all clients.
                songInfoDispatcher.registerClient(this);
            } else {
                // Only send to the newly added client.
                if (multiSongInfoDispatcherClient != null) {
                    // The channel was already watched, so the triggering client gets the cached
                    // value, which is null if nothing has arrived yet. Example: old {a, b}, and
                    // client X registers needing [b, c]. c is subscribed, X gets the cached b, and
                    // a is left alone.
                    SongInfo currentSongInfo = currentSongInfoMap.get(channelLink);
                    if (multiSongInfoDispatcherClientChannels.contains(channelLink)) {
                        multiSongInfoDispatcherClient.onReceiveData(currentSongInfo);
                    }
                }
            }
        }
        // Remove no longer needed channels
        for (String oldChannelLink : oldRequiredChannels.keySet()) {
            // Channels no client needs any more are unsubscribed and their cache entry is dropped,
            // so getCurrentSongInfo returns null for them.
            if (!newRequiredChannels.containsKey(oldChannelLink)) {
                songInfoDispatcher = songInfoDispatcherMap.getInstance(oldChannelLink);
                if (songInfoDispatcher != null) {
                    songInfoDispatcher.unregisterClient(this);
                    currentSongInfoMap.remove(oldChannelLink);
                }
            }
        }
        Log.i(TAG, "New Channel Count: " + newRequiredChannels.size());
        // handles, if not needed
        this.updateTimer();
    }

    @Override
    protected void onAllClientsUnregistered() {
        // With hasClients false, isNeedsTimer is false, so updateTimer cancels the timer.
        hasClients = false;
        updateTimer();
    }

    @Override
    protected void onRegisterClient(MultiSongInfoDispatcherClient client) {
        super.onRegisterClient(client);
        String clientName = client == null ? "null" : client.getClass().getSimpleName();
        Log.i(TAG, "onRegisterClient: " + clientName);
        notifyRequiredSongInfosChanged(client);
    }

    /**
     * Passing null replays nothing; the rebuilt union unsubscribes channels that no remaining
     * client lists.
     */
    @Override
    protected void onUnregisterClient(MultiSongInfoDispatcherClient client) {
        super.onUnregisterClient(client);
        String clientName = client == null ? "null" : client.getClass().getSimpleName();
        Log.i(TAG, "onUnregisterClient: " + clientName);
        notifyRequiredSongInfosChanged(null);
    }

    @Override
    protected void onBeforeFirstClientRegistered() {
        hasClients = true;
    }

    @Override
    public void onReceiveData(SongInfo data) {
        dispatchObject(data);
    }

    @Override
    public void dispatchObject(SongInfo data) {

        // Null data is forwarded without touching the cache; other data is stored under its own
        // channel value.
        if (data != null) {
            String channelLinkId = data.getChannel();
            currentSongInfoMap.put(channelLinkId, data);
        }

        super.dispatchObject(data);

    }

    @Override
    public SongInfo getCurrentSongInfo(String channelLink) {
        return currentSongInfoMap.get(channelLink);
    }

}
