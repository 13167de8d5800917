/*
 * Builds a NewsRxController from four resolved inputs: an OkHttpClient, a PromotionController, a
 * Gson instance and an AppConfig. get() pulls each from its provider and forwards them to
 * FirebaseApiModule.provideNewsController, rejecting a null result. Because of the
 * PromotionController input, each news controller built here first needs a PromotionController
 * from its provider.
 */
package de.brirevio.radioapp.api.firebase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FirebaseApiModule_ProvideNewsControllerFactory implements Factory<NewsRxController> {
  private final FirebaseApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Queried on every get(), second after the HTTP client. Whether the same PromotionController is
   * reused depends on this provider.
   */
  private final Provider<PromotionController> promotionControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Keeps the four providers unresolved until get(), so construction has no side effects on them.
   */
  public FirebaseApiModule_ProvideNewsControllerFactory(FirebaseApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PromotionController> promotionControllerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.promotionControllerProvider = promotionControllerProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NewsRxController get() {
    return provideInstance(module, okHttpClientProvider, promotionControllerProvider, gsonProvider, appConfigProvider);
  }

  public static NewsRxController provideInstance(FirebaseApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PromotionController> promotionControllerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    // Left-to-right evaluation fixes the order OkHttpClient, PromotionController, Gson, AppConfig.
    // If an earlier provider throws, the later ones are not asked.
    return proxyProvideNewsController(module, okHttpClientProvider.get(), promotionControllerProvider.get(), gsonProvider.get(), appConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideNewsControllerFactory create(FirebaseApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PromotionController> promotionControllerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    return new FirebaseApiModule_ProvideNewsControllerFactory(module, okHttpClientProvider, promotionControllerProvider, gsonProvider, appConfigProvider);
  }

  public static NewsRxController proxyProvideNewsController(FirebaseApiModule instance,
      OkHttpClient okHttpClient, PromotionController promotionController, Gson gson,
      AppConfig appConfig) {
    // Throws a NullPointerException with this message when provideNewsController returns null.
    return Preconditions.checkNotNull(instance.provideNewsController(okHttpClient, promotionController, gson, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
