/*
 * Passes WebView load events to an optional LoadCallbacks listener and decides which link
 * navigations stay inside the WebView. Main-frame load errors, from either the old or the new
 * error callback, replace the content with ERROR_PAGE before notifying the listener. Links load in
 * the WebView only when they start with "http" and sub-pages are not set to open externally. Every
 * other link goes to another app through an ACTION_VIEW intent.
 */
package de.ralnelin.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import de.ralnelin.android.logger.Log;

public class WebViewClient extends android.webkit.WebViewClient {

    /**
     * Placeholder loaded after a failed load; WebFragment compares a restored URL with it to
     * decide whether to fetch the real URL again.
     */
    public static final String ERROR_PAGE = "about:blank";

    private boolean openSubPagesExternal;
    private LoadCallbacks loadCallbacks;

    public LoadCallbacks getLoadCallbacks() {
        return loadCallbacks;
    }

    public void setLoadCallbacks(LoadCallbacks loadCallbacks) {
        this.loadCallbacks = loadCallbacks;
    }

    public boolean isOpenSubPagesExternal() {
        return openSubPagesExternal;
    }

    public void setOpenSubPagesExternal(boolean openSubPagesExternal) {
        this.openSubPagesExternal = openSubPagesExternal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        onReceivedError(view);
    }

    @Override
    public void onReceivedError(WebView view, final WebResourceRequest request, WebResourceError error) {
        // On Lollipop and later, errors from sub-resources such as images are filtered out by
        // frame; below that, every error counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            onReceivedErrorLollipop(view, request, error);
        } else {
            onReceivedError(view);
        }
    }

    // only errors of the main frame count as a failed page load
    private void onReceivedErrorLollipop(WebView view, final WebResourceRequest request, WebResourceError error) {
        boolean isMainFrame = request.isForMainFrame();
        if (isMainFrame) {
            onReceivedError(view);
        }
    }

    /**
     * Loads the placeholder first and then reports the error; with no listener set, the report is
     * skipped.
     */
    private void onReceivedError(WebView view) {
        if (view != null) {
            view.loadUrl(ERROR_PAGE);
        }
        if (loadCallbacks != null) {
            loadCallbacks.onError();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (loadCallbacks != null) {
            loadCallbacks.onPageStartLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadCallbacks != null) {
            loadCallbacks.onPageFinishedLoading();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!openSubPagesExternal && isWebUrl(url)) { // load within webView
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            Log.i("WebViewClient", "shouldOverrideUrlLoading = true for : " + url);
            openUrlExternal(view, url);
            return true;
        }
    }

    private boolean isWebUrl(String url) {
        return url != null && url.toLowerCase().startsWith("http");
    }

    private void openUrlExternal(WebView view, String url) {
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The intent is started from the application context, which has no task of its own, so
        // NEW_TASK is required.
        openUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().getApplicationContext().startActivity(openUrlIntent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link it is only logged; because true was returned, the
            // WebView stays on the current page.
            Log.i("WebViewClient", "No app found to open: " + url);
        }
    }

    /**
     * Implemented by WebFragment to drive its loading, loaded and error states; the client calls
     * these only when a listener has been set.
     */
    public interface LoadCallbacks {
        /**
         * Indicates that loading the requested web page failed.
         */
        void onError();

        /**
        * Indicates that the requested web page has been loaded now
        */
        void onPageFinishedLoading();

        /**
         * Indicates webView is loading an url now.
         */
        void onPageStartLoading();
    }

}
