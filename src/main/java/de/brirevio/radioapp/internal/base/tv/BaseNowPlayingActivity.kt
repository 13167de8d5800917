/*
 * Base for now-playing screens. On creation it gets its player, advertisement, song-info and
 * tracking dependencies from the activity graph. It then reports a modal-player screen view that
 * carries the launch intent's extras.
 */
package de.brirevio.radioapp.internal.base.tv

import android.os.Bundle
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.InterstitialController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.internal.base.BaseActivity
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter
import de.brirevio.radioapp.tracking.base.TrackingController
import javax.inject.Inject

abstract class BaseNowPlayingActivity : BaseActivity() {

    @Inject
    protected lateinit var advertisementPresenter: AdvertisementPresenter

    @Inject
    protected lateinit var artistSubscriptionController: ArtistSubscriptionController

    @Inject
    internal lateinit var interstitialController: InterstitialController

    @Inject
    protected lateinit var multiSongInfoDispatcher: MultiSongInfoDispatcher

    @Inject
    protected lateinit var playerFrontendController: PlayerFrontendController

    @Inject
    internal lateinit var trackingController: TrackingController

    /**
     * There is one instance per activity, fixed to the modal-player screen name. Only its params
     * are set per launch, in onCreate.
     */
    private val screenTracking = ScreenTracking(ScreenTracking.SCREEN_NAME__MODAL_PLAYER)

    override fun createActivityModule(): ActivityModule = ActivityModule(this)

    override fun inject(activityComponent: ActivityComponent?) {
        // With a null component nothing is injected. Because `this` is statically a
        // BaseNowPlayingActivity here, Dagger picks that overload, so the fields declared in this
        // class get filled.
        activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracking.setParams(intent.extras)
        // This reads the lateinit trackingController, which throws
        // UninitializedPropertyAccessException if injection has not happened by now. Params are
        // set first so the object handed to the tracker already holds them.
        trackingController.trackScreen(screenTracking)
    }
}
