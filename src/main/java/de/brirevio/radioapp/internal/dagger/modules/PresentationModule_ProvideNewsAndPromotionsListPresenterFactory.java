/*
 * Produces a NewsAndPromotionsListPresenter from a NewsRxController and a LinkController by
 * calling PresentationModule.provideNewsAndPromotionsListPresenter. Both dependencies sit behind
 * providers stored at construction and are resolved only when get runs provideInstance; the proxy
 * method then calls the module and refuses a null presenter.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideNewsAndPromotionsListPresenterFactory implements Factory<NewsAndPromotionsListPresenter> {
  private final PresentationModule module;

  /**
   * Neither provider is called in the constructor, so creating the factory has no effect on either
   * controller.
   */
  private final Provider<NewsRxController> newsControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  public PresentationModule_ProvideNewsAndPromotionsListPresenterFactory(PresentationModule module,
      Provider<NewsRxController> newsControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    this.module = module;
    this.newsControllerProvider = newsControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
  }

  @Override
  public NewsAndPromotionsListPresenter get() {
    // No caching here: each get() resolves both providers and asks the module again.
    return provideInstance(module, newsControllerProvider, linkControllerProvider);
  }

  public static NewsAndPromotionsListPresenter provideInstance(PresentationModule module,
      Provider<NewsRxController> newsControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    // The news controller is fetched first; if its provider throws, the link controller provider
    // is never called.
    return proxyProvideNewsAndPromotionsListPresenter(module, newsControllerProvider.get(), linkControllerProvider.get());
  }

  public static PresentationModule_ProvideNewsAndPromotionsListPresenterFactory create(
      PresentationModule module, Provider<NewsRxController> newsControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    return new PresentationModule_ProvideNewsAndPromotionsListPresenterFactory(module, newsControllerProvider, linkControllerProvider);
  }

  public static NewsAndPromotionsListPresenter proxyProvideNewsAndPromotionsListPresenter(
      PresentationModule instance, NewsRxController newsController,
      LinkController linkController) {
    // A null result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewsAndPromotionsListPresenter(newsController, linkController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
