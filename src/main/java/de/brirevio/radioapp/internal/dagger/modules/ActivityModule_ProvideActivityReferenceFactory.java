/*
 * Supplies an ActivityReference to Dagger by calling the module's provideActivityReference with
 * the activity taken from a provider. get goes through provideInstance to the proxy method, which
 * rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityReferenceFactory implements Factory<ActivityReference> {
  private final ActivityModule module;

  /**
   * Read on every get, so the activity passed to the module is whatever the provider returns at
   * that moment.
   */
  private final Provider<Activity> activityArgProvider;

  public ActivityModule_ProvideActivityReferenceFactory(ActivityModule module,
      Provider<Activity> activityArgProvider) {
    this.module = module;
    this.activityArgProvider = activityArgProvider;
  }

  /**
   * Nothing is cached: each call fetches the activity again and asks the module again.
   */
  @Override
  public ActivityReference get() {
    return provideInstance(module, activityArgProvider);
  }

  public static ActivityReference provideInstance(ActivityModule module,
      Provider<Activity> activityArgProvider) {
    return proxyProvideActivityReference(module, activityArgProvider.get());
  }

  public static ActivityModule_ProvideActivityReferenceFactory create(ActivityModule module,
      Provider<Activity> activityArgProvider) {
    return new ActivityModule_ProvideActivityReferenceFactory(module, activityArgProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the given message, so callers never
   * receive null.
   */
  public static ActivityReference proxyProvideActivityReference(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNull(instance.provideActivityReference(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
