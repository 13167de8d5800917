/*
 * Builds the settings item list for the favorites mode from three helpers inherited from
 * BaseSettingsItemFactory, and SettingsItemFactoryModule binds it under that mode's name. The
 * injected controllers and settings are passed to the base constructor and also override the base
 * members of the same names.
 */
package de.brirevio.radioapp.settings.factory

import android.app.Application

import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.ChatController
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.wdw.WrongDirectionController

import javax.inject.Inject

class ArtistSubscriptionItemFactory @Inject constructor(
    val application: Application,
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
            addHeader()
            addArtistSubscriptionItems()
            addFooter()
        }

}
