package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.prestream.interstitial.PrestreamInterstitialController

interface BrirevioPrestreamInterstitialController : PrestreamInterstitialController {
    /**
     * Supported types are plain String names.
     */
    val supportedTypes: List<String>

    /**
     * is called if app-init is finished and we would be ready to provide data
     */
    fun onAppInitialized()
}
