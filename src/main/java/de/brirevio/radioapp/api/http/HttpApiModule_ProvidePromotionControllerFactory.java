/*
 * Builds a PromotionController from the Android Application, an OkHttpClient, a Gson and a
 * FirebaseConfig, each drawn from a provider, through HttpApiModule.providePromotionController.
 * get() resolves the providers through the static provideInstance and passes the four values to
 * the static proxy method. That method fails on a null result. The same PromotionController
 * binding is what HttpApiModule_ProvideNewsControllerFactory takes as an input.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvidePromotionControllerFactory implements Factory<PromotionController> {
  private final HttpApiModule module;

  /**
   * The Application is passed through to the module, giving the controller an Android context in
   * addition to the HTTP client.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public HttpApiModule_ProvidePromotionControllerFactory(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public PromotionController get() {
    // Delegates to the static path with the stored fields, so the instance and static routes
    // behave identically.
    return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static PromotionController provideInstance(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Providers are resolved once per call, in argument order: application, client, Gson, config.
    return proxyProvidePromotionController(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
  }

  public static HttpApiModule_ProvidePromotionControllerFactory create(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Creates the factory without touching any provider.
    return new HttpApiModule_ProvidePromotionControllerFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static PromotionController proxyProvidePromotionController(HttpApiModule instance,
      Application application, OkHttpClient okHttpClient, Gson gson,
      FirebaseConfig firebaseConfig) {
    // A null return from providePromotionController triggers a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.providePromotionController(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
