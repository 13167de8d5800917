/*
 * Provides persistence-backed controllers: a Realm channel history built from the application, and
 * an artist subscription controller whose implementation depends on the Features flag.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application

import dagger.Module
import dagger.Provides

import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.ChannelHistoryController
import de.brirevio.radioapp.controller.PushSubscriptionController
import de.brirevio.radioapp.controller.impl.NoOpArtistSubscriptionController
import de.brirevio.radioapp.controller.impl.RealmArtistSubscriptionController
import de.brirevio.radioapp.controller.impl.RealmChannelHistoryController
import de.brirevio.radioapp.domain.model.config.Features

import javax.inject.Singleton

@Module
class PersistenceModule {

    @Provides
    @Singleton
    fun providePlayerFrontendController(
        application: Application
    ): ChannelHistoryController {
        // Precondition: the bound Application must be a RadioApplication, or this cast throws
        // ClassCastException.
        return RealmChannelHistoryController(application as RadioApplication)
    }

    /**
     * Features may be null, and null or a false flag both yield the NoOp controller. As a
     * singleton, the choice is made once per component, so a later flag change does not swap the
     * implementation.
     */
    @Provides
    @Singleton
    fun provideArtistSubscriptionController(
        features: Features?,
        pushSubscriptionController: PushSubscriptionController
    ): ArtistSubscriptionController =
        if (features?.isArtistSubscriptionsEnabled == true) {
            RealmArtistSubscriptionController(pushSubscriptionController)
        } else {
            NoOpArtistSubscriptionController()
        }
}
