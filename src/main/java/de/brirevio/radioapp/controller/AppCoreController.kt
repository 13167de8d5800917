/*
 * Contract for application startup state: a creation hook that takes the RadioApplication, plus
 * read-only initialization flags.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.monitoring.IMediaApplicationMonitorStatus
import de.brirevio.radioapp.RadioApplication

interface AppCoreController {

    fun onCreateApplication(radioApplication: RadioApplication)

    val isChannelsInitialized: Boolean

    val isChannelCategoriesInitialized: Boolean

    /**
     * Writable, unlike the initialization flags, so callers can mark startup as handled.
     */
    var isAppStartupHandled: Boolean

    var mediaApplicationMonitor: IMediaApplicationMonitorStatus?

    val isAdvertisementConfigInitialized: Boolean

}
