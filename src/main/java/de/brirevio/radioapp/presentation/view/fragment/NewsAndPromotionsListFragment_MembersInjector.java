/*
 * Dagger members injector for NewsAndPromotionsListFragment. Each injectMembers call fetches one
 * object from every provider and writes them into the fragment: the tracking and toolbar
 * controllers through the shared base fragment injector, and the list presenter through the static
 * helper here. The constructor captures the providers and create only wraps it. The providers are
 * asked again on each injection, so an unscoped provider may yield new objects when the same
 * fragment is injected twice.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class NewsAndPromotionsListFragment_MembersInjector implements MembersInjector<NewsAndPromotionsListFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<NewsAndPromotionsListPresenter> newsAndPromotionsListPresenterProvider;

  public NewsAndPromotionsListFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<NewsAndPromotionsListPresenter> newsAndPromotionsListPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.newsAndPromotionsListPresenterProvider = newsAndPromotionsListPresenterProvider;
  }

  public static MembersInjector<NewsAndPromotionsListFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<NewsAndPromotionsListPresenter> newsAndPromotionsListPresenterProvider) {
    return new NewsAndPromotionsListFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, newsAndPromotionsListPresenterProvider);
  }

  @Override
  public void injectMembers(NewsAndPromotionsListFragment instance) {
    // Base-class fields are set first, then the presenter.
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectNewsAndPromotionsListPresenter(instance, newsAndPromotionsListPresenterProvider.get());
  }

  public static void injectNewsAndPromotionsListPresenter(NewsAndPromotionsListFragment instance,
      NewsAndPromotionsListPresenter newsAndPromotionsListPresenter) {
    // A plain field write, so the presenter field must be visible to this package for the
    // assignment to compile.
    instance.newsAndPromotionsListPresenter = newsAndPromotionsListPresenter;
  }
}
