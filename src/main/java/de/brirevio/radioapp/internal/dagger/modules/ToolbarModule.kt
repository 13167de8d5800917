/*
 * Provides one DefaultToolbarController built from the Application for each Singleton-scoped
 * component, so every consumer in that component shares the same controller instance.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application

import dagger.Module
import dagger.Provides

import de.brirevio.radioapp.controller.ToolbarController
import de.brirevio.radioapp.controller.impl.DefaultToolbarController

import javax.inject.Singleton

@Module
class ToolbarModule {

    @Provides
    @Singleton
    fun provideToolbarController(application: Application): ToolbarController =
        DefaultToolbarController(application)

}
