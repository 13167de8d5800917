package de.ralnelin.rms;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.webkit.WebView;

import de.ralnelin.android.logger.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Loads one RMS ad at a time: fetches the VAST XML at the request URL through the RMSClient,
 * keeps the parsed VAST for the tracker, sends tracking pings and shows the companion banner in
 * the WebView it is given.
 */
public class RMSLoader {

    private static final String TAG = "RMSLoader";

    private final RMSClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String requestUrl;
    private RMSListener listener;
    private WebView adView;
    private VAST rmsData;
    private int generation;

    public RMSLoader(RMSClient client) {
        this.client = client;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setListener(RMSListener listener) {
        this.listener = listener;
    }

    /**
     * The last ad received, or null while loading and after an error.
     */
    public VAST getRMSData() {
        return rmsData;
    }

    /**
     * Fetches and parses off the main thread; the listener hears the result on the main thread. A
     * response without a media file counts as an error.
     */
    public void startAd() {
        rmsData = null;
        adView = null;
        final String url = requestUrl;
        final RMSListener rmsListener = listener;
        final int gen = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                VAST vast = null;
                try {
                    String xml = client.get(url);
                    if (xml != null) {
                        vast = parseVAST(xml);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "startAd: " + url, e);
                }
                final VAST result = vast != null && vast.mediaFileUrl != null ? vast : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) {
                            return;
                        }
                        rmsData = result;
                        if (rmsListener == null) {
                            return;
                        }
                        if (result != null) {
                            rmsListener.onAdReceived(result);
                        } else {
                            rmsListener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the companion banner of the current ad into the view, which stays hidden until
     * displayAd.
     */
    public void setAdView(WebView adView) {
        this.adView = adView;
        if (adView != null && rmsData != null && rmsData.bannerResUrl != null) {
            adView.loadUrl(rmsData.bannerResUrl);
        }
    }

    public void sendTracking(String url) {
        client.getAsync(url);
    }

    public void displayAd() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void hideAd() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the first media file, impression and linear tracking URL of each event, the duration
     * (HH:MM:SS, hours counted as minutes) and the first companion with a static or iframe
     * resource.
     */
    static VAST parseVAST(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        VAST vast = new VAST();
        boolean inCompanion = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG && "Companion".equals(parser.getName())) {
                inCompanion = false;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("Companion".equals(name) && vast.bannerResUrl == null) {
                inCompanion = true;
                vast.companionAdWidth = Integer.parseInt(parser.getAttributeValue(null, "width"));
                vast.companionAdHeight = Integer.parseInt(parser.getAttributeValue(null, "height"));
            } else if (inCompanion && ("StaticResource".equals(name) || "IFrameResource".equals(name))) {
                vast.bannerResUrl = parser.nextText().trim();
            } else if ("MediaFile".equals(name) && vast.mediaFileUrl == null) {
                vast.mediaFileUrl = parser.nextText().trim();
            } else if ("Impression".equals(name) && vast.impressionUrl == null) {
                vast.impressionUrl = parser.nextText().trim();
            } else if ("Duration".equals(name)) {
                String[] parts = parser.nextText().trim().split(":");
                vast.durationMins = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
                vast.durationSecs = (int) Double.parseDouble(parts[2]);
            } else if ("Tracking".equals(name) && !inCompanion) {
                String trackingEvent = parser.getAttributeValue(null, "event");
                String url = parser.nextText().trim();
                if ("start".equals(trackingEvent) && vast.trackingStart == null) {
                    vast.trackingStart = url;
                } else if ("firstQuartile".equals(trackingEvent) && vast.trackingFirstQuartile == null) {
                    vast.trackingFirstQuartile = url;
                } else if ("midpoint".equals(trackingEvent) && vast.trackingMidpoint == null) {
                    vast.trackingMidpoint = url;
                } else if ("thirdQuartile".equals(trackingEvent) && vast.trackingThirdQuartile == null) {
                    vast.trackingThirdQuartile = url;
                } else if ("complete".equals(trackingEvent) && vast.trackingComplete == null) {
                    vast.trackingComplete = url;
                }
            }
        }
        return vast;
    }
}
