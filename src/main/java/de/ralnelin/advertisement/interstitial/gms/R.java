package de.ralnelin.advertisement.interstitial.gms;

public final class R {
  private R() {}
}
