/*
 * Builds the settings item list for the default mode, which SettingsItemFactoryModule binds under
 * that mode's name. createItems appends the output of inherited helpers in a fixed order, and the
 * injected AppConfig decides whether a messenger navigation link appears between the stream items
 * and the chat item.
 */
package de.brirevio.radioapp.settings.factory

import android.app.Application

import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.ChatController
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.wdw.WrongDirectionController

import javax.inject.Inject

class DefaultSettingsItemFactory @Inject constructor(
    val application: Application,
    val appConfig: AppConfig,
    override val appSettings: AppSettings,
    override val backendAppConfigController: BackendAppConfigController,
    override val wrongDirectionController: WrongDirectionController,
    override val chatController: ChatController,
    override val artistSubscriptionController: ArtistSubscriptionController
) : BaseSettingsItemFactory(
    appSettings = appSettings,
    backendAppConfigController = backendAppConfigController,
    wrongDirectionController = wrongDirectionController,
    chatController = chatController,
    artistSubscriptionController = artistSubscriptionController
) {

    override fun createItems(): List<Any> =
        mutableListOf<Any>().apply {
            addBoschSdkItem()
            addHeader()
            addHeadline(R.string.settings_headline_stream)
            addStreamQualityItem()
            addAutoPlayStreamItem()
            // With studioMessengerEnabled false, neither the separator nor the link is added, so
            // the auto play item is followed directly by the chat item.
            if (appConfig.features.studioMessengerEnabled) {
                addSeparator()
                addNavigationLink(
                    event = SettingsEvent.SETTING_NAVIGATION_MESSENGER_DATA,
                    text = R.string.settings_item_link_messenger
                )
            }
            addChatItem()
            addTrackingComponent()
            addFooter()
        }
}
