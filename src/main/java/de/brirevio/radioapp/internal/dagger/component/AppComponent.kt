/*
 * Sets out what both application-level graphs must offer, whichever API module backs them. That
 * covers field injection for the application, core controllers, tracking controllers and services,
 * plus lookups for the worker factory and player controller, and entry points to child graphs.
 * Code typed against it works with either GoogleServicesAppComponent or HttpAppComponent.
 */
package de.brirevio.radioapp.internal.dagger.component

import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.background.injection.WorkSubcomponent
import de.brirevio.radioapp.background.injection.factory.DaggerWorkerFactory
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.impl.DefaultAppCoreController
import de.brirevio.radioapp.controller.impl.DefaultPrestreamController
import de.brirevio.radioapp.controller.impl.DefaultToolbarController
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule
import de.brirevio.radioapp.messaging.MessagingService
import de.brirevio.radioapp.presentation.view.fragment.WebFragment
import de.brirevio.radioapp.tracking.AdswizzTrackingController
import de.brirevio.radioapp.tracking.FirebaseTrackingController
import de.brirevio.radioapp.tracking.InfoOnlineTrackingController
import de.brirevio.radioapp.tracking.KruxTrackingController
import de.brirevio.radioapp.wdw.WrongDirectionService

interface AppComponent {

    /**
     * The nullable return type means callers must handle a null factory.
     */
    fun daggerWorkerFactory(): DaggerWorkerFactory?

    fun playerFrontendController(): PlayerFrontendController

    /**
     * A subcomponent factory method: each call creates a new ActivityComponent that uses the given
     * module and can read all of this graph's bindings.
     */
    fun add(activityModule: ActivityModule): ActivityComponent

    fun inject(radioApplication: RadioApplication)

    fun inject(appCoreController: DefaultAppCoreController)

    fun inject(prestreamController: DefaultPrestreamController)

    fun inject(defaultToolbarFrontendController: DefaultToolbarController)

    fun inject(messagingService: MessagingService)

    fun inject(fragment: WebFragment)

    fun inject(trackingController: AdswizzTrackingController)
    fun inject(trackingController: FirebaseTrackingController)
    fun inject(trackingController: InfoOnlineTrackingController)
    fun inject(trackingController: KruxTrackingController)

    fun inject(wrongDirectionService: WrongDirectionService)

    fun workerSubcomponentBuilder(): WorkSubcomponent.Builder
}
