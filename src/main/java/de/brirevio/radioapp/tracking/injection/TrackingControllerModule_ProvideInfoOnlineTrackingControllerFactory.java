/*
 * Exposes TrackingControllerModule.provideInfoOnlineTrackingController to Dagger as a
 * TrackingController factory. It stores the module and three providers at construction. Each get()
 * resolves the Application, AppConfig and AppComponent in that order and passes them to the static
 * proxy. The proxy calls the module and throws if the module returns null. Nothing is memoised
 * here, so repeated get() calls each return whatever the module method produces for newly obtained
 * inputs.
 */
package de.brirevio.radioapp.tracking.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory
        implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Its value reaches the module method as the appConfig argument, between the application and
     * the component.
     */
    private final Provider<AppConfig> appConfigProvider;

    private final Provider<AppComponent> appComponentProvider;

    public TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<AppComponent> appComponentProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public TrackingController get() {
        return provideInstance(
                module, applicationProvider, appConfigProvider, appComponentProvider);
    }

    /**
     * Static and separate from get(), so the same resolution can run with providers that are not
     * stored in a factory instance.
     */
    public static TrackingController provideInstance(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<AppComponent> appComponentProvider) {
        return proxyProvideInfoOnlineTrackingController(module, applicationProvider.get(),
                appConfigProvider.get(), appComponentProvider.get());
    }

    public static TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory create(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<AppComponent> appComponentProvider) {
        return new TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory(module,
                applicationProvider, appConfigProvider, appComponentProvider);
    }

    public static TrackingController proxyProvideInfoOnlineTrackingController(
            TrackingControllerModule instance,
            Application application,
            AppConfig appConfig,
            AppComponent appComponent) {
        // A null from the module is reported as a NullPointerException with this message rather
        // than returned.
        return Preconditions.checkNotNull(
                instance.provideInfoOnlineTrackingController(application, appConfig, appComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
