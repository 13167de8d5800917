/*
 * Bundle keys under which WebArgumentsBuilder stores the page URL and the boolean options for
 * showing and opening pages.
 */
package de.ralnelin.webview;

public class WebArguments {

    public static String ARGUMENT_KEY_URL = "url";
    public static String ARGUMENT_KEY_IS_LOCAL = "islocal";
    public static String ARGUMENT_KEY_USE_TITLE_FROM_WEB_IN_TOOLBAR = "useToolbarTitle";
    public static String ARGUMENT_KEY_OPEN_SUB_PAGES_EXTERNAL = "openSubExternal";
    public static String ARGUMENT_KEY_IS_OPEN_BLANK_TARGET_EXTERNALLY = "isOpenBlankTargetExternally";

}
