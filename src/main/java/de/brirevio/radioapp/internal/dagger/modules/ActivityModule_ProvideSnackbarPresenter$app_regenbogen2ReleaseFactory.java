/*
 * Supplies a SnackbarPresenter to Dagger from the module's
 * provideSnackbarPresenter$app_regenbogen2Release. get delegates to provideInstance and then to
 * the proxy, which rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;

public final class ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory implements Factory<SnackbarPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, because this class stores no result.
   */
  @Override
  public SnackbarPresenter get() {
    return provideInstance(module);
  }

  public static SnackbarPresenter provideInstance(ActivityModule module) {
    return proxyProvideSnackbarPresenter$app_regenbogen2Release(module);
  }

  public static ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory(module);
  }

  /**
   * When the module returns null, this throws NullPointerException with the given message, so
   * callers get either a presenter or an exception.
   */
  public static SnackbarPresenter proxyProvideSnackbarPresenter$app_regenbogen2Release(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSnackbarPresenter$app_regenbogen2Release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
