/*
 * Dagger module that supplies DefaultRestrictedConnectivityController wherever
 * RestrictedConnectivityController is injected. Because the binding is marked @Singleton, one
 * instance is shared within the component that installs this module.
 */
package de.brirevio.radioapp.connectivity.injection

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.connectivity.DefaultRestrictedConnectivityController
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController
import javax.inject.Singleton

@Module
abstract class NetworkConnectivityModule {

    /**
     * Binds the single [DefaultRestrictedConnectivityController] instance to
     * the [RestrictedConnectivityController] interface type
     */
    @Binds
    @Singleton
    abstract fun bindDefaultRestrictedConnectivityController(
        instance: DefaultRestrictedConnectivityController
    ): RestrictedConnectivityController

}
