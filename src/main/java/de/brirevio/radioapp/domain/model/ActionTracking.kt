/*
 * Represents one analytics event: a mutable action name plus a Bundle of parameters, mostly
 * strings, with names and keys limited by the two StringDef annotations. Callers construct it with
 * an action, then add values through putParam or the putSetting and putChannel helpers, which all
 * write into the same params bundle. Play and stop actions get a creation timestamp during
 * construction, and isAudioAction lets consumers pick those out by name.
 */
package de.brirevio.radioapp.domain.model

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringDef

/**
 * Without a bundle argument each instance gets its own empty Bundle, which every put method then
 * fills in place.
 */
class ActionTracking(@ACTION var name: String, val params: Bundle = Bundle()) {
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(
        ACTION_ADD_OR_REMOVE_FAVOURITE,
        ACTION_CHANNELS_ADD_TAG_FILTER,
        ACTION_CHANGE_SETTINGS,
        ACTION_PLAYLIST_SEARCH_DATE,
        ACTION_AUDIO_PLAY,
        ACTION_AUDIO_STOP,
        ACTION_SHARE,
        ACTION_OPEN_URL
    )
    annotation class ACTION

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(
        PARAM_CHANNEL,
        PARAM_ACTION_TIMESTAMP,
        PARAM_TAG,
        PARAM_SUBSCRIBED,
        PARAM_FAVOURITE_TOPIC,
        PARAM_PLAYLIST_SEARCH_DATE,
        PARAM_PLAYLIST_SEARCH_CHANNEL,
        PARAM_SETTINGS_VALUE,
        PARAM_SETTING_TITLE,
        PARAM_CHANNEL_LINK_NAME,
        PARAM_CHANNEL_TAXONOMY,
        PARAM_ARTIST,
        PARAM_SONG_TITLE,
        PARAM_URL,
        PARAM_IS_PLAYING_ON_CAR
    )
    annotation class PARAM

    /**
     * Stores the value as given, so a null value still adds the key with a null entry; a later put
     * with the same key replaces the earlier one.
     */
    fun putParam(@PARAM parameterKey: String, parameterValue: String?) {
        params.putString(parameterKey, parameterValue)
    }

    /**
     * Booleans are kept as the strings "true" or "false", so every simple parameter reads back
     * with getString.
     */
    fun putParam(@PARAM parameterKey: String, parameterValue: Boolean) {
        params.putString(parameterKey, parameterValue.toString())
    }

    fun putSetting(settingTitle: String, value: Boolean) {
        putParam(PARAM_SETTING_TITLE, settingTitle)
        putParam(PARAM_SETTINGS_VALUE, value)
    }

    fun putSetting(settingTitle: String, value: String) {
        putParam(PARAM_SETTING_TITLE, settingTitle)
        putParam(PARAM_SETTINGS_VALUE, value)
    }

    /**
     * Writes the name and link name as strings; the taxonomy is the only parcelable value and is
     * added only when present, so its key is absent for channels without one.
     */
    fun putChannel(channel: Channel) {
        putParam(PARAM_CHANNEL, channel.name)
        putParam(PARAM_CHANNEL_LINK_NAME, channel.channelLinkName)

        val taxonomy = channel.taxonomy
        if (taxonomy != null) {
            params.putParcelable(PARAM_CHANNEL_TAXONOMY, taxonomy)
        }
    }

    /**
     * Reads the current name, so it follows later renames, unlike the timestamp, which the init
     * block adds only once at construction.
     */
    val isAudioAction: Boolean
        get() = name == ACTION_AUDIO_STOP || name == ACTION_AUDIO_PLAY

    override fun toString(): String {
        return "ActionTracking{" +
                "name='" + name + '\'' +
                ", params=" + params +
                '}'
    }

    companion object {
        const val ACTION_ADD_OR_REMOVE_FAVOURITE = "favourite"
        const val ACTION_CHANNELS_ADD_TAG_FILTER = "tagFilter"

        /**
         * The 'settings' action is fired with the following PARAMS:
         * 'title'
         * 'value'
         */
        const val ACTION_CHANGE_SETTINGS = "settings"

        const val ACTION_PLAYLIST_SEARCH_DATE = "playlist"
        const val ACTION_AUDIO_PLAY = "playChannel"
        const val ACTION_AUDIO_STOP = "stopChannel"
        const val ACTION_SHARE = "share"
        const val ACTION_OPEN_URL = "openURL"

        const val PARAM_CHANNEL = "channel"
        const val PARAM_ACTION_TIMESTAMP = "timestamp"
        const val PARAM_TAG = "tag"
        const val PARAM_SUBSCRIBED = "subscribed"
        const val PARAM_FAVOURITE_TOPIC = "topic"
        const val PARAM_PLAYLIST_SEARCH_DATE = "date"
        /**
         * Shares the key "channel" with PARAM_CHANNEL, so within one instance whichever of the two
         * is put last wins.
         */
        const val PARAM_PLAYLIST_SEARCH_CHANNEL = "channel"
        const val PARAM_SETTINGS_VALUE = "value"
        const val PARAM_SETTING_TITLE = "title"
        const val PARAM_CHANNEL_LINK_NAME = "channelId"
        const val PARAM_CHANNEL_TAXONOMY = "channelTaxonomy"
        const val PARAM_ARTIST = "artist"
        const val PARAM_SONG_TITLE = "songTitle"
        const val PARAM_URL = "URL"
        const val PARAM_IS_PLAYING_ON_CAR = "car"
    }

    init {
        if (name == ACTION_AUDIO_PLAY || name == ACTION_AUDIO_STOP) {
            // Audio actions carry the time at which they were created
            params.putString(PARAM_ACTION_TIMESTAMP, System.currentTimeMillis().toString())
        }
    }
}
