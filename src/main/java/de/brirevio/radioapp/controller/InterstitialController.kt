package de.brirevio.radioapp.controller

/**
 * Extends the library interface of the same simple name, so the parent is written fully qualified.
 */
interface InterstitialController : de.ralnelin.advertisement.interstitial.InterstitialController {

    /**
     * resets the tracked user interactions
     */
    fun resetUserInteractions()

    /**
     * sets the provided interaction type
     */
    fun userInteraction(interactionType: String)

    /**
     * is called if app-init is finished and we would be ready to provide data
     */
    fun onAppInitialized()

}
