/*
 * Builds a NewsRxController from an OkHttpClient, a PromotionController, a Gson and an AppConfig,
 * each taken from its own provider, through HttpApiModule.provideNewsController. get() resolves
 * all four providers through the static provideInstance and passes the values to the static proxy
 * method. The proxy method rejects a null result. Nothing is cached here, so each get() call
 * builds the controller again through the module.
 */
package de.brirevio.radioapp.api.http;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideNewsControllerFactory implements Factory<NewsRxController> {
  private final HttpApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A news controller depends on a PromotionController, so the promotion binding must be
   * resolvable before this factory can produce anything.
   */
  private final Provider<PromotionController> promotionControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  public HttpApiModule_ProvideNewsControllerFactory(HttpApiModule module,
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
    // Instance entry point; it passes the stored module and providers to the static path so both
    // routes share one code path.
    return provideInstance(module, okHttpClientProvider, promotionControllerProvider, gsonProvider, appConfigProvider);
  }

  public static NewsRxController provideInstance(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PromotionController> promotionControllerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    // Resolution runs in argument order, so the PromotionController is obtained after the HTTP
    // client and before Gson and config.
    return proxyProvideNewsController(module, okHttpClientProvider.get(), promotionControllerProvider.get(), gsonProvider.get(), appConfigProvider.get());
  }

  public static HttpApiModule_ProvideNewsControllerFactory create(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PromotionController> promotionControllerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider) {
    // Static counterpart of the constructor; it wraps the same module and providers without
    // resolving any of them.
    return new HttpApiModule_ProvideNewsControllerFactory(module, okHttpClientProvider, promotionControllerProvider, gsonProvider, appConfigProvider);
  }

  public static NewsRxController proxyProvideNewsController(HttpApiModule instance,
      OkHttpClient okHttpClient, PromotionController promotionController, Gson gson,
      AppConfig appConfig) {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNewsController(okHttpClient, promotionController, gson, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
