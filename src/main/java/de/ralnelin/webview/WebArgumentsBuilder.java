/*
 * Fluent builder that writes web view options into a Bundle under the WebArguments keys. Each
 * setter overwrites any earlier value for its key and returns the builder.
 */
package de.ralnelin.webview;

import android.os.Bundle;

public class WebArgumentsBuilder {

    private final Bundle args;

    public WebArgumentsBuilder() {
        this.args = new Bundle();
    }

    /**
     * Writes into the given Bundle, keeping its existing entries.
     */
    public WebArgumentsBuilder(Bundle args) {
        this.args = args;
    }

    public WebArgumentsBuilder url(String url) {
        args.putString(WebArguments.ARGUMENT_KEY_URL,url);
        return this;
    }

    public WebArgumentsBuilder isLocalAsset(boolean isLocal) {
        args.putBoolean(WebArguments.ARGUMENT_KEY_IS_LOCAL, isLocal);
        return this;
    }

    public WebArgumentsBuilder isOpenBlankTargetExternally(boolean isOpenBlankTargetExternally) {
        args.putBoolean(WebArguments.ARGUMENT_KEY_IS_OPEN_BLANK_TARGET_EXTERNALLY, isOpenBlankTargetExternally);
        return this;
    }

    public WebArgumentsBuilder useTitleFromWebInToolbar(boolean useTitleFromWebInToolbar) {
        args.putBoolean(WebArguments.ARGUMENT_KEY_USE_TITLE_FROM_WEB_IN_TOOLBAR, useTitleFromWebInToolbar);
        return this;
    }

    public WebArgumentsBuilder openSubPagesExternal(boolean openSubPagesExternal) {
        args.putBoolean(WebArguments.ARGUMENT_KEY_OPEN_SUB_PAGES_EXTERNAL, openSubPagesExternal);
        return this;
    }

    /**
     * Returns the same Bundle the builder writes to, so setters called afterwards still change it.
     */
    public Bundle build() {
        return args;
    }
}
