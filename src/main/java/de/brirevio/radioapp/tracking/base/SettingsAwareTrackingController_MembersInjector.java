/*
 * Fills the appSettings and application fields of an already constructed
 * SettingsAwareTrackingController from two Dagger providers. injectMembers asks each provider once
 * per call and hands the value to a static setter, so the settings are written before the
 * application. The static setters can also be called directly with a ready value, without going
 * through the providers.
 */
package de.brirevio.radioapp.tracking.base;

import android.app.Application;

import dagger.MembersInjector;

import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SettingsAwareTrackingController_MembersInjector
        implements MembersInjector<SettingsAwareTrackingController> {

    /**
     * Queried again on every injectMembers call, so each injected instance gets whatever this
     * provider returns at that moment.
     */
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<Application> applicationProvider;

    public SettingsAwareTrackingController_MembersInjector(Provider<AppSettings> appSettingsProvider,
                                                           Provider<Application> applicationProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<SettingsAwareTrackingController> create(
            Provider<AppSettings> appSettingsProvider, Provider<Application> applicationProvider) {
        return new SettingsAwareTrackingController_MembersInjector(appSettingsProvider,
                applicationProvider);
    }

    @Override
    public void injectMembers(SettingsAwareTrackingController instance) {
        injectAppSettings(instance, appSettingsProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Writes the field directly, so the field must be reachable from this package rather than
     * private; no null check is made here.
     */
    public static void injectAppSettings(SettingsAwareTrackingController instance,
                                         AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectApplication(SettingsAwareTrackingController instance,
                                         Application application) {
        instance.application = application;
    }
}
