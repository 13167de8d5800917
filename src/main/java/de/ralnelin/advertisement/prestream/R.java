package de.ralnelin.advertisement.prestream;

public final class R {
  private R() {}
}
