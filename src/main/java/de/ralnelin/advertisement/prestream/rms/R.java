package de.ralnelin.advertisement.prestream.rms;

public final class R {
    private R() {

    }
}
