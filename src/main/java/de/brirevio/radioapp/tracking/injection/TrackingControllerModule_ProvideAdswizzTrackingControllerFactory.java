/*
 * Supplies a TrackingController to Dagger by delegating to
 * TrackingControllerModule.provideAdswizzTrackingController. get() resolves the AppComponent,
 * AdvertisingConfig and AdswizzSDKConfig providers in that order. It then passes the three values
 * and the module to the static proxy method, which rejects a null result. create and the
 * constructor only store the module and providers, and nothing is resolved until get() is called.
 * Each get() call runs the module method again rather than caching a controller.
 */
package de.brirevio.radioapp.tracking.injection;

import com.adswizz.sdk.AdswizzSDKConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrackingControllerModule_ProvideAdswizzTrackingControllerFactory
        implements Factory<TrackingController> {

    private final TrackingControllerModule module;

    private final Provider<AppComponent> appComponentProvider;

    private final Provider<AdvertisingConfig> configProvider;

    /**
     * Supplies the value handed to the module method as its controllerParams argument.
     */
    private final Provider<AdswizzSDKConfig> paramsProvider;

    public TrackingControllerModule_ProvideAdswizzTrackingControllerFactory(
            TrackingControllerModule module,
            Provider<AppComponent> appComponentProvider,
            Provider<AdvertisingConfig> configProvider,
            Provider<AdswizzSDKConfig> paramsProvider) {

        this.module = module;
        this.appComponentProvider = appComponentProvider;
        this.configProvider = configProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public TrackingController get() {
        return provideInstance(
                module, appComponentProvider, configProvider, paramsProvider);
    }

    public static TrackingController provideInstance(
            TrackingControllerModule module,
            Provider<AppComponent> appComponentProvider,
            Provider<AdvertisingConfig> configProvider,
            Provider<AdswizzSDKConfig> paramsProvider) {
        // Java evaluates arguments left to right, so appComponentProvider is resolved first; if it
        // throws, the other two providers are never queried.
        return proxyProvideAdswizzTrackingController(module, appComponentProvider.get(), configProvider.get(), paramsProvider.get());
    }

    public static TrackingControllerModule_ProvideAdswizzTrackingControllerFactory create(
            TrackingControllerModule module,
            Provider<AppComponent> appComponentProvider,
            Provider<AdvertisingConfig> configProvider,
            Provider<AdswizzSDKConfig> paramsProvider) {
        return new TrackingControllerModule_ProvideAdswizzTrackingControllerFactory(module, appComponentProvider, configProvider, paramsProvider);
    }

    public static TrackingController proxyProvideAdswizzTrackingController(
            TrackingControllerModule instance,
            AppComponent appComponent,
            AdvertisingConfig config,
            AdswizzSDKConfig controllerParams) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message instead of letting null reach code that asked for a TrackingController.
        return Preconditions.checkNotNull(
                instance.provideAdswizzTrackingController(appComponent, config, controllerParams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
