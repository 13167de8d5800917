/*
 * Builds the LinkController that routes app links for the current activity. The constructor has
 * Dagger fill the injected fields, then create() picks one of two handler sets: a small set for TV
 * UI mode, or the full phone set built around the activity's support fragment manager. Phone
 * controllers also get a listener that keeps the interstitial-aware behavior of
 * UserInteractionLinkListener and adds log output for opened, invalid, unsupported and unparsable
 * links. The activity, config and controllers all come from the ActivityComponent, so each factory
 * is tied to that component's activity.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import de.ralnelin.applinks.AppLink
import de.ralnelin.applinks.AppLinkHandler
import de.ralnelin.applinks.AppLinkListener
import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.InterstitialController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.domain.model.config.Config
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.messenger.MessengerLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.CategoryLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.ChatLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.FavoritesLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.HomeLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.LastPlayedLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.NewsLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.OpenUrlExternalLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.PlayLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.PlaylistLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.RadioPagerLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.SettingsLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.ShareLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.TelLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.UserInteractionLinkListener
import de.brirevio.radioapp.presentation.view.linkhandler.UserSettingsEditModeLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.UserSettingsLinkHandler
import de.brirevio.radioapp.presentation.view.linkhandler.WebLinkHandler
import de.brirevio.radioapp.sleeptimer.SleepTimerSettingsLinkHandler
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.tv.linkhandler.TVSettingsLinkHandler
import de.brirevio.radioapp.tv.linkhandler.TVTextDetailLinkHandler
import de.brirevio.radioapp.utils.Logger
import de.brirevio.radioapp.utils.TVUtil

import javax.inject.Inject

class LinkControllerFactory(
    activityComponent: ActivityComponent
) : Logger {

    /**
     * The lateinit fields below have no initializers, so the values that inject writes here stay
     * in place even though their declarations come after this block. Reading any of them before
     * inject runs would throw UninitializedPropertyAccessException.
     */
    init {
        activityComponent.inject(this)
    }

    @set:Inject
    lateinit var activity: Activity

    @set:Inject
    lateinit var config: Config

    @set:Inject
    lateinit var playerFrontendController: PlayerFrontendController

    @set:Inject
    lateinit var trackingController: TrackingController

    @set:Inject
    lateinit var interstitialController: InterstitialController

    @set:Inject
    lateinit var backendAppConfigController: BackendAppConfigController

    /**
     * Each call returns a new controller. The TV check comes first because the phone path casts
     * the activity to AppCompatActivity and needs its support fragment manager, which the TV
     * handlers never use.
     */
    fun create(): LinkController {
        if (TVUtil.isTvUiMode(activity)) {
            return createTVLinkController()
        }

        // Precondition: outside TV UI mode the injected activity must be an AppCompatActivity,
        // otherwise this cast throws ClassCastException.
        val appCompatActivity = activity as AppCompatActivity
        val supportFragmentManager = appCompatActivity.supportFragmentManager

        // The handlers are passed in this order along with the logging listener. Most share the
        // one support fragment manager. PlayLinkHandler, TelLinkHandler and
        // OpenUrlExternalLinkHandler get no fragment manager, and the Tel and OpenUrl handlers
        // receive only the application context.
        return LinkController(
            linkHandlers = listOf(
                HomeLinkHandler(
                    supportFragmentManager,
                    config
                ),
                // radiopager
                RadioPagerLinkHandler(
                    supportFragmentManager
                ),
                // news
                NewsLinkHandler(
                    supportFragmentManager
                ),
                // tracks list
                PlaylistLinkHandler(
                    supportFragmentManager,
                    playerFrontendController
                ),
                // chat
                ChatLinkHandler(
                    supportFragmentManager
                ),
                // last played
                LastPlayedLinkHandler(
                    supportFragmentManager
                ),
                // categories
                CategoryLinkHandler(
                    supportFragmentManager
                ),
                // web page
                WebLinkHandler(
                    supportFragmentManager
                ),
                // favorite
                FavoritesLinkHandler(
                    supportFragmentManager
                ),
                // general settings
                SettingsLinkHandler(
                    supportFragmentManager
                ),
                // messenger
                MessengerLinkHandler(
                    context = activity,
                    fragmentManager = supportFragmentManager
                ),
                // user settings
                UserSettingsLinkHandler(
                    context = activity,
                    fragmentManager = supportFragmentManager
                ),
                // user settings edit mode
                UserSettingsEditModeLinkHandler(
                    context = activity,
                    fragmentManager = supportFragmentManager
                ),
                // phone & external links
                TelLinkHandler(appCompatActivity.applicationContext),
                OpenUrlExternalLinkHandler(appCompatActivity.applicationContext, trackingController, backendAppConfigController),
                // play
                PlayLinkHandler(playerFrontendController),
                // share
                ShareLinkHandler(
                    context = activity,
                    playerFrontendController = playerFrontendController,
                    backendAppConfigController = backendAppConfigController,
                    trackingController = trackingController
                ),
                // sleeptimer
                SleepTimerSettingsLinkHandler(
                    appCompatActivity,
                    supportFragmentManager
                )
            ),
            listener = createListener()
        )
    }

    /**
     * TV mode supplies only the settings and text-detail handlers and passes no listener. Links
     * here therefore get LinkController's default listener, not the logging and interstitial
     * handling from createListener.
     */
    private fun createTVLinkController(): LinkController {
        return LinkController(
            linkHandlers = listOf(
                // tv settings
                TVSettingsLinkHandler(
                    activity
                ),
                // text detail
                TVTextDetailLinkHandler(
                    activity
                )
            )
        )
    }

    /**
     * Each override calls super first, so UserInteractionLinkListener's handling with
     * interstitialController runs before the log line. Successful opens go to info. The three
     * failure callbacks go to error with the link type and content link, or with the raw string
     * when parsing failed.
     */
    private fun createListener(): AppLinkListener = object : UserInteractionLinkListener(interstitialController) {
        override fun onOpenAppLink(appLink: AppLink, appLinkHandler: AppLinkHandler) {
            super.onOpenAppLink(appLink, appLinkHandler)
            info("onOpenAppLink: ${appLink.linkType}:${appLink.contentLink}")
        }

        override fun onInvalidAppLink(appLink: AppLink) {
            super.onInvalidAppLink(appLink)
            error("onInvalidAppLink:  ${appLink.linkType}:${appLink.contentLink}")
        }

        override fun onUnsupportedAppLink(appLink: AppLink) {
            super.onUnsupportedAppLink(appLink)
            error("onUnsupportedAppLink:  ${appLink.linkType}:${appLink.contentLink}")
        }

        override fun onParseException(appLink: String) {
            super.onParseException(appLink)
            error("onParseException App Link: $appLink")
        }
    }

}
