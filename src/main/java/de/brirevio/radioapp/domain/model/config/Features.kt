/*
 * Feature switches for studio messenger, artist subscriptions and chat, read by Gson; each
 * defaults to off.
 */
package de.brirevio.radioapp.domain.model.config

import com.google.gson.annotations.SerializedName

data class Features constructor(
    @SerializedName("studioMessengerEnabled")
    val studioMessengerEnabled: Boolean = false,
    @SerializedName("artistSubscriptionsEnabled")
    val isArtistSubscriptionsEnabled: Boolean = false,
    @SerializedName("chatEnabled")
    val isChatEnabled: Boolean = false
)
