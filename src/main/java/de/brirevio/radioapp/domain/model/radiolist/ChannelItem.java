/*
 * List row for one channel, holding its selection state, current song, player state and an
 * optional separator. The availability checks combine these fields to decide what the row can
 * show. Equality is inherited, so two rows with the same list id and column index are equal
 * whatever channel or song they hold.
 */
package de.brirevio.radioapp.domain.model.radiolist;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.SongInfo;

public class ChannelItem extends RadioListItem {

    private boolean selected;
    private Channel channel;
    private SongInfo songInfo;
    private GuiPlayerState guiPlayerState;
    private ChannelSeparator separator;

    public ChannelItem(long listId) {
        super(listId);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public GuiPlayerState getGuiPlayerState() {
        return guiPlayerState;
    }

    public void setGuiPlayerState(GuiPlayerState guiPlayerState) {
        this.guiPlayerState = guiPlayerState;
    }

    public ChannelSeparator getSeparator() {
        return separator;
    }

    public void setSeparator(ChannelSeparator separator) {
        this.separator = separator;
    }

    /**
     * Needs the row to be selected as well as a SongInfo with a non-null ID; an unselected row
     * reports no song info even when one is set.
     */
    public boolean isSongInfoAvailable() {
        return selected && songInfo != null && songInfo.getID() != null;
    }

    /**
     * Unlike isSongInfoAvailable, this ignores selection but also needs artist and topic to pass
     * StringUtils.isFilled.
     */
    public boolean isSongArtistAndTopicAvailable() {
        return songInfo != null && songInfo.getID() != null && StringUtils.isFilled(songInfo.getArtist()) && StringUtils.isFilled(songInfo.getTopic());
    }

    /**
     * A missing SongInfo counts as not subscribed.
     */
    public boolean isSubscribedToArtist() {
        return songInfo != null && songInfo.isSubscribedToArtist();
    }

    /**
     * guiPlayerState must be set first; there is no null check, so an unset state throws
     * NullPointerException.
     */
    public boolean isPlaying() {
        return guiPlayerState.isPlaying();
    }
}
