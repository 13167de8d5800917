package de.ralnelin.advertisement.interstitial;

/**
 * Class to access the resources within the project
 */
public final class R {

    private R() {
        // Hide constructor
    }
}
