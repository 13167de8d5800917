/*
 * Builds and loads ad banners. The init block hands BannerFactory a map from strategy names to
 * banner implementation classes. loadBanner first checks banner capping through
 * AdvertisementController, then requests ad data for a category. It then creates the
 * implementation named in that data and reports any outcome with no banner back to the
 * IBannerRequestController. The controller also reports shown banners to AdvertisementController
 * and forwards URLs to open as applink broadcasts.
 */
package de.brirevio.radioapp.controller.impl

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import de.ralnelin.advertisement.adconfig.IAdvertisementData
import de.ralnelin.advertisement.banner.IBannerRequestController
import de.ralnelin.advertisement.banner.impl.IBannerImplementation
import de.ralnelin.advertisement.banner.impl.gms.AdmobBannerImplementation
import de.ralnelin.advertisement.banner.impl.gms.DfpBannerImplementation
import de.ralnelin.advertisement.banner.impl.webview.WebviewBannerImplementation
import de.ralnelin.advertisement.banner.utils.BannerFactory
import de.ralnelin.advertisement.capping.CappingException
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.AdvertisementController
import de.brirevio.radioapp.controller.ApplinkBroadcastController
import de.brirevio.radioapp.controller.BannerController
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig

import java.io.IOException
import java.util.HashMap

class DefaultBannerController(private val application : Application?,
                              private val advertisementController: AdvertisementController,
                              advertisingConfig: AdvertisingConfig?,
                              private val applinkBroadcastController: ApplinkBroadcastController) : BannerController {

  companion object {
    private val TAG = "DefaultBannerController"
    val ADMOB_STRATEGY = "admob"
    val WEBVIEW_STRATEGY = "webview"
    val DFP_STRATEGY = "dfp"
  }

  private val bannerFactory: BannerFactory = BannerFactory()
  private var testDevices: Array<String>? = null

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so bannerFactory
   * already exists here; moving this block above its declaration would make the call hit an
   * uninitialized field.
   */
  init {
    bannerFactory.setBannerImplementationRegistry(createBannerImplementationRegistry())
  }

  /**
   * Keys are matched against the name in the ad data.
   */
  fun createBannerImplementationRegistry(): Map<String, Class<out IBannerImplementation>> {
    // A fresh map on each call, keyed by the strategy constants, for example the name "dfp"
    // selects DfpBannerImplementation. Names with no entry are left to BannerFactory to handle.
    val implMap : HashMap<String, Class<out IBannerImplementation>> = HashMap()
    implMap[ADMOB_STRATEGY] = AdmobBannerImplementation::class.java
    implMap[DFP_STRATEGY] = DfpBannerImplementation::class.java
    implMap[WEBVIEW_STRATEGY] = WebviewBannerImplementation::class.java
    return implMap
  }

  /**
   * Loads the test device ids from the resource array once and caches them. The context argument
   * is not used. Without an application nothing is cached, so the next call tries again, and an
   * empty array is returned instead of null.
   */
  override fun getTestDevices(context: Context): Array<String>? {
    if (testDevices == null) {
      val app = application
      if (app != null) {
        testDevices = app.resources.getStringArray(R.array.advertisement_test_devices)
      }
    }
    return testDevices ?: arrayOf()
  }

  override fun notifyBannerShown() {
    Log.i(TAG, "BANNER CONTROLLER: notifyBannerShown() called")
    advertisementController.notifyAdShown(AdvertisementController.AD_CONTENT_TYPE_BANNER)
  }

  override fun openUrl(context: Context, url: String) {
    // The URL gets the prefix "openURL:", so a url value u is sent as "openURL:" + u, together
    // with an empty Bundle.
    applinkBroadcastController.sendOpenApplinkBroadcast("openURL:$url", Bundle())
  }

  override fun loadFallbackBanner(context: Context, bannerRequestController: IBannerRequestController) {
    loadBanner(context, "fallback", bannerRequestController)
  }

  override fun loadBanner(context: Context, categoryKey: String, bannerRequestController: IBannerRequestController?) {
    // A null request controller makes the whole call a no-op, because every outcome is reported
    // through it.
    bannerRequestController?.let {
      try {
        if (advertisementController.isCapped("banner")) {
          // Capping is signalled by throwing, so it ends in the same onNoBannerToDisplay callback
          // as a request that returns no data.
          throw CappingException("Banner Ads are currently capped")
        }
        val bannerData : IAdvertisementData? = advertisementController.requestAdvertisementData(categoryKey, "banner", null)
        if (bannerData == null) {
          bannerRequestController.onNoBannerToDisplay()
        } else {
          // The name in the ad data picks the implementation class from the registry; that
          // instance then takes over reporting to bannerRequestController.
          bannerFactory.createBannerInstance(bannerData.name).create(context, bannerData, bannerRequestController)
        }
      } catch (e: CappingException) {
        Log.e(TAG, "CappingException" + e.message)
        bannerRequestController.onNoBannerToDisplay()
      } catch (e: IOException) {
        Log.e(TAG, "IOException: " + e.message)
        bannerRequestController.onAdFailedToLoad()
      }
    }
  }
}
