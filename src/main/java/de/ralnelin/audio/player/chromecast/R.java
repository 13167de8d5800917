package de.ralnelin.audio.player.chromecast;

public final class R {
    private R() {
    }
}
