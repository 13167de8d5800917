package de.brirevio.radioapp.domain.firebase;

import java.util.List;

/**
 * POJO class for querying the playlist from firebase
 */
public class FirebasePlaylist {

    /**
     * No accessors or initializer exist here, so both fields stay null unless set reflectively.
     */
    private List<FirebasePlaylistItem> hour;
    private String assetsurl;

    public FirebasePlaylist() {

    }

}
