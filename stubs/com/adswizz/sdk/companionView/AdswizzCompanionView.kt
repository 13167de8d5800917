// Stand-in for the AdsWizz SDK's companion banner view and its listener (com.adswizz.sdk.companionView), not
// rebuilt: the view never loads an ad, so the listener is never called.
package com.adswizz.sdk.companionView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

class AdswizzCompanionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setCompanionListener(listener: AdswizzCompanionListener?) {
        Log.i("AdswizzSDK", "setCompanionListener($listener)")
    }
}

open class AdswizzCompanionListener {
    open fun onCompanionViewWillLoadAd(companionView: AdswizzCompanionView?) = Unit

    open fun onCompanionViewDidDisplayAd(companionView: AdswizzCompanionView?) = Unit

    open fun onCompanionViewDidFailToDisplay(companionView: AdswizzCompanionView?, description: String, failingUrl: String) = Unit

    open fun onCompanionViewOutOfContext(companionView: AdswizzCompanionView?) = Unit
}

class CompanionViewRequestParameters {
    var zoneId: String? = null
    var alwaysDisplayAds: Boolean = false
}
