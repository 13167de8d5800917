/*
 * Builds DefaultMediaPicker objects for the injection graph. get and provideInstance call the
 * no-argument constructor and then set the activity field through
 * DefaultMediaPicker_MembersInjector, so the activity is still unset while the constructor runs.
 */
package de.brirevio.radioapp.media.picker;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaPicker_Factory implements Factory<DefaultMediaPicker> {
  private final Provider<AppCompatActivity> activityProvider;

  public DefaultMediaPicker_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DefaultMediaPicker get() {
    return provideInstance(activityProvider);
  }

  public static DefaultMediaPicker provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    DefaultMediaPicker instance = new DefaultMediaPicker();
    // Each call asks the provider again. newDefaultMediaPicker skips this step, so its result has
    // no activity until someone injects one.
    DefaultMediaPicker_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static DefaultMediaPicker_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new DefaultMediaPicker_Factory(activityProvider);
  }

  public static DefaultMediaPicker newDefaultMediaPicker() {
    return new DefaultMediaPicker();
  }
}
