package de.ralnelin.android.core;

public final class R {

    private R() {
    }
}
