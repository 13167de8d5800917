package de.ralnelin.statemachine;

public final class R {

    private R() {}
}
