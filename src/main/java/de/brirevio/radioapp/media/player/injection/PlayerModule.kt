/*
 * Builds two Dagger audio components: a streaming player named audioPlayer and a local-file player
 * named fileAudioPlayer. It also provides the MediaSessionController, which is the frontend
 * controller itself. The streaming component starts from an ExoPlayer2 module, may wrap it in a
 * Chromecast module, and then wraps the result in PrestreamPlayerModule, so that every player it
 * creates is hooked to prestream and tracking. The file component uses only the local ExoPlayer2
 * module. Both components pass notification id 1337 and differ in their action request ids.
 */
package de.brirevio.radioapp.media.player.injection

import android.app.Application

import dagger.Module
import dagger.Provides

import de.ralnelin.audio.AudioComponent
import de.ralnelin.audio.DaggerAudioComponent
import de.ralnelin.audio.MediaSessionController
import de.ralnelin.audio.MediaSessionModule
import de.ralnelin.audio.NotificationController
import de.ralnelin.audio.NotificationModule
import de.ralnelin.audio.model.AudioComponentParameters
import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.chromecast.ChromecastPlayerModule
import de.ralnelin.audio.player.chromecast.LoggingSessionManagerListener
import de.ralnelin.audio.player.exo2.ExoPlayer2Module
import de.ralnelin.controller.firebase.FirebaseCheck
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.PrestreamController
import de.ralnelin.audio.player.chromecast.ChromeCastController
import de.brirevio.radioapp.presentation.view.activity.MainActivity
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.TVUtil

import javax.inject.Named
import javax.inject.Singleton

@Module
class PlayerModule {

    /**
     * Holds the controller created while building the streaming component; it stays null before
     * that and on a TV UI or when Firebase is unavailable.
     */
    private var chromeCastController: ChromeCastController? = null

    /**
     * Runs once per module instance, so LoggingSessionManagerListener is disabled before any
     * component is built.
     */
    init {
        LoggingSessionManagerListener.enabled = false
    }

    /**
     * Creates a Chromecast controller tied to MainActivity and registers it for media session
     * callbacks, or returns null on a TV UI or when Firebase is unavailable.
     */
    fun createChromecastController(application: Application, mediaSessionController: MediaSessionController<*>): ChromeCastController? {
        return if (!TVUtil.isTvUiMode(application) && FirebaseCheck.isAvailable(application)) {
            ChromeCastController(application, MainActivity::class.java).also {
                mediaSessionController.addMediaControllerCallback(it) // Chromecast mediasession mediacallbacks
            }
        } else null
    }

    private fun provideLocalPlayerModule(application: Application): de.ralnelin.audio.PlayerModule {
        return ExoPlayer2Module(application)
    }

    @Singleton
    @Provides
    @Named("audioPlayer")
    fun provideAudioComponent(
            application: Application,
            mediaSessionController: MediaSessionController<*>,
            prestreamController: PrestreamController,
            trackingController: TrackingController
    ): AudioComponent {
        val localPlayerModule = provideLocalPlayerModule(application)

        // Chromecast wrapping happens only off TV with Firebase available; otherwise the local
        // ExoPlayer2 module is used directly.
        val playerModule = if (!TVUtil.isTvUiMode(application) && FirebaseCheck.isAvailable(application)) {
            chromeCastController = createChromecastController(application, mediaSessionController)
            ChromecastPlayerModule(localPlayerModule, chromeCastController)
        } else localPlayerModule

        // Prestream wrapping sits outermost, so whatever player the inner module creates passes
        // through its listener and tracking hooks.
        return DaggerAudioComponent
                .builder()
                .parameters(
                        AudioComponentParameters()
                )
                .playerModule(
                        PrestreamPlayerModule(
                                playerModule = playerModule,
                                prestreamController = prestreamController,
                                trackingController = trackingController
                        )
                )
                .notificationModule(NotificationModule(provideNotificationController(application, 1337, 1338)))
                .mediaSessionModule(MediaSessionModule(mediaSessionController))
                .build()
    }

    @Singleton
    @Provides
    @Named("fileAudioPlayer")
    fun provideFileAudioComponent(application: Application): AudioComponent {
        // Passes true to AudioComponentParameters, unlike the default parameters of the streaming
        // component, and a null session callback extension instead of the frontend controller; it
        // has no prestream or tracking hooks.
        return DaggerAudioComponent
                .builder()
                .parameters(
                        AudioComponentParameters(
                                true
                        )
                )
                .playerModule(provideLocalPlayerModule(application))
                .notificationModule(NotificationModule(provideNotificationController(application, 1337, 1339)))
                .mediaSessionModule(MediaSessionModule(mediasessionCallbackExtension = null))
                .build()
    }

    /**
     * The frontend controller doubles as the MediaSessionController; the cast throws
     * ClassCastException if the bound implementation is not one.
     */
    @Provides
    @Singleton
    fun provideMediaSessionController(playerFrontendController: PlayerFrontendController): MediaSessionController<*> =
            playerFrontendController as MediaSessionController<*>

    private fun provideNotificationController(application: Application, notificationId: Int, actionRequestId: Int)
            : NotificationController {
        return NotificationController(application, notificationId, actionRequestId)
    }

    /**
     * Decorates another player module: each player it creates gets the prestream controller as a
     * listener and is reported to the tracking controller before being returned.
     */
    inner class PrestreamPlayerModule(private val playerModule: de.ralnelin.audio.PlayerModule,
                                      private val prestreamController: PrestreamController,
                                      private val trackingController: TrackingController)
        : de.ralnelin.audio.PlayerModule() {
        override fun createPlayer(): AudioPlayer {
            return playerModule.createPlayer().also {
                it.addListener(prestreamController)
                trackingController.audioPlayerCreated(it)
            }
        }
    }
}
