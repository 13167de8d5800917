/*
 * Supplies a ToolbarRadioListPresenter that PresentationModule builds from an ActivityComponent
 * and a Config, each taken from its own provider. get() calls provideInstance, which resolves both
 * providers and passes the values to the static proxy. The proxy calls the module and throws if it
 * returns null. The factory keeps only the module and the two providers, all set once in the
 * constructor.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideToolbarRadioListPresenterFactory implements Factory<ToolbarRadioListPresenter> {
  private final PresentationModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  private final Provider<Config> configProvider;

  public PresentationModule_ProvideToolbarRadioListPresenterFactory(
      PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ToolbarRadioListPresenter get() {
    return provideInstance(module, activityComponentProvider, configProvider);
  }

  public static ToolbarRadioListPresenter provideInstance(
      PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider,
      Provider<Config> configProvider) {
    // The activity component is resolved before the config, matching the parameter order of the
    // module method. Both are read again on every call.
    return proxyProvideToolbarRadioListPresenter(
        module, activityComponentProvider.get(), configProvider.get());
  }

  public static PresentationModule_ProvideToolbarRadioListPresenterFactory create(
      PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider,
      Provider<Config> configProvider) {
    return new PresentationModule_ProvideToolbarRadioListPresenterFactory(module, activityComponentProvider, configProvider);
  }

  /** Proxies {@link PresentationModule#provideToolbarRadioListPresenter(ActivityComponent, Config)}. */
  public static ToolbarRadioListPresenter proxyProvideToolbarRadioListPresenter(
      PresentationModule instance,
      ActivityComponent activityComponent,
      Config config) {
    // A null from the module throws NullPointerException here with the message below instead of
    // being handed on.
    return Preconditions.checkNotNull(
        instance.provideToolbarRadioListPresenter(activityComponent, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
