package de.ralnelin.advertisement.banner.gms;

public final class R
{
   private R() {}
}
