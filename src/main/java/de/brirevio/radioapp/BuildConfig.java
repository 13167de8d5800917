package de.brirevio.radioapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.crowdradio.RadioRegenbogen2";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "regenbogen2";

  public static final int VERSION_CODE = 62;

  public static final String VERSION_NAME = "2.2.2";

  // Fields from build type: release
  public static final boolean DISABLE_PRESTREAM_AD = false;

  public static final boolean LOG_ENABLED = false;

  public static final String DEBUG_ADVERTISEMENT_FORCE_PRESTREAM = null;

  public static final boolean SUPPRESS_CRASH_REPORTING = false;

  public static final boolean LOG_IMAGE_LOADER_ENABLED = false;

  public static final boolean TRACKING_ENABLED = true;

  public static final boolean LOG_TRACKING_ENABLED = false;

  public static final boolean IMAGE_LOADER_SHOW_INDICATOR = false;

  public static final boolean IGNORE_CAPPING = false;

  // Fields from the variant
  public static final boolean SUPPORTS_CHANNEL_CATEGORIES = false;
}
