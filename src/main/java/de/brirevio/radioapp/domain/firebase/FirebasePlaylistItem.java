package de.brirevio.radioapp.domain.firebase;

/**
 * POJO class for querying single playlist items from firebase
 */
public class FirebasePlaylistItem extends FirebaseSongInfo {

    /**
     * Adds no fields; everything is inherited from FirebaseSongInfo.
     */
    public FirebasePlaylistItem() {

    }

}
