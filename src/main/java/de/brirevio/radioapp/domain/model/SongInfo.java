/*
 * Holds the metadata for one song on a channel: ID, start and end times, artist, title, channel,
 * topic, duration, a subscription flag and cover URLs keyed by integer size. Covers come in either
 * as an integer-keyed map or as a string-keyed map that is parsed into a sorted TreeMap.
 * getCover(int) picks one URL by size, and getDisplayArtistSong joins artist and title for
 * display. equals compares every field, including the cover map and both timestamps.
 */
package de.brirevio.radioapp.domain.model;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SongInfo {

    /**
     * Inserted only when both artist and title are present, so a lone artist or title gets no
     * dangling delimiter.
     */
    public static final String ARTIST_SONG_DELIMITER = " - ";
    
    String ID;
    Long startTimeMillis;
    Long endTimeMillis;
    String artist;
    String title;
    String channel;
    String topic;
    int duration;
    Map<Integer, String> cover;
    boolean subscribedToArtist;

    public SongInfo() {

    }

    public SongInfo(String channel) {
        this.channel = channel;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(Long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public Long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(Long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Returns null when there are no covers or the map is empty. The first key iterated is the
     * starting pick, and later keys replace it only if they are no larger than the preferred size
     * and larger than the current pick. With sorted keys 100, 300 and 600 and a preference of 400,
     * the pick goes 100, then 300, and 600 is skipped, giving 300. With a preference of 50,
     * nothing replaces 100, so the smallest cover is returned.
     */
    public String getCover(int preferredCoverSize) {
        if (cover == null) {
            return null;
        } else {
            Integer coverSize = null;
            for (Integer key : cover.keySet()) {
                if (coverSize == null) {
                    coverSize = key;
                } else if (key <= preferredCoverSize && key > coverSize) {
                    coverSize = key;
                }
            }
            if (coverSize != null) {
                return cover.get(coverSize);
            } else {
                return null;
            }
        }
    }

    public Map<Integer, String> getCover() {
        return cover;
    }

    /**
     * A null argument leaves an empty TreeMap, not null, so getCover(int) then returns null
     * through its empty loop. Each key must parse as an int or parseInt throws
     * NumberFormatException; the field is assigned only after the loop, so a failed parse keeps
     * the previous covers. Keys such as "05" and "5" map to the same int, and the one iterated
     * later wins.
     */
    public void setCoverWithStringKey(Map<String, String> cover) {
        if (cover == null) {
            this.cover = new TreeMap<>();
        } else {
            Set<String> stringKeys = cover.keySet();
            Map<Integer, String> coverMap = new TreeMap<>();
            for (String stringKey : stringKeys) {
                coverMap.put(Integer.parseInt(stringKey), cover.get(stringKey));
            }
            this.cover = coverMap;
        }

    }

    public void setCover(Map<Integer, String> cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSubscribedToArtist() {
        return subscribedToArtist;
    }

    public void setSubscribedToArtist(boolean subscribedToArtist) {
        this.subscribedToArtist = subscribedToArtist;
    }

    /**
     * Traces: artist "A", title "T" gives "A - T"; only artist gives "A"; only title gives "T";
     * both null gives "".
     */
    public String getDisplayArtistSong() {
        String displayedArtistSong = "";
        if (artist != null) {
            displayedArtistSong += artist;
        }
        if (title != null) {
            if (displayedArtistSong.length() > 0) {
                displayedArtistSong += ARTIST_SONG_DELIMITER;
            }
            displayedArtistSong += title;
        }
        return displayedArtistSong;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SongInfo songInfo = (SongInfo) o;

        if (duration != songInfo.duration) return false;
        if (subscribedToArtist != songInfo.subscribedToArtist) return false;
        if (ID != null ? !ID.equals(songInfo.ID) : songInfo.ID != null) return false;
        if (artist != null ? !artist.equals(songInfo.artist) : songInfo.artist != null)
            return false;
        if (title != null ? !title.equals(songInfo.title) : songInfo.title != null) return false;
        if (channel != null ? !channel.equals(songInfo.channel) : songInfo.channel != null)
            return false;
        if (topic != null ? !topic.equals(songInfo.topic) : songInfo.topic != null) return false;
        if (cover != null ? !cover.equals(songInfo.cover) : songInfo.cover != null) return false;
        if (startTimeMillis != null ? !startTimeMillis.equals(songInfo.startTimeMillis) : songInfo.startTimeMillis != null)
            return false;
        return endTimeMillis != null ? endTimeMillis.equals(songInfo.endTimeMillis) : songInfo.endTimeMillis == null;

    }
}
