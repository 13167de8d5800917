/*
 * Holds seventeen public static final int values; as compile-time constants they are copied into
 * calling code when it is compiled, so a changed value only reaches callers that are recompiled.
 */
package de.brirevio.radioapp;

/**
 * Same names and values as the BR class in de.bralatix.adapter, numbered alphabetically after
 * _all at 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int actionHandler = 1;

  public static final int channelItem = 2;

  public static final int chatMessage = 3;

  public static final int content = 4;

  public static final int eventHandler = 5;

  public static final int handler = 6;

  public static final int iconResource = 7;

  public static final int mainRow = 8;

  public static final int menuItem = 9;

  public static final int model = 10;

  public static final int newsItem = 11;

  public static final int playlistItem = 12;

  public static final int radioListItem = 13;

  public static final int selected = 14;

  public static final int title = 15;

  /**
   * This is the highest value, so the constants cover 0 to 16.
   */
  public static final int viewModel = 16;
}
