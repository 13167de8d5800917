/*
 * Hands out a new no-op song info controller for every channel key, so each caller gets its own
 * instance and no real connection.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;

public class NoOpSongInfoControllerInstanceProvider implements SongInfoControllerInstanceProvider {

    @Override
    public SongInfoController getInstance(final String channelKey) {
        return new NoOpSongInfoController();
    }

}
