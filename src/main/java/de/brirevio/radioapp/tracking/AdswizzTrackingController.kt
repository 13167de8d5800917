/*
 * Sets up the AdswizzSDK for audio ad tracking and keeps it in step with the user's audio-tracking
 * consent. Construction injects dependencies, writes the stored consent into the SDK config,
 * initialises the SDK, configures companion ads and a playback session, and then listens to the
 * activity lifecycle. The session config decorates stream URLs and reports playback position from
 * the latest AudioPlayer, which is held weakly. Enabling, disabling or onConsentChanged re-reads
 * consent and pushes the updated config to the SDK. Resuming and pausing MainActivity attach and
 * detach the companion ad view.
 */
package de.brirevio.radioapp.tracking

import android.app.Activity
import com.adswizz.sdk.AdswizzPlaybackSessionConfiguration
import com.adswizz.sdk.AdswizzSDK
import com.adswizz.sdk.AdswizzSDKConfig
import com.adswizz.sdk.AdswizzSDKServer
import com.adswizz.sdk.MetadataConnectionListener
import com.adswizz.sdk.MetadataItem
import com.adswizz.sdk.companionView.AdswizzCompanionView
import com.adswizz.sdk.companionView.CompanionViewRequestParameters
import com.adswizz.sdk.debug.LoggingBehavior
import com.adswizz.sdk.player.AdswizzSimpleMediaPlayer
import de.ralnelin.android.logger.debug
import de.ralnelin.audio.player.AudioPlayer
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.presentation.view.activity.MainActivity
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController
import java.lang.ref.WeakReference

class AdswizzTrackingController(
    val appComponent: AppComponent,
    val config: AdvertisingConfig.AdswizzConfig,
    val sdkConfig: AdswizzSDKConfig
) : SettingsAwareTrackingController(AppSettings.KEY_CONSENT_AUDIO_TRACKING_GRANTED) {

    /**
     * Held weakly so that this controller does not keep a released player alive.
     */
    private var audioPlayer: WeakReference<AudioPlayer?> = WeakReference(null)

    private val playbackSessionConfig: AdswizzPlaybackSessionConfiguration
    private val companionPresenter = AdswizzCompanionPresenter()

    init {
        // This must run first, because appSettings and application are read right after it.
        appComponent.inject(this)

        AdswizzSDK.addLoggingBehavior(LoggingBehavior.INFORMATIONAL)
        AdswizzSDK.addLoggingBehavior(LoggingBehavior.ERRORS)

        val server = AdswizzSDKServer.createHTTPServer("cpd.deliveryengine.Adswizz.com")
        // Consent is written into sdkConfig before init, so the SDK starts with the stored choice.
        this.updateConsentWasGranted()
        AdswizzSDK.init(
            this.application,
            this.config.installationId,
            this.config.playerId,
            server,
            this.sdkConfig
        )

        val companionParams = CompanionViewRequestParameters()
        companionParams.zoneId = this.config.companionAdId
        // Companion ads are requested for the configured zone, with alwaysDisplayAds turned off.
        companionParams.alwaysDisplayAds = false
        AdswizzSDK.setCompanionViewRequestParameters(companionParams)

        this.playbackSessionConfig = AdswizzPlaybackSessionConfiguration()
        this.playbackSessionConfig.player = object : AdswizzSimpleMediaPlayer() {
            override fun getCurrentPosition(): Long {
                // Position comes from the current player, or 0 when no player was created or it
                // has already been collected.
                return this@AdswizzTrackingController.audioPlayer.get()?.currentPosition ?: 0L
            }
        }
        // Both callbacks only log what the SDK sends, and null payloads are ignored.
        this.playbackSessionConfig.listener = object :
            MetadataConnectionListener {
            override fun onMetadata(list: MutableList<MetadataItem>?) {
                list?.forEach {
                    debug("AdswizzSDK Metadata: key=[${it.key}] value=[${it.value}] position=[${it.position}]")
                }
            }

            override fun onReceivedDetailsInfo(map: MutableMap<String, String>?) {
                map?.forEach { item ->
                    debug("AdswizzSDK DetailsInfo: key=[${item.key}] value=[${item.value}]")
                }
            }
        }
        this.playbackSessionConfig.enableLiveReporting = true

        this.registerActivityLifecycle()
    }

    fun updateConsentWasGranted() {
        // When no consent is stored, sdkConfig keeps whatever gdprConsentValue it already had.
        if (!this.appSettings.contains(settingsKey)) {
            return
        }
        this.sdkConfig.gdprConsentValue =
            if (this.appSettings.audioTrackingConsentAccepted) {
                AdswizzSDKConfig.GDPRConsent.GRANTED
            } else {
                AdswizzSDKConfig.GDPRConsent.DENIED
            }
    }

    override fun audioPlayerCreated(player: AudioPlayer) {
        super.audioPlayerCreated(player)
        this.audioPlayer = WeakReference(player)
    }

    override fun interceptAudioStreamUrl(playStartupData: PlayStartupData, streamUrl: String): String {
        // If decorateURL returns null, the undecorated URL is played instead.
        return AdswizzSDK.decorateURL(streamUrl, playbackSessionConfig)
            ?: streamUrl
    }

    override fun enabled() {
        super.enabled()
        this.onConsentChanged()
    }

    override fun disabled() {
        super.disabled()
        this.onConsentChanged()
    }

    fun onConsentChanged() {
        this.updateConsentWasGranted()
        // Pushes the updated sdkConfig to the already initialised SDK.
        AdswizzSDK.setAdswizzSDKConfig(this.sdkConfig)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity is MainActivity) {
            // Pausing MainActivity detaches the companion view, so the presenter holds no
            // reference to it.
            this.companionPresenter.destroyView()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity is MainActivity) {
            // Each resume looks the view up again. If the layout lacks it, findViewById yields
            // null and initView only clears the stored reference.
            this.companionPresenter.initView(activity.findViewById<AdswizzCompanionView>(R.id.adswizzCompanionView))
        }
    }
}
