/*
 * Keeps the current advertisement category map and answers requests for one ad entry per category
 * and content type. All frequency-capping questions are handed to the injected capping controller.
 * Setting a new map stamps the current wall-clock time and passes this controller itself to
 * pushDataToClients, so clients receive the controller rather than the map. A request picks a
 * random entry from the matching subcategory after provider filtering, and retries once with the
 * default category when nothing usable is found. Requests made before any map is set return null.
 */
package de.brirevio.radioapp.controller.impl

import android.app.Application
import android.util.Log

import de.ralnelin.advertisement.adconfig.AdvertisementCategoryMap
import de.ralnelin.advertisement.adconfig.AdvertisementDataUtil
import de.ralnelin.advertisement.adconfig.IAdvertisementData
import de.ralnelin.advertisement.capping.ICappingConfiguration
import de.ralnelin.advertisement.capping.ICappingController
import de.ralnelin.controller.dataprovider.BaseDataProvidingController
import de.brirevio.radioapp.controller.AdvertisementController
import de.brirevio.radioapp.controller.AdvertisementControllerClient
import de.brirevio.radioapp.controller.BannerController

import java.util.GregorianCalendar

class DefaultAdvertisementController(application: Application,
                                     private val cappingController: ICappingController)
    : BaseDataProvidingController<AdvertisementControllerClient, AdvertisementController>(application), AdvertisementController {
    /**
     * Wall-clock millis of the last map update, set in initOrUpdateAdvertisementCategoryMap; it
     * stays 0 until the first update.
     */
    override var advertisementDataTimestampMillies: Long = 0

    /**
     * Null until a map is supplied; hasAdvertisementData and both lookups depend on it, and
     * passing null later puts the controller back into the uninitialised state.
     */
    private var advertisementCategoryMap: AdvertisementCategoryMap? = null

    private var bannerController: BannerController? = null

    private var ignoreCapping = false

    /**
     * Passes the controller through unchanged, so clients get the same instance that was pushed.
     */
    override fun preProcessProvidedData(advertisementController: AdvertisementController): AdvertisementController? {
        return advertisementController
    }

    override fun configureIgnoreCapping(ignoreCapping: Boolean) {
        this.ignoreCapping = ignoreCapping;
        // Sets both the local flag and the capping controller's flag, so the two hold the same
        // value.
        cappingController.setIgnoreCappingConfigured(ignoreCapping);
    }

    override fun hasAdvertisementData(): Boolean {
        return advertisementCategoryMap != null;
    }

    override fun initOrUpdateAdvertisementCategoryMap(advertisementCategoryMap: AdvertisementCategoryMap?) {
        this.advertisementCategoryMap = advertisementCategoryMap;
        // The timestamp is taken even when the new map is null.
        this.advertisementDataTimestampMillies = GregorianCalendar().timeInMillis;
        pushDataToClients(this)
    }

    override fun initOrUpdateConfiguration(configurations: Map<String, ICappingConfiguration>?) {
        // A null or empty configuration map resets the capping controller instead of updating it,
        // so old limits are dropped.
        if (configurations != null && configurations.keys.isNotEmpty()) {
            cappingController.initOrUpdate(configurations);
        } else {
            Log.w(TAG, "No advertisement configuration");
            cappingController.reset();
        }
    }

    override fun resetCappingStates() {
        cappingController.resetCappingStates();
    }

    override fun isCapped(adContentType: String): Boolean {
        return cappingController.isCapped(adContentType);
    }

    override fun notifyAdShown(adContentType: String) {
        cappingController.notifyAdShown(adContentType);
    }

    override fun requestAdvertisementData(category: String, adContentType: String, optionalProviderFilter: Set<String>?): IAdvertisementData? {
        if (advertisementCategoryMap == null) {
            Log.e(TAG, "requestAdvertisementData - data is not initialized");
            return null;
        }

        var advertisementData: IAdvertisementData? = getAdvertisementData(category, adContentType, optionalProviderFilter);

        // The fallback runs at most once. For example, category "news" with no usable entry
        // retries with CATEGORY_KEY__DEFAULT, while a request already for "default" or "fallback"
        // gets no retry and returns null.
        if (advertisementData == null) {
            //Fall back to default
            if (category != "default" && category != "fallback") {
                advertisementData = getAdvertisementData(AdvertisementController.CATEGORY_KEY__DEFAULT, adContentType, optionalProviderFilter);
            } else {
                Log.i(TAG, "No entries registered category [default] type [" + adContentType + "]. No fallback registered");
            }
        }

        return advertisementData;
    }

    private fun getAdvertisementData(category: String, adContentType: String, optionalProviderFilter: Set<String>?): IAdvertisementData? {
        var advertisementData: IAdvertisementData? = null
        if (advertisementCategoryMap != null) {
            // The !! is backed by the null check above; the subcategory is looked up by both
            // category and content type.
            val filteredAdvertisementDataList: List<IAdvertisementData>? = advertisementCategoryMap!!.findAdSubCategory(category, adContentType)
            if (filteredAdvertisementDataList != null && filteredAdvertisementDataList.size > 0) {
                Log.i(TAG, "requestAdvertisementData [" + adContentType + "] - ENTRIES IN MAIN CATEGORY FOUND");
                val filteredCategories: List<IAdvertisementData> = AdvertisementDataUtil.filterCategories(filteredAdvertisementDataList, optionalProviderFilter);
                val randomEntry = AdvertisementDataUtil.getRandomEntry(filteredCategories);
                // A skipped entry yields null here, which makes requestAdvertisementData try the
                // default category.
                if (AdvertisementDataUtil.isAdvertisementSkipped(randomEntry)) {
                    Log.i(TAG, "requestAdvertisementData [" + adContentType + "] - MAIN CATEGORY AD SKIPPED / IS NULL");
                } else {
                    Log.i(TAG, "requestAdvertisementData [" + adContentType + "] - MAIN CATEGORY AD PROVIDER = " + if (randomEntry != null) randomEntry.getName() else null);
                    advertisementData = randomEntry;
                }
            }
        }
        return advertisementData;
    }

    override fun onBeforeFirstClientRegistered() {
        //NO-OP
    }

    override fun onAfterFirstClientRegistered() {
        //NO-OP
    }

    override fun onAllClientsUnregistered() {
        //NO-OP
    }

    /**
     * Dispatch interval of 1000 ms, handed to the base class.
     */
    override fun getDataDispatchHandlerIntervalMillies(): Long {
        return 1000;
    }

    /**
     * The initial frontend data is this controller itself, the same object that pushDataToClients
     * receives.
     */
    override fun constructInitialFrontendData(): AdvertisementController? {
        return this;
    }

    companion object {

        private var TAG = "AdvertisementController";
    }
}
