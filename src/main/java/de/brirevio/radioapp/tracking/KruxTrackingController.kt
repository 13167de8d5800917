/*
 * Forwards screen views and audio actions to KruxEventAggregator as page views, and adds query
 * parameters to audio stream URLs. The constructor injects its dependencies, reads the tracking
 * config and initializes the aggregator. The aggregator's segment callback stores the segment
 * string, and the injected advertising-id observable is fed into a BehaviorSubject. Tracking calls
 * run only while enabled() has set the flag. When no advertising id is cached yet, each event
 * waits for the subject's first emission. Play and stop actions update a shared send state, which
 * later action events report in their user attributes.
 */
package de.brirevio.radioapp.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle

import com.krux.androidsdk.aggregator.KruxEventAggregator
import com.krux.androidsdk.aggregator.KruxSegments

import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.Taxonomy
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger
import de.brirevio.radioapp.utils.appendQuery

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

class KruxTrackingController(appComponent: AppComponent) : SettingsAwareTrackingController(AppSettings.KEY_KRUX_TRACKING), TrackingController, Logger {

    override val loggerTag: String = "kruxTracking"

    /**
     * Falls back to an empty string when the config has no domain; kruxSite stays nullable.
     */
    private val kruxDomain: String
    private val kruxSite: String?

    @Inject
    @field:Named("androidAdvertisementId")
    lateinit var advertisementIdObservable: Observable<String>

    /**
     * Caches the latest advertising id so tracking and URL code can read it synchronously; it has
     * no value until the injected observable emits.
     */
    val advertisementIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val disposable = CompositeDisposable()

    /**
     * Starts as "init" and is changed only by trackAction for names found in kpaCpdSendStateMap.
     */
    private var kpaCpdSend = KPA_CPD_SEND_INIT

    private val kpaCpdSendStateMap = mapOf(
            ActionTracking.ACTION_AUDIO_PLAY to KPA_CPD_SEND_PLAY,
            ActionTracking.ACTION_AUDIO_STOP to KPA_CPD_SEND_STOP)

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Written by the aggregator's segment callback and null until that callback runs; shared by
     * URL interception and user attributes.
     */
    private var segments: String? = null
    private var enabled = false

    var consentChangeDisposable: Disposable? = null

    init {
        // Must run first: appConfig and advertisementIdObservable are lateinit, so reading them
        // before injection would throw.
        appComponent.inject(this)

        applyOptOutSettings()

        val siteId = appConfig.tracking.kruxIdentifier
        this.kruxDomain = appConfig.tracking.kruxDomain ?: ""
        this.kruxSite = appConfig.tracking.kruxSite

        // The callback keeps the segment string as given, including null, so appendSegments and
        // userAttributes see the latest delivery.
        KruxEventAggregator.initialize(application, siteId, object : KruxSegments {
            override fun getSegments(segmentString: String?) {
                segments = segmentString
                if (appSettings.audioTrackingConsentAccepted) {
                    onConsentChanged(appSettings.audioTrackingConsentAccepted)
                }
            }

        }, false, KruxConsentCallbackImpl())

        onConsentChanged(true)

        registerActivityLifecycle()

        // Each emitted id is pushed into the subject, so a later id replaces the cached one; the
        // subscription is held in disposable.
        disposable.add(advertisementIdObservable.subscribe { res ->
            advertisementIdSubject.onNext(res)
        })
    }

    /**
     * Parameters are added in a fixed order: consent flag, then the advertising id (empty when
     * unknown), then segments only when they are non-null.
     */
    override fun interceptAudioStreamUrl(playStartupData: PlayStartupData, streamUrl: String): String {
        // append consent information to stream url
        return streamUrl.appendConsentAcceptedToUrl().appendAdvertisementId().appendSegments()
    }

    private fun String.appendConsentAcceptedToUrl(): String {
        return appendQuery("aw_0_req.gdpr", if (appSettings.audioTrackingConsentAccepted) "true" else "false")
    }

    private fun String.appendAdvertisementId(): String {
        return appendQuery("aw_0_1st.kuid", advertisementIdSubject.value ?: "")
    }

    private fun String.appendSegments(): String {
        return segments?.let { segments ->
            appendQuery("aw_0_1st.ksg", segments)
        } ?: this
    }

