/*
 * Adds a start row for the studio messenger to a given container when the app config enables it.
 * takeView inflates the row through its binding straight into the container, labels it from the
 * backend config and, on tap, opens the messenger link through the link controller.
 */
package de.brirevio.radioapp

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.databinding.ItemRadioListStudioMessangerBinding
import de.brirevio.radioapp.domain.model.StudioMessengerItem
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.messenger.MessengerLinkHandler
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator

import javax.inject.Inject

/**
 * Puts the studio messenger's start button above the channel pager when the feature is enabled; a
 * tap opens the messenger.
 */
class DefaultPagerFragmentDecorator @Inject constructor(
    private val context: Activity,
    private val backendAppConfigController: BackendAppConfigController,
    private val linkController: LinkController,
    private val appConfig: AppConfig
) : PagerFragmentDecorator {

    override fun takeView(view: ViewGroup) {
        if (!appConfig.features.studioMessengerEnabled) return

        // With attachToParent true the row is added to view at once, after its existing children,
        // so each call adds one more row.
        val binding = ItemRadioListStudioMessangerBinding.inflate(LayoutInflater.from(context), view, true)
        // A missing backend string gives an empty label rather than null.
        binding.radioListItem = StudioMessengerItem(backendAppConfigController.getString(R.string.messenger_startpage_button) ?: "")
        binding.root.setOnClickListener { linkController.open(MessengerLinkHandler.LINK_TYPE + ":") }
    }
}
