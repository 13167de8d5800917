/*
 * Creates the single applink broadcast controller and hands it the application narrowed to
 * RadioApplication.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.controller.ApplinkBroadcastController
import de.brirevio.radioapp.controller.impl.DefaultApplinkBroadcastController
import javax.inject.Singleton

@Module
class ApplinkModule {

    @Provides
    @Singleton
    fun provideApplinkBroadcastController(application: Application): ApplinkBroadcastController {
        // The cast throws if the Application in the graph is not a RadioApplication.
        return DefaultApplinkBroadcastController(application as RadioApplication)
    }

}
