/*
 * Sets the appSettings and backendAppConfigController fields of an existing
 * ModifyUserSettingsPresenter. injectMembers takes one value from each provider, app settings
 * first, and delegates to the matching static method. ModifyUserSettingsPresenter_Factory reuses
 * those static methods after constructing the presenter, so both paths write the fields the same
 * way.
 */
package de.brirevio.radioapp.settings.presenter;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class ModifyUserSettingsPresenter_MembersInjector implements MembersInjector<ModifyUserSettingsPresenter>  {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    public ModifyUserSettingsPresenter_MembersInjector(Provider<AppSettings> appSettingsProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    }

    public static MembersInjector<ModifyUserSettingsPresenter> create(Provider<AppSettings> appSettingsProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        return new ModifyUserSettingsPresenter_MembersInjector(appSettingsProvider, backendAppConfigControllerProvider);
    }

    @Override
    public void injectMembers(ModifyUserSettingsPresenter instance) {
        injectAppSettings(instance, appSettingsProvider.get());
        injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    }

    /**
     * Plain field assignment with no null check. Because the presenter's field is written
     * directly, it must be visible from this package.
     */
    public static void injectAppSettings(ModifyUserSettingsPresenter instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectBackendAppConfigController(ModifyUserSettingsPresenter instance, BackendAppConfigController backendAppConfigController) {
        instance.backendAppConfigController = backendAppConfigController;
    }
}
