/*
 * Adds nothing to ObjectDispatcherClient of SongInfo beyond naming the type.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dispatcher.ObjectDispatcherClient;
import de.brirevio.radioapp.domain.model.SongInfo;

public interface SongInfoDispatcherClient extends ObjectDispatcherClient<SongInfo> {
}
