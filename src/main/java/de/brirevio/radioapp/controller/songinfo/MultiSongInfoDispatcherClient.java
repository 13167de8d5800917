/*
 * A SongInfo dispatcher client that also reports which channels it needs song info for.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dispatcher.ObjectDispatcherClient;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.List;

public interface MultiSongInfoDispatcherClient extends ObjectDispatcherClient<SongInfo> {

    List<Channel> getRequiredSongInfoChannels();
}
