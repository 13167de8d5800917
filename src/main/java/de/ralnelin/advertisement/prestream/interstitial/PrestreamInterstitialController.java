/*
 * Adds nothing to InterstitialController; it is a distinct type for prestream interstitials.
 */
package de.ralnelin.advertisement.prestream.interstitial;

import de.ralnelin.advertisement.interstitial.InterstitialController;

public interface PrestreamInterstitialController extends InterstitialController {

}