    override fun trackScreen(screenTracking: ScreenTracking) {
        if (!enabled) return
        // wait for the advertisement id if it is not known yet
        advertisementIdSubject.value.let { adid ->
            if (adid.isNullOrEmpty()) {
                // A BehaviorSubject replays its current value, so if the cached id is an empty
                // string, take(1) fires at once and the event is sent with that empty id; a null
                // value instead waits for the next emission.
                advertisementIdSubject.take(1).subscribe { adid ->
                    KruxEventAggregator.trackPageView(screenTracking.screenName, pageAttributes(screenTracking), userAttributes(adid))
                }
            } else {
                KruxEventAggregator.trackPageView(screenTracking.screenName, pageAttributes(screenTracking), userAttributes(adid))
            }
        }
    }

    override fun trackAction(action: ActionTracking) {
        if (!enabled) return
        // Only play and stop names change the send state; every other action keeps the previous
        // one.
        kpaCpdSendStateMap[action.name]?.let {
            kpaCpdSend = it
        }

        advertisementIdSubject.value.let {
            if (it.isNullOrEmpty()) {
                // kpaCpdSend is captured now, so a later play or stop does not change the value
                // sent here.
                val sendState = kpaCpdSend
                advertisementIdSubject.take(1).subscribe { adid ->
                    KruxEventAggregator.trackPageView(action.name, actionAttributes(action), userAttributes(adid, sendState))
                }
            } else {
                // Uses the state already updated above, so a play action is itself reported as
                // "play".
                KruxEventAggregator.trackPageView(action.name, actionAttributes(action), userAttributes(it, kpaCpdSend))
            }
        }
    }

    /**
     * Re-applies consent after the flag changes; the same happens in disabled().
     */
    override fun enabled() {
        enabled = true
        onConsentChanged()
    }

    override fun disabled() {
        enabled = false
        onConsentChanged()
    }

    private fun onConsentChanged() {
        // Does nothing until the setting for this controller's key has been stored.
        if (!appSettings.contains(settingsKey)) return
        onConsentChanged(appSettings.audioTrackingConsentAccepted)
    }

    private fun onConsentChanged(consentAccepted: Boolean) {
        consentChangeDisposable?.dispose()
        consentChangeDisposable = advertisementIdSubject.subscribe {
            consentChangeDisposable?.dispose()
        }
    }

    private fun getIdParameters(advertisementId: String): Bundle {
        val bundle = Bundle()
        bundle.putString("idv", advertisementId)
        bundle.putString("dt", "aaid")
        bundle.putString("idt", "device")
        return bundle
    }

    private fun addPolicyRegimeParameter(attributes: Bundle) {
        attributes.putString("pr", "gdpr")
    }

    /**
     * One consent flag is written to five keys, while "re" is always 0; for example, declined
     * consent yields six zeros.
     */
    private fun getConsentAttributes(consentAccepted: Boolean): Bundle {
        val bundle = Bundle()
        val intVal = if (consentAccepted) 1 else 0

        bundle.putInt("dc", intVal)
        bundle.putInt("cd", intVal)
        bundle.putInt("tg", intVal)
        bundle.putInt("al", intVal)
        bundle.putInt("sh", intVal)
        bundle.putInt("re", 0)

        return bundle
    }

    /**
     * Returns null when the service is unavailable or no network is active, and putStringIfNotNull
     * then omits the connection type key.
     */
    private fun getCurrentDeviceConnectionType(): String? {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.typeName
    }

    private fun commonPageTrackingAttributes(): Bundle {
        return Bundle().apply {
            putString("_kpa_page_meta_ab", "off")
            putString("_kpa_page_meta_ts", System.currentTimeMillis().toString())

        }
    }


    /**
     * sendState defaults to "init", so screen views always report "init" and only trackAction
     * passes the current state.
     */
    private fun userAttributes(aaid: String, sendState: String = KPA_CPD_SEND_INIT): Bundle {
        return Bundle().apply {
            putString("_kpa_domain", kruxDomain)
            putString("_kpa_cpd_status", "App_live")
            putString("_kpa_cpd_send", sendState)
            putString("_kua_user_listenerid", aaid)

            segments?.let {
                if (it.isNotEmpty()) {
                    putString("_kua_user_status", it)
                    // Counts comma-separated entries, so "a,b,c" gives "3".
                    putString("_kpa_user_status_length", it.split(",").size.toString())
                }
            }

            putStringIfNotNull("_kua_user_connection_type", getCurrentDeviceConnectionType())
            // Total bytes received across all interfaces as reported by TrafficStats, written as a
            // decimal string.
            putString("_kua_user_connection_down", TrafficStats.getTotalRxBytes().toString())
            putString("_kua_user_product", Build.MODEL)
            putString("_kua_user_product_sub", Build.ID)
            // The same default-locale language code is written under both keys.
            Locale.getDefault().language.let {
                putString("_kua_user_languages", it)
                putString("_kua_user_oslanguages", it)
            }
            putString("_kua_user_screen", userScreenSize())
        }

    }

