/*
 * Dispatcher contract adding latest data, a flush, a channel link, and checks on controller
 * connection and registered clients.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dispatcher.ObjectDispatcher;
import de.brirevio.radioapp.domain.model.SongInfo;

/**
 * Controller fuer Abfrage der SongInfo Instanz<br>
 */
public interface SongInfoDispatcher extends ObjectDispatcher<SongInfoDispatcherClient, SongInfo> {

	SongInfo getLatestData();

	void flushCurrentSongInfo();

	String getChannelLink();

	boolean isConnectedToSongInfoController();

    boolean isDispatcherClientsRegistered();
}
