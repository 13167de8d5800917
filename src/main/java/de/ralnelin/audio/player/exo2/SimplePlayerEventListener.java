/*
 * Implements Player.EventListener without overriding anything, so every callback keeps the
 * interface's default behaviour.
 */
package de.ralnelin.audio.player.exo2;

import com.google.android.exoplayer2.Player;

public class SimplePlayerEventListener implements Player.EventListener {

}
