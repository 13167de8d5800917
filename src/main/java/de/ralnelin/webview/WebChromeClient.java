package de.ralnelin.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;

/**
 * Forwards page titles to WebCallbacks and sends new-window requests to an external viewer.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    public interface WebCallbacks {
        void onReceivedTitle(WebView view, String title);
    }

    private boolean openTargetBlankLinksExternally = false;
    private WebCallbacks webCallbacks;

    /**
     * Whether links with target _blank should be opened externally.
     * @return true, if target _blank links should be opened externally
     */
    public boolean isOpenTargetBlankLinksExternally() {
        return openTargetBlankLinksExternally;
    }

    /**
     * Set whether links with target _blank should be opened externally.
     * @param openTargetBlankLinksExternally true, when target _blank links should be opened externally
     */
    void setOpenTargetBlankLinksExternally(boolean openTargetBlankLinksExternally) {
        this.openTargetBlankLinksExternally = openTargetBlankLinksExternally;
    }

    /**
     * Returns a boolean indicating whether multiple windows are supported.
     * @return true, if multiple windows are supported.
     */
    public boolean isSupportMultipleWindows() {
        // Tied to the external flag: multiple windows are reported as supported only when _blank
        // links open externally.
        return isOpenTargetBlankLinksExternally();
    }

    /**
     * Opens the link of the requested new window in an external activity.
     *
     * Handling for _targetBlank
     * @return boolean True if the request has been handled.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The link URL comes from the last hit test, not from resultMsg.
        String url = view.getHitTestResult().getExtra();
        if (url == null) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        // Returning true claims the request, yet resultMsg is never sent, so WebView opens no new
        // window.
        return true;
    }

    public WebCallbacks getWebCallbacks() {
        return webCallbacks;
    }

    public void setWebCallbacks(WebCallbacks webCallbacks) {
        this.webCallbacks = webCallbacks;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The callback is optional, and titles are dropped when none is set.
        if (webCallbacks != null ) {
            webCallbacks.onReceivedTitle(view, title);
        }
    }
}
