package de.brirevio.radioapp.domain.firebase;

import java.util.Map;

/**
 * Song info of one channel. date is the ISO start, duration is in seconds, and cover maps a size
 * in pixels to a file name below the storage URL. Not final: FirebasePlaylistItem extends it.
 */
public class FirebaseSongInfo {

    private String title;
    private String artist;
    private String channel;
    private int duration;
    private String date;
    private Map<String, String> cover;
    private String topic;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getChannel() {
        return channel;
    }

    public int getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }

    public Map<String, String> getCover() {
        return cover;
    }

    public String getTopic() {
        return topic;
    }
}
