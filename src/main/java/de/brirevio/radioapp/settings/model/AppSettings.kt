/*
 * Keeps the app's settings in one private SharedPreferences file. Flags, counters and ids are
 * delegated properties built on Preference, each with a default for its key. The user settings
 * object is stored as a JSON string through Gson. Callers can also read a flag by its raw key, or
 * observe changes to it as an RxJava stream.
 */
package de.brirevio.radioapp.settings.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import de.brirevio.radioapp.domain.model.settings.UserSettings
import de.brirevio.radioapp.utils.Preference
import de.brirevio.radioapp.utils.PreferencesProvider
import de.brirevio.radioapp.utils.RxPreferences

import io.reactivex.Observable

class AppSettings(internal var context: Context): PreferencesProvider {

    /**
     * Opened on first access only, so the context is not used until a preference is read or
     * written; MODE_PRIVATE keeps the file to this app.
     */
    override val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Each delegate gets this provider, its key, the default for that key and a class; in every
     * line below, that class matches the default's type.
     */
    var streamquality by Preference(this, KEY_STREAM_QUALITY, false, Boolean::class)
    var szmTrackingEnabled by Preference(this, KEY_SZM_TRACKING, true, Boolean::class)
    var firebaseTrackingEnabled by Preference(this, KEY_FIREBASE_TRACKING, true, Boolean::class)
    var crashlyticsEnabled: Boolean by Preference(this, KEY_CRASHLYTICS, true, Boolean::class)
    var startupDialogPageIndex: Int by Preference(this, KEY_STARTUP_DIALOG_PAGE, 0, Int::class)
    var rmsListenerId: String by Preference(this, RMS_LISTENER_ID, "", String::class)
    var videoplazaClientUid: String by Preference(this, VIDEOPLAZA_CLIENT_UID, "", String::class)
    var autoStartStreamEnabled: Boolean by Preference(this, KEY_AUTO_START_STREAM, false, Boolean::class)
    var notificationNumber: Int by Preference(this, NOTIFICATION_NUMBER, 0, Int::class)
    var pushReceiveAll: Boolean by Preference(this, PUSH_RECEIVEALL, true, Boolean::class)
    var chatUserNickname: String by Preference(this, CHAT_USER_NICKNAME, "", String::class)
    var dataPrivacyForBoschSdkAccepted: Boolean by Preference(this, KEY_BOSCH_SDK_AGB_ACCEPTED, false, Boolean::class)
    var wrongDirectionSawOngoingScreenEnabled by Preference(this, KEY_BOSCH_SDK_WDW_ONGOING_SCREEN, false, Boolean::class)
    /**
     * This key is also exposed as KEY_KRUX_TRACKING, so isTrackingEnabled(KEY_KRUX_TRACKING) reads
     * this same stored value.
     */
    var audioTrackingConsentAccepted: Boolean by Preference(
        this,
        KEY_CONSENT_AUDIO_TRACKING_GRANTED,
        true,
        Boolean::class
    )
    /**
     * Every read parses the stored JSON again and returns a new object, so changing its fields
     * stores nothing; assign the whole object back to persist it.
     */
    var userSettings: UserSettings
        get() = deserialize(sharedPreferences, KEY_USERSETTINGS) {
            UserSettings(
                "",
                "",
                "",
                "",
                false
            )
        }
        set(userSetting) = serialize(sharedPreferences, KEY_USERSETTINGS, userSetting)




    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    /**
     * Defaults to true, so a key never written counts as enabled; booleanPreferenceObservable uses
     * false for a missing key instead.
     */
    fun isTrackingEnabled(preferencesKey: String): Boolean {
        return sharedPreferences.getBoolean(preferencesKey, true)
    }

    /**
     * Keeps only change events whose key matches, then reads the value again from the emitted
     * preferences.
     */
    fun booleanPreferenceObservable(preferencesKey: String): Observable<Boolean> {
        return RxPreferences.create(sharedPreferences)
            .filter { it.second == preferencesKey }
            .map { it.first!!.getBoolean(preferencesKey, false) }
    }

    // Falls back to init() when nothing usable is stored or the stored JSON can't be read
    private fun <T : Parcelable> deserialize(
        preferences: SharedPreferences, key: String, init: () -> T
    ): T =
        try {
            // A stored value that Gson cannot parse, or that parses to null and trips the !!, ends
            // in the catch below.
            preferences.getString(key, "")?.let { value ->
                gson.fromJson<T>(value, object : TypeToken<UserSettings>() {}.type)!!
            } ?: init()
        } catch (e: Throwable) {
            // Catching Throwable also covers the NullPointerException from !!, so an unreadable
            // entry reaches the getter's caller as the default, not as an error.
            init()
        }

    private fun <T : Parcelable> serialize(
        preferences: SharedPreferences, key: String, data: T
    ) = edit(preferences) {
        it.putString(key, gson.toJson(data))
    }

    private inline fun edit(
        preferences: SharedPreferences, operation: (SharedPreferences.Editor) -> Unit
    ) {
        // The put runs inside also() before apply(), so it lands in the same edit; apply() updates
        // memory at once and writes to disk in the background.
        preferences.edit().also(operation).apply()
    }

    /**
     * Created once per instance and shared by serialize and deserialize.
     */
    private val gson: Gson = GsonBuilder().create()

    companion object {

        const val PREFERENCES_NAME = "app_settings"
        const val KEY_STREAM_QUALITY = "streamquality"
        const val KEY_SZM_TRACKING = "szmtrackingenabled"
        const val KEY_FIREBASE_TRACKING = "googletrackingenabled"
        const val KEY_CONSENT_AUDIO_TRACKING_GRANTED = "audiotracking_granted"
        // An alias, not a separate key: both names read and write the same entry.
        const val KEY_KRUX_TRACKING = KEY_CONSENT_AUDIO_TRACKING_GRANTED
        const val KEY_CRASHLYTICS = "crashlytics_enabled"
        const val KEY_STARTUP_DIALOG_PAGE = "startup_dialog_page"
        const val RMS_LISTENER_ID = "rms_listener_id"
        const val VIDEOPLAZA_CLIENT_UID = "videoplaza_client_uid"
        const val KEY_USERSETTINGS = "user-settings"
        const val KEY_AUTO_START_STREAM = "auto.start.stream"
        // Private, so callers outside this class reach this key only through notificationNumber.
        private const val NOTIFICATION_NUMBER = "notification_number"
        const val PUSH_RECEIVEALL = "push_receiveall"
        const val CHAT_USER_NICKNAME = "chat_user_nickname"
        const val KEY_BOSCH_SDK_AGB_ACCEPTED = "boschsdk-agb"
        const val KEY_BOSCH_SDK_WDW_ONGOING_SCREEN = "wdwongoing"
    }

}
