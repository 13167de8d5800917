/*
 * Advertising settings read by Gson: an optional AdMob init key and Adswizz identifiers read from
 * the JSON key adswizz.
 */
package de.brirevio.radioapp.domain.model.config

import com.google.gson.annotations.SerializedName

data class AdvertisingConfig constructor(
    val admobInitKey: String? = null,
    @SerializedName("adswizz")
    val adswizzConfig: AdswizzConfig = AdswizzConfig()
) {
    /**
     * Every Adswizz identifier defaults to an empty string rather than null.
     */
    data class AdswizzConfig constructor(
        @SerializedName("installationId")
        val installationId: String = "",
        @SerializedName("playerId")
        val playerId: String = "",
        @SerializedName("companionAdId")
        val companionAdId: String = "",
    )
}
