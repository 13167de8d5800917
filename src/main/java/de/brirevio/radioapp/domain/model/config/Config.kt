package de.brirevio.radioapp.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * The class has no declared constructor and every property is initialized, so Gson keeps these
 * values for missing keys: every flag false, baseUrl empty.
 */
class Config {
    /**
     * Flag value to determine whether to show the channel list or not in the tool bar.
     */
    @SerializedName("hasChannelListInToolbar")
    var isHasChannelListInToolbar = false

    /**
     * Flag value to determine whether to show the player in pager or not.
     */
    @SerializedName("hasPagerPlayer")
    var isHasPagerPlayer = false

    /**
     * Flag value to show main player controls in Home screen.
     */
    @SerializedName("showMainPlayerControlsInHome")
    var isShowMainPlayerControlsInHome = false

    /**
     * Flag value to use title in Home screen.
     */
    @SerializedName("useTitleInHome")
    var useTitleInHome = false

    /**
     * The base url.
     */
    @SerializedName("baseUrl")
    var baseUrl = ""
}
