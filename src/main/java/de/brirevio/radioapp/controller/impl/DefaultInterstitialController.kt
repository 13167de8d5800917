/*
 * Decides when interstitial ads are shown, building on BaseBrirevioInterstitialController for
 * loading and showing. Each userInteraction raises a counter. Once the counter reaches
 * SHOW_INTERSTITIAL_AFTER_USER_INTERACTIONS, the controller tries show(), resets the counter if
 * that worked and preloads otherwise. Capping is checked through AdvertisementController before
 * each preload, and closing an ad reports it as shown so the capping there can count it.
 */
package de.brirevio.radioapp.controller.impl

import android.content.Context
import android.util.Log

import de.ralnelin.advertisement.adconfig.IAdvertisementData
import de.ralnelin.advertisement.interstitial.DefaultInterstitialLoader
import de.ralnelin.advertisement.interstitial.InterstitialLoader
import de.brirevio.radioapp.controller.AdvertisementController
import de.brirevio.radioapp.controller.InterstitialController

class DefaultInterstitialController(applicationContext: Context,
                                    advertisementController: AdvertisementController)
  : BaseBrirevioInterstitialController(applicationContext, advertisementController), InterstitialController {

  companion object {
    /**
     * With a value of 1, every interaction tries to show an ad: the first call raises the count
     * from 0 to 1 and 1 >= 1 holds.
     */
    const val SHOW_INTERSTITIAL_AFTER_USER_INTERACTIONS = 1
    private const val TAG = "DefaultInterstitialCont"
  }

  /**
   * Counts interactions since the last successful show or reset; only resetUserInteractions sets
   * it back to 0.
   */
  private var userInteractionCount: Int = 0

  override fun constructInterstitialLoader(): InterstitialLoader {
    return DefaultInterstitialLoader()
  }

  /**
   * While interstitials are capped, any preloaded ad is dropped instead of loading a new one.
   */
  override fun preload(category: String) {
    if (isCapped()) {
      resetPreloadedInterstitial()
    } else {
      super.preload(category)
    }
  }

  /**
   * The base class handles the close first; reporting the ad as shown afterwards lets
   * AdvertisementController count it for capping.
   */
  override fun onAdClosed() {
    super.onAdClosed()
    Log.i(TAG, "ON INTERSTITIAL AD CLOSED - call notifyAdShown")
    advertisementController.notifyAdShown(AdvertisementController.AD_CONTENT_TYPE_INTERSTITIAL)
  }

  /**
   * On app start the counter restarts at 0 and any interstitial preloaded earlier is discarded.
   */
  override fun onAppInitialized() {
    resetUserInteractions()
    resetPreloadedInterstitial()
  }

  override fun requestAdvertisementData(category: String): IAdvertisementData? {
    return advertisementController.requestAdvertisementData(category, AdvertisementController.AD_CONTENT_TYPE_INTERSTITIAL, null)
  }

  override fun userInteraction(interactionType: String) {
    userInteractionCount++

    Log.d(TAG, "INTERSTITIAL userInteraction() CALLED: interactionType = [$interactionType] \n" +
        "userInteractionCount = [$userInteractionCount] \n" +
        "isCapped = [${isCapped()}]\n" +
        "isAdLoaded = [${interstitialLoader.isAdLoaded}]")
    // A preload is needed unless an ad was just shown. For example, when show() returns false the
    // counter stays at 1, the next interaction raises it to 2 and tries again, and a preload runs
    // on each failed try.
    var needsPreload = true

    if(userInteractionCount >= SHOW_INTERSTITIAL_AFTER_USER_INTERACTIONS) {
      needsPreload = !show()
      if(!needsPreload) {
        resetUserInteractions()
      }
    }

    if (needsPreload) {
      preload("default")
    }
  }

  override fun resetUserInteractions() {
    Log.d(TAG, "resetUserInteractions() called")
    userInteractionCount = 0
  }

  override fun isCapped(): Boolean =
    advertisementController.isCapped(AdvertisementController.AD_CONTENT_TYPE_INTERSTITIAL)
}