    private fun pageAttributes(screenTracking: ScreenTracking): Bundle {
        // Starts from the common attributes and uses the screen name for both the heading and the
        // title.
        return commonPageTrackingAttributes().apply {
            putString("_kpa_page_meta_h1", screenTracking.screenName)
            putString("_kpa_page_meta_title", screenTracking.screenName)
            putString("_kpa_page_meta_ab", "off")
            putString("_kpa_page_meta_ts", System.currentTimeMillis().toString())
        }
    }

    private fun actionAttributes(action: ActionTracking): Bundle {
        return commonPageTrackingAttributes().apply {
            if (action.isAudioAction) {
                val channel = action.params.getString(ActionTracking.PARAM_CHANNEL)
                val channelId = action.params.getString(ActionTracking.PARAM_CHANNEL_LINK_NAME)
                val ts = action.params.getString(ActionTracking.PARAM_ACTION_TIMESTAMP)
                // A string template is never null, so these keys are always written; a null site
                // or channel appears as the text "null", e.g. "null_Channel".
                putStringIfNotNull("_kpa_stream_name", "${kruxSite}_$channel")
                putStringIfNotNull("_kpa_stream_id", "${kruxSite}_$channelId")

                // Only stop and play add further keys; other audio actions carry just the stream
                // name and id.
                when (action.name) {

                    ActionTracking.ACTION_AUDIO_STOP -> {
                        putStringIfNotNull("_kua_user_stream_stop", ts)
                        putStringIfNotNull("_kua_user_stream_name_stop", "${channel}_/_$ts")
                        putStringIfNotNull("_kua_user_stream_id_stop", "${channelId}_/_$ts")
                    }

                    ActionTracking.ACTION_AUDIO_PLAY -> {
                        putStringIfNotNull("_kua_user_stream_play", ts)
                        putStringIfNotNull("_kua_user_stream_name_play", "${channel}_/_$ts")
                        putStringIfNotNull("_kua_user_stream_id_play", "${channelId}_/_$ts")

                        // The taxonomy is optional; when present, its tracking id and four tiers
                        // are written under both the stream and page prefixes, and null tiers are
                        // skipped.
                        val taxonomy: Taxonomy? = action.params.getParcelable<Taxonomy>(ActionTracking.PARAM_CHANNEL_TAXONOMY)

                        taxonomy?.let {
                            putStringIfNotNull("_kpa_stream_meta_taxonomy_id", it.getTrackingId())
                            putStringIfNotNull("_kpa_meta_taxonomy_id", it.getTrackingId())

                            putStringIfNotNull("_kpa_meta_taxonomy_1", it.tier1)
                            putStringIfNotNull("_kpa_meta_taxonomy_2", it.tier2)
                            putStringIfNotNull("_kpa_meta_taxonomy_3", it.tier3)
                            putStringIfNotNull("_kpa_meta_taxonomy_4", it.tier4)

                            putStringIfNotNull("_kpa_stream_meta_taxonomy_1", it.tier1)
                            putStringIfNotNull("_kpa_stream_meta_taxonomy_2", it.tier2)
                            putStringIfNotNull("_kpa_stream_meta_taxonomy_3", it.tier3)
                            putStringIfNotNull("_kpa_stream_meta_taxonomy_4", it.tier4)

                        }

                    }

                }

            }
        }
    }


    /**
     * Uses the current display metrics, e.g. "1080x1920".
     */
    private fun userScreenSize(): String {
        val res = application.resources
        val w = res.displayMetrics.widthPixels
        val h = res.displayMetrics.heightPixels
        return "${w}x${h}"
    }

    companion object {
        private const val KPA_CPD_SEND_INIT = "init"
        private const val KPA_CPD_SEND_PLAY = "play"
        private const val KPA_CPD_SEND_STOP = "stop"
    }

}
