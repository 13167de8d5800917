/*
 * Supplies DefaultBackgroundWorkDispatcher instances to the dependency graph. get() delegates to
 * provideInstance, which reads the Application from the stored provider and passes it to the
 * constructor, so every get() call on this factory builds a new dispatcher.
 */
package de.brirevio.radioapp.background;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBackgroundWorkDispatcher_Factory implements Factory<DefaultBackgroundWorkDispatcher> {
  private final Provider<Application> contextProvider;

  public DefaultBackgroundWorkDispatcher_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultBackgroundWorkDispatcher get() {
    return provideInstance(contextProvider);
  }

  public static DefaultBackgroundWorkDispatcher provideInstance(Provider<Application> contextProvider) {
    return new DefaultBackgroundWorkDispatcher(contextProvider.get());
  }

  public static DefaultBackgroundWorkDispatcher_Factory create(
      Provider<Application> contextProvider) {
    return new DefaultBackgroundWorkDispatcher_Factory(contextProvider);
  }

  /**
   * Builds a dispatcher straight from an Application the caller already holds, with no provider
   * involved.
   */
  public static DefaultBackgroundWorkDispatcher newDefaultBackgroundWorkDispatcher(
      Application context) {
    return new DefaultBackgroundWorkDispatcher(context);
  }
}
