/*
 * Declares a SongInfo dispatcher for several channels, with timer control, per-channel lookup of
 * current song info and change signals from clients.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dispatcher.ObjectDispatcher;
import de.brirevio.radioapp.domain.model.SongInfo;

public interface MultiSongInfoDispatcher extends ObjectDispatcher<MultiSongInfoDispatcherClient, SongInfo> {

    void scheduleTimer();

    boolean isTimerActive();

    boolean isNeedsTimer();

    void notifyRequiredSongInfosChanged(MultiSongInfoDispatcherClient dispatcherClient);

    boolean hasObservableChannels();

    SongInfo getCurrentSongInfo(String channelId);
}
