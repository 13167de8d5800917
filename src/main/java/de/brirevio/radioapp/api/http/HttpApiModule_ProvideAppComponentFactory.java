/*
 * Dagger Factory that supplies AppComponent: get() and provideInstance resolve the
 * HttpAppComponent provider and hand the instance to the module's provideAppComponent, which
 * returns it unchanged. The proxy null-checks the result.
 */
package de.brirevio.radioapp.api.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.HttpAppComponent;

import javax.inject.Provider;

public final class HttpApiModule_ProvideAppComponentFactory implements Factory<AppComponent> {
    private final HttpApiModule module;

    /**
     * The source of the component instance that ends up bound as AppComponent.
     */
    private final Provider<HttpAppComponent> appComponentProvider;

    public HttpApiModule_ProvideAppComponentFactory(HttpApiModule module, Provider<HttpAppComponent> appComponentProvider) {
        this.module = module;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public AppComponent get() {
        return provideInstance(module, appComponentProvider);
    }

    public static AppComponent provideInstance(HttpApiModule module, Provider<HttpAppComponent> appComponentProvider) {
        // The provider is asked afresh on each call; this factory does not cache the component.
        return proxyProvideAppComponent(module, appComponentProvider.get());
    }

    public static HttpApiModule_ProvideAppComponentFactory create(HttpApiModule module, Provider<HttpAppComponent> appComponentProvider) {
        return new HttpApiModule_ProvideAppComponentFactory(module, appComponentProvider);
    }

    public static AppComponent proxyProvideAppComponent(HttpApiModule instance, HttpAppComponent httpAppComponent) {
        // Rejects a null component with the quoted message rather than exposing null under the
        // AppComponent key.
        return Preconditions.checkNotNull(instance.provideAppComponent(httpAppComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
