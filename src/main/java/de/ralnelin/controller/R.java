package de.ralnelin.controller;

public final class R {
    private R() {
    }
}
