/*
 * One played song of a playlist: artist, title, cover URL, on-air date and duration, plus attached
 * song info and an observable flag for whether the user follows the artist. getDisplayArtistSong
 * joins artist and title for display, and equality rests on the five plain song fields.
 */
package de.brirevio.radioapp.domain.model;

import androidx.databinding.ObservableBoolean;

public class PlaylistItem {

    public static final String ARTIST_SONG_DELIMITER = " - ";
    private String coverURL;
    private String onAirDate;
    private String artist;
    private String songTitle;
    private int duration;

    /**
     * ObservableBoolean notifies data-binding observers when its value changes, so views bound to
     * it update.
     */
    public final ObservableBoolean subscribedToArtistSong = new ObservableBoolean();

    private SongInfo songInfo;

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getOnAirDate() {
        return onAirDate;
    }

    public void setOnAirDate(String onAirDate) {
        this.onAirDate = onAirDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDisplayArtistSong() {
        String displayString = "";
        // Either part may be missing: artist and title give "A - T", only a title gives "T", only
        // an artist gives "A", neither gives an empty string.
        if (this.artist != null)
            displayString += this.artist;
        if (this.songTitle != null) {
            if (displayString.length() > 0)
                displayString += ARTIST_SONG_DELIMITER;
            displayString += songTitle;
        }

        return displayString;
    }

    @Override
    public boolean equals(Object o) {
        // Song info and the subscription flag are not compared, so items with the same five song
        // fields are equal whatever their subscription state.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaylistItem that = (PlaylistItem) o;

        if (duration != that.duration) return false;
        if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
        if (songTitle != null ? !songTitle.equals(that.songTitle) : that.songTitle != null)
            return false;
        if (coverURL != null ? !coverURL.equals(that.coverURL) : that.coverURL != null) return false;
        return onAirDate != null ? onAirDate.equals(that.onAirDate) : that.onAirDate == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        int result = artist != null ? artist.hashCode() : 0;
        result = 31 * result + (songTitle != null ? songTitle.hashCode() : 0);
        result = 31 * result + (coverURL != null ? coverURL.hashCode() : 0);
        result = 31 * result + (onAirDate != null ? onAirDate.hashCode() : 0);
        result = 31 * result + duration;
        return result;
    }

    /**
     * Sets the observable flag, so bound views see the change.
     */
    public void setSubscribedToArtist(boolean subscribedToArtist) {
        this.subscribedToArtistSong.set(subscribedToArtist);
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }
}
