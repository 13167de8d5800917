/*
 * Exposes the Application given at construction as RadioApplication and provides one app core
 * controller per singleton component.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.controller.AppCoreController
import de.brirevio.radioapp.controller.impl.DefaultAppCoreController
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideRadioApplication(): RadioApplication {
        // The cast throws ClassCastException unless the application object is a RadioApplication.
        return application as RadioApplication
    }

    @Provides
    @Singleton
    fun provideAppCoreController(): AppCoreController {
        return DefaultAppCoreController()
    }

}
