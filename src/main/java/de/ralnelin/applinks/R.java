package de.ralnelin.applinks;

public final class R {

    private R() {

    }
}
