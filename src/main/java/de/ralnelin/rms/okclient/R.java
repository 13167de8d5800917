package de.ralnelin.rms.okclient;

public final class R {

    private R() {}
}
