/*
 * Supplies a SplashPresenter straight from TargetModule, which needs no other dependencies. get(),
 * provideInstance and the proxy each pass the module along until the proxy calls it and rejects a
 * null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.presentation.presenter.SplashPresenter;

public final class TargetModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final TargetModule module;

  public TargetModule_ProvideSplashPresenterFactory(TargetModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(module);
  }

  public static SplashPresenter provideInstance(TargetModule module) {
    return proxyProvideSplashPresenter(module);
  }

  public static TargetModule_ProvideSplashPresenterFactory create(TargetModule module) {
    return new TargetModule_ProvideSplashPresenterFactory(module);
  }

  /** Proxies {@link TargetModule#provideSplashPresenter()}. */
  public static SplashPresenter proxyProvideSplashPresenter(TargetModule instance) {
    // No providers are involved, so the module is asked again on every get(). A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
