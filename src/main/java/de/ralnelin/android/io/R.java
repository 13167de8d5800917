package de.ralnelin.android.io;

public final class R {

    private R() {
    }
}
