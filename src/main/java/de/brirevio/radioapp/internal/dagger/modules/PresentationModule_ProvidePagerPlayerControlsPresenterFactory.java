/*
 * Supplies a PlayerControlsPresenter by calling
 * PresentationModule.providePagerPlayerControlsPresenter with the ActivityComponent from a
 * provider; get leads through provideInstance to the proxy method, which makes the call and
 * rejects null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvidePagerPlayerControlsPresenterFactory implements Factory<PlayerControlsPresenter> {
  private final PresentationModule module;

  /**
   * The provider is held and only asked for the component when get runs, not when the factory is
   * built.
   */
  private final Provider<ActivityComponent> activityComponentProvider;

  public PresentationModule_ProvidePagerPlayerControlsPresenterFactory(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public PlayerControlsPresenter get() {
    // Each call fetches the component and asks the module again, with no caching in this class.
    return provideInstance(module, activityComponentProvider);
  }

  public static PlayerControlsPresenter provideInstance(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    return proxyProvidePagerPlayerControlsPresenter(module, activityComponentProvider.get());
  }

  public static PresentationModule_ProvidePagerPlayerControlsPresenterFactory create(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new PresentationModule_ProvidePagerPlayerControlsPresenterFactory(module, activityComponentProvider);
  }

  public static PlayerControlsPresenter proxyProvidePagerPlayerControlsPresenter(
      PresentationModule instance, ActivityComponent activityComponent) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePagerPlayerControlsPresenter(activityComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
