/*
 * Builds a PlaylistItem for display from a SongInfo. It copies artist, title and the subscription
 * flag, keeps a reference to the source SongInfo, and picks one cover URL for the requested size.
 */
package de.brirevio.radioapp.domain.model.converter;

import de.ralnelin.android.lang.DateFormatUtils;
import de.brirevio.radioapp.domain.model.PlaylistItem;
import de.brirevio.radioapp.domain.model.SongInfo;

public class PlaylistItemConverter {

    public static PlaylistItem convert(SongInfo songInfo, int coverSize) {
        PlaylistItem playlistItem = new PlaylistItem();
        // coverSize is the preferred size; getCover may return a smaller cover, the smallest when
        // none fits, or null when there are no covers.
        playlistItem.setCoverURL(songInfo.getCover(coverSize));
        playlistItem.setArtist(songInfo.getArtist());
        // The start time is formatted as hours and minutes, and null is passed through as the
        // call's third argument.
        playlistItem.setOnAirDate(DateFormatUtils.convertMilliesToString(songInfo.getStartTimeMillis(), DateFormatUtils.DATE_FORMAT_HOURS_AND_MINUTES, null));
        playlistItem.setSongTitle(songInfo.getTitle());
        playlistItem.setSubscribedToArtist(songInfo.isSubscribedToArtist());
        playlistItem.setSongInfo(songInfo);
        return playlistItem;
    }
}
