package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerClient;

/** Fallback controller if the current version lacks the feature
 */
public class NoOpSongInfoController implements SongInfoController {

    public NoOpSongInfoController() {
    }


    @Override
    public void registerClient(SongInfoControllerClient controllerClient) {
        // nothing to do
    }

    @Override
    public void unregisterClient(SongInfoControllerClient controllerClient) {
        // nothing to do
    }

    /**
     * Always false. refreshConnection does nothing, so this never changes.
     */
    @Override
    public boolean verifyConnection() {
        return false;
    }

    @Override
    public void refreshConnection() {
        // not implemented
    }

}
