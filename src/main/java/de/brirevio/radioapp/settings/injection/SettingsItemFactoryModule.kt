/*
 * Binds each item factory to SettingsItemFactory under a @Named mode string, so a caller requests
 * a factory by its mode name.
 */
package de.brirevio.radioapp.settings.injection

import dagger.Binds
import dagger.Module

import de.brirevio.radioapp.settings.factory.ArtistSubscriptionItemFactory
import de.brirevio.radioapp.settings.factory.DefaultSettingsItemFactory
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory
import de.brirevio.radioapp.settings.model.SettingsMode

import javax.inject.Named

@Module
abstract class SettingsItemFactoryModule {

    /**
     * Only these two modes get a factory binding; the two user modes handled in
     * SettingsPresenterModule have none here.
     */
    @Binds
    @Named(SettingsMode.DEFAULT_SETTINGS_MODE)
    abstract fun bindDefaultItemFactory(factory: DefaultSettingsItemFactory): SettingsItemFactory

    @Binds
    @Named(SettingsMode.FAVORITES_SETTINGS_MODE)
    abstract fun bindArtistItemFactory(factory: ArtistSubscriptionItemFactory): SettingsItemFactory


}
