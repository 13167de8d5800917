/*
 * Supplies a TrackingController built by TrackingControllerModule.provideKruxTrackingController
 * from the Application and the AppComponent. The factory only remembers its module and two
 * providers. On get() it resolves the application, then the component, and sends both through the
 * static proxy, which refuses a null controller by throwing. There is no caching, so every get()
 * calls the module method again.
 */
package de.brirevio.radioapp.tracking.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideKruxTrackingControllerFactory
        implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    /**
     * Resolved on every get() call and never at construction, so building the factory does not
     * touch this provider.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AppComponent> appComponentProvider;

    public TrackingControllerModule_ProvideKruxTrackingControllerFactory(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public TrackingController get() {
        return provideInstance(module, applicationProvider, appComponentProvider);
    }

    public static TrackingController provideInstance(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {

        return proxyProvideKruxTrackingController(module, applicationProvider.get(),
                appComponentProvider.get());
    }

    /**
     * Equivalent to calling the public constructor with the same three arguments.
     */
    public static TrackingControllerModule_ProvideKruxTrackingControllerFactory create(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {
        return new TrackingControllerModule_ProvideKruxTrackingControllerFactory(module,
                applicationProvider, appComponentProvider);
    }

    public static TrackingController proxyProvideKruxTrackingController(
            TrackingControllerModule instance,
            Application application,
            AppComponent appComponent) {
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideKruxTrackingController(application, appComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
