/*
 * Builds the TrackingController bound through
 * TrackingControllerModule.provideDefaultAudioStreamInterceptor from the current AppSettings and
 * BackendAppConfigController. The constructor and create only keep the module and the two
 * providers. get() resolves the settings first and the backend config controller second, then
 * passes both through the static proxy, which throws on a null result. No instance is cached here,
 * so each get() runs the module method again.
 */
package de.brirevio.radioapp.tracking.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory
        implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    private final Provider<AppSettings> appSettingsProvider;

    /**
     * Resolved only inside provideInstance, after appSettingsProvider, so its lookup never happens
     * if the settings provider throws.
     */
    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    public TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory(
            TrackingControllerModule module,
            Provider<AppSettings> appSettingsProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider) {

        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
        this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    }

    @Override
    public TrackingController get() {
        return provideInstance(
                module, appSettingsProvider, backendAppConfigControllerProvider);
    }

    /**
     * Static so that callers holding the module and providers can build a controller without
     * constructing this factory; get() is this method applied to the stored fields.
     */
    public static TrackingController provideInstance(
            TrackingControllerModule module,
            Provider<AppSettings> appSettingsProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        return proxyProvideDefaultAudioStreamInterceptor(module, appSettingsProvider.get(), backendAppConfigControllerProvider.get());
    }

    public static TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory create(TrackingControllerModule module, Provider<AppSettings> appSettingsProvider,
                                                                                              Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
        return new TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory(module, appSettingsProvider, backendAppConfigControllerProvider);
    }

    public static TrackingController proxyProvideDefaultAudioStreamInterceptor(
            TrackingControllerModule instance, AppSettings appSettings, BackendAppConfigController backendAppConfigController) {
        // Because the binding is not marked @Nullable, a null from the module method becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDefaultAudioStreamInterceptor(appSettings, backendAppConfigController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
