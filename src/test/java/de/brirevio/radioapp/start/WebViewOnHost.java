package de.brirevio.radioapp.start;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The host's part for web views, which Robolectric only records: a page given to loadUrl is fetched, then the view's
 * client hears onPageStarted and onPageFinished on the main thread (after onReceivedError when the fetch fails), as
 * Android's WebView does; an about: page is the view's own and is not fetched. The page itself is not drawn.
 */
@Implements(WebView.class)
public class WebViewOnHost extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try {
                if (!url.startsWith("about:")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        in.readAllBytes();
                    }
                }
            } catch (Exception e) {
                error = e.toString();
            }
            String failure = error;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(view, url, null);
                    if (failure != null) {
                        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, failure, url);
                    }
                    client.onPageFinished(view, url);
                }
            });
        }).start();
    }
}
