package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.adconfig.AdvertisementCategoryMap
import de.ralnelin.advertisement.adconfig.IAdvertisementData
import de.ralnelin.advertisement.capping.ICappingConfiguration
import de.ralnelin.controller.dataprovider.DataProvidingController

/**
 * The provided-data type argument is this interface itself, unlike the other data-providing
 * controllers, which provide a data type.
 */
interface AdvertisementController :
    DataProvidingController<AdvertisementControllerClient, AdvertisementController> {


    /**
     * stores the timestamp in millies after advertisement data has updated
     */
    var advertisementDataTimestampMillies: Long


    /**
     * The adContentType keys passed to the capping calls are expected to match the
     * AD_CONTENT_TYPE_* constants below.
     */
    fun isCapped(adContentType: String): Boolean

    fun notifyAdShown(adContentType: String)

    fun initOrUpdateConfiguration(configurations: Map<String, ICappingConfiguration>?)

    fun configureIgnoreCapping(ignoreCapping: Boolean)

    fun initOrUpdateAdvertisementCategoryMap(advertisementCategoryMap: AdvertisementCategoryMap?)

    fun requestAdvertisementData(
        category: String,
        adContentType: String,
        optionalProviderFilter: Set<String>?
    ): IAdvertisementData?

    fun hasAdvertisementData() : Boolean

    fun resetCappingStates()

    /**
     * PrestreamController repeats the two category keys as separate literals, so changing a value
     * here does not change it there.
     */
    companion object {
        /**
         * key: string of category, which holds the default data, if no media matches the given category, default might be provided
         */
        val CATEGORY_KEY__DEFAULT = "default"

        /**
         * key: string of category, which should be used, if no media was found to match the requested category or if no default was found
         */
        val CATEGORY_KEY__FALLBACK = "fallback"

        val AD_CONTENT_TYPE_BANNER = "banner"

        val AD_CONTENT_TYPE_INTERSTITIAL = "interstitial"

        // PrestreamController.AD_CONTENT_TYPE_PRESTREAM reads this value, so changing it changes
        // both.
        val AD_CONTENT_TYPE_PRESTREAM = "prestream"
    }

}
