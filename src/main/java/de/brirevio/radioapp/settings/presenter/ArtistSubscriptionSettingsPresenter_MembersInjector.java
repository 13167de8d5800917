/*
 * Fills the three dependency fields of an already constructed ArtistSubscriptionSettingsPresenter
 * by assigning them directly. injectMembers asks each stored provider for a value, in the order
 * item factory, app settings, subscription controller, and hands it to the matching static inject
 * method. The static methods can also be called on their own with ready-made values. They write
 * straight into the presenter's fields, so those fields have to stay visible to this package.
 */
package de.brirevio.radioapp.settings.presenter;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class ArtistSubscriptionSettingsPresenter_MembersInjector implements MembersInjector<ArtistSubscriptionSettingsPresenter>  {
    private final Provider<SettingsItemFactory> itemFactoryProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

    public ArtistSubscriptionSettingsPresenter_MembersInjector(Provider<SettingsItemFactory> itemFactoryProvider, Provider<AppSettings> appSettingsProvider, Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
        this.itemFactoryProvider = itemFactoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
    }

    /**
     * Only wraps the providers; none of them is resolved until injectMembers runs.
     */
    public static MembersInjector<ArtistSubscriptionSettingsPresenter> create(Provider<SettingsItemFactory> itemFactoryProvider, Provider<AppSettings> appSettingsProvider, Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
        return new ArtistSubscriptionSettingsPresenter_MembersInjector(itemFactoryProvider, appSettingsProvider, artistSubscriptionControllerProvider);
    }

    @Override
    public void injectMembers(ArtistSubscriptionSettingsPresenter instance) {
        // Each call pulls a value from its provider anew, so injecting the same presenter twice
        // may replace its fields with different instances, depending on how the providers are
        // scoped.
        injectItemFactory(instance, itemFactoryProvider.get());
        injectAppSettings(instance, appSettingsProvider.get());
        injectArtistSubscriptionController(instance, artistSubscriptionControllerProvider.get());
    }

    public static void injectItemFactory(ArtistSubscriptionSettingsPresenter instance, SettingsItemFactory itemFactory) {
        instance.itemFactory = itemFactory;
    }

    public static void injectAppSettings(ArtistSubscriptionSettingsPresenter instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectArtistSubscriptionController(ArtistSubscriptionSettingsPresenter instance, ArtistSubscriptionController artistSubscriptionController) {
        instance.artistSubscriptionController = artistSubscriptionController;
    }
}
