/*
 * Removes any existing usid query parameter from the stream URL and appends a new one, chosen from
 * the backend app config by the stream-quality setting; playStartupData is not read.
 */
package de.brirevio.radioapp.tracking

import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.appendQuery
import de.brirevio.radioapp.utils.removeQuery

class DefaultAudioStreamInterceptor(
    val appSettings: AppSettings,
    val backendAppConfigController: BackendAppConfigController
) : TrackingController {

    override fun interceptAudioStreamUrl(
        playStartupData: PlayStartupData,
        streamUrl: String
    ): String {
        var url = streamUrl
        url = url.removeQuery("usid")
        // A true streamquality setting selects the usid's hd value and false selects sd, so
        // toggling quality changes only this parameter.
        val quality = if (appSettings.streamquality) {
            backendAppConfigController.usid().hd
        } else {
            backendAppConfigController.usid().sd
        }
        url = url.appendQuery("usid", quality)

        return url
    }
}
