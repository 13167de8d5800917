/*
 * Builds DefaultUserSettingsPresenter instances for Dagger in two stages: construct with an
 * ActivityComponent, then set the remaining fields. get() forwards the stored providers to
 * provideInstance. That method resolves the ActivityComponent for the constructor, then uses the
 * static methods of DefaultUserSettingsPresenter_MembersInjector to assign app settings and the
 * backend config controller. A new presenter is created on each get().
 */
package de.brirevio.radioapp.settings.presenter;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultUserSettingsPresenter_Factory implements Factory<DefaultUserSettingsPresenter>  {
    private final Provider<ActivityComponent> activityComponentProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    public DefaultUserSettingsPresenter_Factory(Provider<ActivityComponent> activityComponentProvider, Provider<AppSettings> appSettingsProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        this.activityComponentProvider = activityComponentProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    }

    @Override
    public DefaultUserSettingsPresenter get() {
        return provideInstance(activityComponentProvider, appSettingsProvider, backendAppConfigControllerProvider);
    }

    public static DefaultUserSettingsPresenter provideInstance(Provider<ActivityComponent> activityComponentProvider, Provider<AppSettings> appSettingsProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        // Only ActivityComponent goes through the constructor. Until the two injections below run,
        // appSettings and backendAppConfigController hold their default values, so code in the
        // constructor cannot use them.
        DefaultUserSettingsPresenter instance = new DefaultUserSettingsPresenter(activityComponentProvider.get());
        DefaultUserSettingsPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        DefaultUserSettingsPresenter_MembersInjector.injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
        return instance;
    }

    public static DefaultUserSettingsPresenter_Factory create(Provider<ActivityComponent> activityComponentProvider, Provider<AppSettings> appSettingsProvider, Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        return new DefaultUserSettingsPresenter_Factory(activityComponentProvider, appSettingsProvider, backendAppConfigControllerProvider);
    }

    /**
     * Runs only the constructor and leaves appSettings and backendAppConfigController unset. A
     * caller wanting a complete presenter has to inject them itself, for example through
     * DefaultUserSettingsPresenter_MembersInjector.
     */
    public static DefaultUserSettingsPresenter newDefaultUserSettingsPresenter(ActivityComponent activityComponent) {
        return new DefaultUserSettingsPresenter(activityComponent);
    }
}
