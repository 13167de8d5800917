/*
 * Binds MultiTrackingController as the one plain TrackingController and includes the map of single
 * controllers built in TrackingControllerModule.
 */
package de.brirevio.radioapp.tracking.injection

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.tracking.MultiTrackingController
import de.brirevio.radioapp.tracking.base.TrackingController

@Module(includes = [TrackingControllerModule::class])
abstract class TrackingModule {

    // This is the main TrackingController
    @Binds
    abstract fun bindMultiTrackingController(provider: MultiTrackingController) : TrackingController

}
