/*
 * Injects the six dependencies a RadioPagerFragment needs. These are the base fragment's tracking
 * and toolbar controllers, then the sleep timer view presenter, the player controls presenter, the
 * channel pager presenter and an optional pager decorator. The constructor and create only keep
 * the providers. injectMembers resolves each provider in declaration order and hands the result to
 * a static setter, which writes the fragment field directly. Each setter can also be called alone
 * to set a single field.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import com.google.common.base.Optional;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter;
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator;
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class RadioPagerFragment_MembersInjector implements MembersInjector<RadioPagerFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider;

  private final Provider<PlayerControlsPresenter> playerControlsPresenterProvider;

  private final Provider<ChannelPagerPresenter> channelPagerPresenterProvider;

  /**
   * The decorator binding is a Guava Optional, so the graph can supply an absent value instead of
   * a decorator; this injector passes whatever it gets through unchanged.
   */
  private final Provider<Optional<PagerFragmentDecorator>> pagerDecoratorProvider;

  /**
   * Arguments must come in the same order as the fields, since create forwards them by position.
   */
  public RadioPagerFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider,
      Provider<PlayerControlsPresenter> playerControlsPresenterProvider,
      Provider<ChannelPagerPresenter> channelPagerPresenterProvider,
      Provider<Optional<PagerFragmentDecorator>> pagerDecoratorProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.sleepTimerViewPresenterProvider = sleepTimerViewPresenterProvider;
    this.playerControlsPresenterProvider = playerControlsPresenterProvider;
    this.channelPagerPresenterProvider = channelPagerPresenterProvider;
    this.pagerDecoratorProvider = pagerDecoratorProvider;
  }

  public static MembersInjector<RadioPagerFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<SleepTimerViewPresenter> sleepTimerViewPresenterProvider,
      Provider<PlayerControlsPresenter> playerControlsPresenterProvider,
      Provider<ChannelPagerPresenter> channelPagerPresenterProvider,
      Provider<Optional<PagerFragmentDecorator>> pagerDecoratorProvider) {
    return new RadioPagerFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, sleepTimerViewPresenterProvider, playerControlsPresenterProvider, channelPagerPresenterProvider, pagerDecoratorProvider);
  }

  /**
   * Base fields are set before subclass fields, and each provider is asked exactly once per call,
   * so injecting one fragment makes six get calls.
   */
  @Override
  public void injectMembers(RadioPagerFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectSleepTimerViewPresenter(instance, sleepTimerViewPresenterProvider.get());
    injectPlayerControlsPresenter(instance, playerControlsPresenterProvider.get());
    injectChannelPagerPresenter(instance, channelPagerPresenterProvider.get());
    injectPagerDecorator(instance, pagerDecoratorProvider.get());
  }

  /**
   * Each of the four setters assigns one field, with no null check and no other side effect.
   */
  public static void injectSleepTimerViewPresenter(RadioPagerFragment instance,
      SleepTimerViewPresenter sleepTimerViewPresenter) {
    instance.sleepTimerViewPresenter = sleepTimerViewPresenter;
  }

  public static void injectPlayerControlsPresenter(RadioPagerFragment instance,
      PlayerControlsPresenter playerControlsPresenter) {
    instance.playerControlsPresenter = playerControlsPresenter;
  }

  public static void injectChannelPagerPresenter(RadioPagerFragment instance,
      ChannelPagerPresenter channelPagerPresenter) {
    instance.channelPagerPresenter = channelPagerPresenter;
  }

  /**
   * Stores the Optional itself rather than unwrapping it, so the fragment decides whether a
   * decorator is present.
   */
  public static void injectPagerDecorator(RadioPagerFragment instance,
      Optional<PagerFragmentDecorator> pagerDecorator) {
    instance.pagerDecorator = pagerDecorator;
  }
}
