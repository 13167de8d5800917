/*
 * Assigns an AppCompatActivity to the activity field of an existing DefaultMediaPicker. The value
 * comes either from the stored provider, through injectMembers, or directly from the caller,
 * through the static injectActivity, which DefaultMediaPicker_Factory also uses.
 */
package de.brirevio.radioapp.media.picker;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultMediaPicker_MembersInjector implements MembersInjector<DefaultMediaPicker> {
  private final Provider<AppCompatActivity> activityProvider;

  public DefaultMediaPicker_MembersInjector(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<DefaultMediaPicker> create(
      Provider<AppCompatActivity> activityProvider) {
    return new DefaultMediaPicker_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(DefaultMediaPicker instance) {
    // The provider is queried on every call, so injecting the same picker twice may assign a
    // different activity.
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(DefaultMediaPicker instance, AppCompatActivity activity) {
    instance.activity = activity;
  }
}
