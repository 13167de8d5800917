/*
 * Supplies a RadioListPresenter by passing the ActivityComponent from its provider to
 * PresentationModule's provider method. get() goes through provideInstance, which resolves the
 * provider on every call. It then goes through the static proxy, which calls the module and
 * refuses a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideRadioListPresenterFactory implements Factory<RadioListPresenter> {
  private final PresentationModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public PresentationModule_ProvideRadioListPresenterFactory(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public RadioListPresenter get() {
    return provideInstance(module, activityComponentProvider);
  }

  public static RadioListPresenter provideInstance(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    // The component is fetched again on each call, so the module sees whatever the provider yields
    // at that moment.
    return proxyProvideRadioListPresenter(module, activityComponentProvider.get());
  }

  public static PresentationModule_ProvideRadioListPresenterFactory create(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new PresentationModule_ProvideRadioListPresenterFactory(module, activityComponentProvider);
  }

  /** Proxies {@link PresentationModule#provideRadioListPresenter(ActivityComponent)}. */
  public static RadioListPresenter proxyProvideRadioListPresenter(
      PresentationModule instance, ActivityComponent activityComponent) {
    // A null presenter from the module ends in NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRadioListPresenter(activityComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
