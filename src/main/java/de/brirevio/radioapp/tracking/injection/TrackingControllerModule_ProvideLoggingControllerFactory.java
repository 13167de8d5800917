/*
 * Hands Dagger the TrackingController from TrackingControllerModule.provideLoggingController,
 * which takes no inputs, so the factory needs only the module. Each get() calls the module method
 * again through the static proxy, which throws if it returns null.
 */
package de.brirevio.radioapp.tracking.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.tracking.base.TrackingController;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideLoggingControllerFactory implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    public TrackingControllerModule_ProvideLoggingControllerFactory(TrackingControllerModule module) {

        this.module = module;
    }

    @Override
    public TrackingController get() {
        return provideInstance(module);
    }

    public static TrackingController provideInstance(TrackingControllerModule module) {
        return proxyProvideLoggingController(module);
    }

    public static TrackingControllerModule_ProvideLoggingControllerFactory create(TrackingControllerModule module) {
        return new TrackingControllerModule_ProvideLoggingControllerFactory(module);
    }

    public static TrackingController proxyProvideLoggingController(TrackingControllerModule instance) {
        // The null check is the only work here; a null controller causes a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                instance.provideLoggingController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
