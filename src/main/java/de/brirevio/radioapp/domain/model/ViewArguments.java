/*
 * String keys for passing arguments to views. One key reuses the web module's constant, so both
 * modules read the toolbar-title flag under the same name.
 */
package de.brirevio.radioapp.domain.model;

import de.ralnelin.webview.WebArguments;

public class ViewArguments {

    public static String CHANNEL = "channel";
    public static String SZM_TRACKING_KEY = "szmTrackingKey";
    public static String VIEW_TITLE = "viewTitle";
    public static String USE_TITLE_FROM_WEB_IN_TOOLBAR = WebArguments.ARGUMENT_KEY_USE_TITLE_FROM_WEB_IN_TOOLBAR;
    public static String AD_ZONE = "adZone";
    public static String TRACKING = "tracking";
    public static String CHANNEL_IMAGE = "channelImage";
}
