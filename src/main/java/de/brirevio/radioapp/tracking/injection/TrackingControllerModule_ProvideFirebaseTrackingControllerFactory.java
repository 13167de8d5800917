/*
 * Gives Dagger a TrackingController produced by
 * TrackingControllerModule.provideFirebaseTrackingController, which receives the Application and
 * the AppComponent. get() pulls the application first and the component second, then forwards
 * both, together with the module, to the static proxy. The proxy returns the module's result
 * unchanged unless it is null, in which case it throws an exception. The factory holds no state
 * beyond its constructor arguments and does not cache the controller.
 */
package de.brirevio.radioapp.tracking.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideFirebaseTrackingControllerFactory
        implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Passed through as the module's second argument; the factory never calls into the component
     * itself.
     */
    private final Provider<AppComponent> appComponentProvider;

    public TrackingControllerModule_ProvideFirebaseTrackingControllerFactory(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public TrackingController get() {
        return provideInstance(
                module, applicationProvider, appComponentProvider);
    }

    public static TrackingController provideInstance(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {

        // Both providers are asked on every call, in argument order, so a failure in the
        // Application lookup skips the component lookup.
        return proxyProvideFirebaseTrackingController(module, applicationProvider.get(),
                appComponentProvider.get());
    }

    public static TrackingControllerModule_ProvideFirebaseTrackingControllerFactory create(
            TrackingControllerModule module,
            Provider<Application> applicationProvider,
            Provider<AppComponent> appComponentProvider) {
        return new TrackingControllerModule_ProvideFirebaseTrackingControllerFactory(module,
                applicationProvider, appComponentProvider);
    }

    public static TrackingController proxyProvideFirebaseTrackingController(
            TrackingControllerModule instance,
            Application application,
            AppComponent appComponent) {
        // Turns a null module result into a NullPointerException with the given message.
        return Preconditions.checkNotNull(
                instance.provideFirebaseTrackingController(application, appComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
