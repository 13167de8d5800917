/*
 * Provides DefaultMessageUploadService instances. Each one is built from the Application that the
 * stored provider yields at the moment get() runs.
 */
package de.brirevio.radioapp.background.services;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMessageUploadService_Factory
    implements Factory<DefaultMessageUploadService> {
  private final Provider<Application> contextProvider;

  public DefaultMessageUploadService_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultMessageUploadService get() {
    return provideInstance(contextProvider);
  }

  /**
   * Reads the provider on every call rather than once when the factory is created.
   */
  public static DefaultMessageUploadService provideInstance(
      Provider<Application> contextProvider) {
    return new DefaultMessageUploadService(contextProvider.get());
  }

  public static DefaultMessageUploadService_Factory create(
      Provider<Application> contextProvider) {
    return new DefaultMessageUploadService_Factory(contextProvider);
  }

  /**
   * Direct construction path for code that already has an Application and needs no provider.
   */
  public static DefaultMessageUploadService newDefaultMessageUploadService(Application context) {
    return new DefaultMessageUploadService(context);
  }
}
