/*
 * Supplies the module's AppCompatActivity to Dagger. get calls provideInstance, which calls the
 * proxy, which asks the module and rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  /**
   * Each call reaches the module again, since this class caches nothing.
   */
  public static AppCompatActivity provideInstance(ActivityModule module) {
    return proxyProvideAppCompatActivity(module);
  }

  public static ActivityModule_ProvideAppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppCompatActivityFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null.
   */
  public static AppCompatActivity proxyProvideAppCompatActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
