/*
 * Builds a NativeNewsRxController by taking an OkHttpClient, a Gson and an AppConfig from their
 * providers and passing them to HttpApiModule.provideNativeNewsController. get() hands off to the
 * static provideInstance, which resolves the providers and calls the static proxy method. The
 * proxy method turns a null result into an exception. The factory keeps no built instance, so
 * every get() call asks the module again.
 */
package de.brirevio.radioapp.api.http;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideNativeNewsControllerFactory implements Factory<NativeNewsRxController> {
  private final HttpApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Only the providers are stored here; no dependency is resolved until get() runs.
   */
  public HttpApiModule_ProvideNativeNewsControllerFactory(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NativeNewsRxController get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider, appConfigProvider);
  }

  public static NativeNewsRxController provideInstance(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    // Each provider is resolved once per call, in argument order: client, then Gson, then config.
    return proxyProvideNativeNewsController(module, okHttpClientProvider.get(), gsonProvider.get(), appConfigProvider.get());
  }

  public static HttpApiModule_ProvideNativeNewsControllerFactory create(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    return new HttpApiModule_ProvideNativeNewsControllerFactory(module, okHttpClientProvider, gsonProvider, appConfigProvider);
  }

  public static NativeNewsRxController proxyProvideNativeNewsController(HttpApiModule instance,
      OkHttpClient okHttpClient, Gson gson, AppConfig appConfig) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a caller never receives null.
    return Preconditions.checkNotNull(instance.provideNativeNewsController(okHttpClient, gson, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
