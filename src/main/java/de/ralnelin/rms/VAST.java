package de.ralnelin.rms;

/**
 * The parts of a VAST ad response an RMS audio ad needs; filled by RMSLoader. Missing values stay
 * null or 0.
 */
public class VAST {

    String mediaFileUrl;
    int durationMins;
    int durationSecs;
    String bannerResUrl;
    int companionAdWidth;
    int companionAdHeight;
    String trackingStart;
    String trackingFirstQuartile;
    String trackingMidpoint;
    String trackingThirdQuartile;
    String trackingComplete;
    String impressionUrl;

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public int getDurationMins() {
        return durationMins;
    }

    public int getDurationSecs() {
        return durationSecs;
    }

    public String getBannerResUrl() {
        return bannerResUrl;
    }

    public int getCompanionAdWidth() {
        return companionAdWidth;
    }

    public int getCompanionAdHeight() {
        return companionAdHeight;
    }

    public String getTrackingStart() {
        return trackingStart;
    }

    public String getTrackingFirstQuartile() {
        return trackingFirstQuartile;
    }

    public String getTrackingMidpoint() {
        return trackingMidpoint;
    }

    public String getTrackingThirdQuartile() {
        return trackingThirdQuartile;
    }

    public String getTrackingComplete() {
        return trackingComplete;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
