/*
 * Creates DefaultVoiceRecorder objects by constructor injection of the Application. get defers to
 * provideInstance, which fetches the Application from its provider and calls the constructor.
 */
package de.brirevio.radioapp.media.recorder;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultVoiceRecorder_Factory implements Factory<DefaultVoiceRecorder> {
  private final Provider<Application> applicationProvider;

  public DefaultVoiceRecorder_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultVoiceRecorder get() {
    return provideInstance(applicationProvider);
  }

  public static DefaultVoiceRecorder provideInstance(
      Provider<Application> applicationProvider) {
    return new DefaultVoiceRecorder(applicationProvider.get());
  }

  public static DefaultVoiceRecorder_Factory create(
      Provider<Application> applicationProvider) {
    return new DefaultVoiceRecorder_Factory(applicationProvider);
  }

  /**
   * Skips the provider for callers that already hold an Application. Nothing else needs setting,
   * because the constructor takes only this one dependency.
   */
  public static DefaultVoiceRecorder newDefaultVoiceRecorder(Application application) {
    return new DefaultVoiceRecorder(application);
  }
}
