/*
 * Builds a banner that shows a web page in a WebView, taking the page address from the first entry
 * of the advertisement data's ids. create checks that address and attaches a WebViewClient. It
 * then reports the configured size to the request controller, hands the not-yet-loaded view over
 * through onViewCreated and starts loading. When the page finishes, the client counts the
 * impression for capping, sets layout params and calls onViewReady. Link clicks inside the page go
 * to BannerFrameworkController.openUrl instead of navigating the WebView.
 */
package de.ralnelin.advertisement.banner.impl.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.adconfig.IAdvertisementSize;
import de.ralnelin.advertisement.banner.BannerFrameworkController;
import de.ralnelin.advertisement.banner.IBannerRequestController;
import de.ralnelin.advertisement.banner.impl.AbstractBannerImplementation;
import de.ralnelin.android.logger.Log;

import java.io.IOException;

/**
 * Sample implementation for loading a Url (URL received in ID!!!) into a webView
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebviewBannerImplementation extends AbstractBannerImplementation {

    private static final String TAG = "WebviewBannerImplementation";

    @Override
    public void create(final Context context, final IAdvertisementData banner, final IBannerRequestController bannerRequestController) throws IOException {
        Log.i(TAG, "CREATING BANNER - TYPE WEBVIEW");
        // An absent or empty id list leaves no address to load, so creation fails with IOException
        // like any other creation error.
        if (banner.getIds() == null || banner.getIds().size() < 1) {
            throw new IOException("Cannot get webview url");
        }
        // Only the first id is used; any further ids are ignored.
        final String url = banner.getIds().get(0);
        if (url == null) {
            throw new IOException("Url of Webview is null");
        }

        final WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The capping counter is raised only on the first finished load; later finishes
                // only log a warning.
                if(!isCappingAlreadyNotified()) {
                    increaseCappingOnShowingBanner();
                } else {
                    Log.w(TAG, "WEBVIEW AD UPDATED (CAN THIS HAPPEN?). CAPPING ALREADY NOTIFIED");
                }
                Log.i(TAG, "FINISHED LOADING Banner Ad WebView URL:" + url);
                webView.setScrollContainer(false);
                // Full width and content height, aligned left, applied before the view is handed
                // to the host.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                webView.setLayoutParams(params);

                bannerRequestController.onViewReady(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WebViewClient", "OPEN URL: " + url);
                BannerFrameworkController.getInstance().openUrl(context, url);
                // Returning true stops the WebView from navigating itself, so the ad page stays in
                // place while the link is opened through the framework.
                return true;
            }
        });

        final IAdvertisementSize advertisementSize = banner.getSize();
        // Missing size data yields null width and height, which are still forwarded;
        // BannerFrameView's notifyAdSize ignores a null height.
        final Integer bannerHeight = advertisementSize == null ? null : advertisementSize.getHeight();
        final Integer bannerWidth = advertisementSize == null ? null : advertisementSize.getWidth();
        // Size is reported before the page loads, so the host can reserve space early; no debug
        // info is passed.
        bannerRequestController.notifyAdSize(bannerWidth, bannerHeight, null);

        if (bannerHeight != null) {
            webView.setMinimumHeight(bannerHeight);
        }
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);

        bannerRequestController.onViewCreated(webView);

        Log.w(TAG, "Loading Banner Ad WebView URL: " + url);
        // Loading is asynchronous; completion arrives through onPageFinished above.
        webView.loadUrl(url);
    }

}
