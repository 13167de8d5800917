// Stand-in for the Krux (Salesforce DMP) SDK (com.krux.androidsdk.aggregator), not rebuilt: takes the calls and
// logs them; it sends nothing and finds no segments.
package com.krux.androidsdk.aggregator

import android.content.Context
import android.os.Bundle
import android.util.Log

object KruxEventAggregator {
    private const val TAG = "Krux"

    fun initialize(context: Context, configId: String?, segments: KruxSegments, debug: Boolean, consentCallback: KruxConsentCallback) {
        Log.i(TAG, "initialize(configId=$configId, debug=$debug)")
    }

    fun trackPageView(pageName: String?, pageAttributes: Bundle, userAttributes: Bundle) {
        Log.i(TAG, "trackPageView($pageName, $pageAttributes, $userAttributes)")
    }
}

interface KruxSegments {
    fun getSegments(segmentString: String?)
}

interface KruxConsentCallback {
    fun handleConsentGetResponse(response: String)

    fun handleConsentGetError(error: String)

    fun handleConsentSetResponse(response: String)

    fun handleConsentSetError(error: String)

    fun handleConsumerRemoveResponse(response: String)

    fun handleConsumerRemoveError(error: String)

    fun handleConsumerPortabilityResponse(response: String)

    fun handleConsumerPortabilityError(response: String)
}
