/*
 * Wires a prestream interstitial controller into the generic interstitial prestream playback
 * factory.
 */
package de.brirevio.radioapp.controller.impl;

import de.ralnelin.advertisement.prestream.interstitial.GenericInterstitialPrestreamPlaybackFactory;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;

public class BrirevioInterstitialPrestreamPlaybackFactory extends GenericInterstitialPrestreamPlaybackFactory {

    public BrirevioInterstitialPrestreamPlaybackFactory(BrirevioPrestreamInterstitialController interstitialController) {
        // The same controller serves as the interstitial source and also decides which types the
        // factory accepts.
        super(interstitialController, interstitialController.getSupportedTypes());
    }

}
