package de.brirevio.radioapp.domain.model;

public enum PlayerStateType {
    ERROR,
    STOPPED,
    PLAYING,
    BUFFERING_OR_PREPARING;

    /**
     * Maps a playback state code to a player state type; unknown codes give null.
     */
    public static PlayerStateType fromPlaybackState(int playbackState) {
        switch (playbackState) {
            case 0:
            case 1:
            case 2:
                return STOPPED;
            case 3:
                return PLAYING;
            case 7:
                return ERROR;
            case 6:
            case 8:
                return BUFFERING_OR_PREPARING;
            default:
                return null;
        }
    }
}
