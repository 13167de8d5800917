/*
 * Defines a fixed set of string identifiers for settings events, and an annotation that limits
 * annotated String values to them. Android lint checks uses of this annotation. A String
 * parameter, field or return value marked @SettingsEvent should therefore get one of the companion
 * constants rather than a literal, even one with the same text.
 */
package de.brirevio.radioapp.settings.model

import androidx.annotation.StringDef

@StringDef(
    SettingsEvent.SETTING_AUDIO_TRACKING,
    SettingsEvent.SETTING_SUBMIT_DATA,
    SettingsEvent.SETTING_DELETE_DATA,
    SettingsEvent.SETTING_ARTIST_SUBSCRIPTION,
    SettingsEvent.SETTING_STREAM_QUALITY,
    SettingsEvent.SETTING_NAVIGATION_MESSENGER_DATA,
    SettingsEvent.SETTING_NAVIGATION_WDW_OVERLAY,
    SettingsEvent.SETTING_BOSCH_SDK_ITEM,
    SettingsEvent.SETTING_CHAT_NAME,
    SettingsEvent.SETTING_SZM_TRACKING,
    SettingsEvent.SETTING_GOOGLE_TRACKING,
    SettingsEvent.SETTING_CRASHLYTICS,
    SettingsEvent.SETTING_AUTO_PLAY_STREAM
)
annotation class SettingsEvent {
    companion object {
        const val SETTING_AUDIO_TRACKING = "SETTING_AUDIO_TRACKING"
        const val SETTING_SUBMIT_DATA = "SETTING_SUBMIT_DATA"
        const val SETTING_DELETE_DATA = "SETTING_DELETE_DATA"
        const val SETTING_ARTIST_SUBSCRIPTION = "SETTING_ARTIST_SUBSCRIPTION"
        const val SETTING_STREAM_QUALITY = "SETTING_STREAM_QUALITY"
        const val SETTING_NAVIGATION_MESSENGER_DATA = "SETTING_NAVIGATION_MESSENGER_DATA"
        const val SETTING_NAVIGATION_WDW_OVERLAY = "SETTING_NAVIGATION_WDW_OVERLAY"
        /**
         * Unlike the other values, this one lacks the SETTING_ prefix, so compare against the
         * constant and never against a string built from the name.
         */
        const val SETTING_BOSCH_SDK_ITEM = "BOSCH_SDK_ITEM"
        const val SETTING_CHAT_NAME = "SETTING_CHAT_NAME"
        const val SETTING_SZM_TRACKING = "SETTING_SZM_TRACKING"
        const val SETTING_GOOGLE_TRACKING = "SETTING_GOOGLE_TRACKING"
        const val SETTING_CRASHLYTICS = "SETTING_CRASHLYTICS"
        const val SETTING_AUTO_PLAY_STREAM = "SETTING_AUTO_PLAY_STREAM"
    }
}
