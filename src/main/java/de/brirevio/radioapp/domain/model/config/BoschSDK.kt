/*
 * Bosch SDK settings: a fleet id, a privacy URL and separate staging and production environments
 * with push registration data; createPushConfig turns one chosen environment into a PushConfig.
 */
package de.brirevio.radioapp.domain.model.config

import com.bosch.wdw.PushConfig
import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * Bosch SDK configuration parameters
 */
data class BoschSDK constructor(
    @SerializedName("fleetId")
    val fleetId: String = "",
    @SerializedName("dataPrivacyUrl")
    val dataPrivacyUrl: String = "",
    @SerializedName("staging")
    val staging: Environment = Environment(),
    @SerializedName("production")
    val production: Environment = Environment()
) {
    data class Environment constructor(
        @SerializedName("pushRegistrationUrl")
        val pushRegistrationUrl: String = "",
        @SerializedName("variationId")
        val variationId: String = "",
        @SerializedName("secretId")
        val secretId: String = ""
    )

    companion object {
        fun createPushConfig(environment: Environment): PushConfig {
            // java.net.URI throws URISyntaxException when pushRegistrationUrl is not a valid URI,
            // so a bad configuration fails here.
            return PushConfig(
                URI(environment.pushRegistrationUrl),
                environment.variationId, environment.secretId
            )
        }
    }
}
