/*
 * Player state for the GUI; every state except STOP counts as playing.
 */
package de.brirevio.radioapp.domain.model;

public enum GuiPlayerState {

    PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING,
    PLAYING,
    STOP;

    public boolean isPlaying() {
        return this != STOP;
    }

}
