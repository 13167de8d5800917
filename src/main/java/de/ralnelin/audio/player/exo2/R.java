package de.ralnelin.audio.player.exo2;

public final class R {
    private R() {
    }
}
