/*
 * Supplies an AdvertisementPresenter to Dagger from the module's
 * providePrestreamPresenterImpl$app_regenbogen2Release. get delegates to provideInstance, which
 * delegates to the proxy, and the proxy rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;

public final class ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory implements Factory<AdvertisementPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  /**
   * Nothing is held between calls, so each get asks the module again.
   */
  @Override
  public AdvertisementPresenter get() {
    return provideInstance(module);
  }

  public static AdvertisementPresenter provideInstance(ActivityModule module) {
    return proxyProvidePrestreamPresenterImpl$app_regenbogen2Release(module);
  }

  public static ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException with the given message instead of
   * being returned.
   */
  public static AdvertisementPresenter proxyProvidePrestreamPresenterImpl$app_regenbogen2Release(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePrestreamPresenterImpl$app_regenbogen2Release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
