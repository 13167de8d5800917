/*
 * Creates a NativeNewsRxController from an OkHttpClient, a Gson instance and an AppConfig, all
 * obtained from providers when get() runs and passed to
 * FirebaseApiModule.provideNativeNewsController. The static provideInstance and proxy methods hold
 * that path, and create() builds the factory.
 */
package de.brirevio.radioapp.api.firebase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FirebaseApiModule_ProvideNativeNewsControllerFactory implements Factory<NativeNewsRxController> {
  private final FirebaseApiModule module;

  /**
   * The HTTP client provider. Its get() is called once per controller request, so whether clients
   * are shared is decided by the provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FirebaseApiModule_ProvideNativeNewsControllerFactory(FirebaseApiModule module,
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

  public static NativeNewsRxController provideInstance(FirebaseApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    // The resolution order is OkHttpClient, Gson, AppConfig. A throwing provider prevents the
    // later ones and the module call.
    return proxyProvideNativeNewsController(module, okHttpClientProvider.get(), gsonProvider.get(), appConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideNativeNewsControllerFactory create(
      FirebaseApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider) {
    return new FirebaseApiModule_ProvideNativeNewsControllerFactory(module, okHttpClientProvider, gsonProvider, appConfigProvider);
  }

  public static NativeNewsRxController proxyProvideNativeNewsController(FirebaseApiModule instance,
      OkHttpClient okHttpClient, Gson gson, AppConfig appConfig) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNativeNewsController(okHttpClient, gson, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
