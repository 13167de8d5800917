package de.brirevio.radioapp.domain.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Recently played channel IDs, oldest at the head and latest at the tail, with no duplicates kept
 * by addToQueue.
 */
public class ChannelHistory {

    /**
     * Queue containing recent channels played, based on channel Ids.
     */
    private LinkedList<String> history = new LinkedList<>();

    private final int queueSize;

    /**
     * With queueSize 0, every new ID is added and removed at once, so the history stays empty.
     */
    public ChannelHistory(int queueSize) {
        this.queueSize = queueSize;
    }

    /**
     * Get history as list of channel ids.
     */
    public List<String> getChannelIdHistory() {
        List<String> returnedList = new ArrayList<>();
        returnedList.addAll(history);
        return returnedList;
    }

    /**
     * Latest first. For example, history [a, b, c] gives [c, b, a].
     */
    public List<String> getReversedChannelIdHistory() {
        List<String> returnedList = new ArrayList<>();
        returnedList.addAll(history);
        Collections.reverse(returnedList);
        return returnedList;
    }
    /**
     * Enqueue channel id.
     */
    public void onPlayChannelId(String channelId) {
        addToQueue(channelId);
    }

    /**
     * Add to queue, keeping queue size stable.
     */
    private void addToQueue(String channelId) {
        if(history.contains(channelId)) {
            history.remove(channelId);
            history.add(channelId);
        } else {
            history.add(channelId);
            if(history.size() > queueSize) {
                history.remove();
            }
        }
    }

    /**
     * Get latest channel id of recently played channels.
     *
     * @return null, if no channels have been played yet
     */
    public String getLatestChannelId() {
        return history.isEmpty() ? null : history.getLast();
    }

    /**
     * The list is taken as given: it is not trimmed to queueSize and not deduplicated. A null list
     * leaves the history empty.
     */
    public void init(List<String> initialHistorySet) {
        history.clear();
        if(initialHistorySet != null) {
            history.addAll(initialHistorySet);
        }
    }
}
