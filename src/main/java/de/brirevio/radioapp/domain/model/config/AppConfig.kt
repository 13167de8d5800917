/*
 * Bundles the app's configuration sections, each starting from its defaults; the ad category map
 * starts null and is exposed only for reading through getAdcategories.
 */
package de.brirevio.radioapp.domain.model.config

import de.ralnelin.advertisement.adconfig.AdvertisementCategoryMap
import java.util.Hashtable

class AppConfig {
    val config: Config = Config()

    /**
     * Hashtable rejects null keys and values.
     */
    val endpoints: Hashtable<String, String> = Hashtable()
    val advertising = AdvertisingConfig()
    val tracking = Tracking()
    private var adcategories: AdvertisementCategoryMap? = null
    val boschSDK = BoschSDK()
    val features = Features()
    val firebase = FirebaseConfig()

    fun getAdcategories(): AdvertisementCategoryMap? {
        return adcategories
    }
}
