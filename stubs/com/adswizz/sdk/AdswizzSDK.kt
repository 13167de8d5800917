// Stand-in for the AdsWizz audio ad SDK (com.adswizz.sdk), not rebuilt: takes the calls and logs them, asks for
// no ad, and leaves stream URLs undecorated.
package com.adswizz.sdk

import android.content.Context
import android.util.Log
import com.adswizz.sdk.companionView.CompanionViewRequestParameters
import com.adswizz.sdk.debug.LoggingBehavior
import com.adswizz.sdk.player.AdswizzSimpleMediaPlayer

object AdswizzSDK {
    private const val TAG = "AdswizzSDK"

    fun addLoggingBehavior(behavior: LoggingBehavior) {
        Log.i(TAG, "addLoggingBehavior($behavior)")
    }

    fun init(context: Context, installationId: String, playerId: String, server: AdswizzSDKServer, config: AdswizzSDKConfig) {
        Log.i(TAG, "init(installationId=$installationId, playerId=$playerId, server=${server.host}, gdpr=${config.gdprConsentValue})")
    }

    fun setCompanionViewRequestParameters(parameters: CompanionViewRequestParameters) {
        Log.i(TAG, "setCompanionViewRequestParameters(zoneId=${parameters.zoneId})")
    }

    fun setAdswizzSDKConfig(config: AdswizzSDKConfig) {
        Log.i(TAG, "setAdswizzSDKConfig(gdpr=${config.gdprConsentValue})")
    }

    /**
     * No ad goes into the stream: the URL comes back unchanged.
     */
    fun decorateURL(url: String, configuration: AdswizzPlaybackSessionConfiguration): String? {
        Log.i(TAG, "decorateURL($url)")
        return url
    }

    fun onPlay(url: String) {
        Log.i(TAG, "onPlay($url)")
    }

    fun onStop() {
        Log.i(TAG, "onStop()")
    }
}

class AdswizzSDKConfig {
    enum class GDPRConsent { GRANTED, DENIED }

    var gdprConsentValue: GDPRConsent? = null
}

class AdswizzSDKServer private constructor(val host: String) {
    companion object {
        fun createHTTPServer(host: String) = AdswizzSDKServer(host)
    }
}

class AdswizzPlaybackSessionConfiguration {
    var player: AdswizzSimpleMediaPlayer? = null
    var listener: MetadataConnectionListener? = null
    var enableLiveReporting: Boolean = false
}

interface MetadataConnectionListener {
    fun onMetadata(list: MutableList<MetadataItem>?)

    fun onReceivedDetailsInfo(map: MutableMap<String, String>?)
}

class MetadataItem(val key: String, val value: String, val position: Long)
