/*
 * Sets the appSettings field of an existing MessagingService. The value comes from the stored
 * provider in injectMembers, or from the caller in the static injectAppSettings.
 */
package de.brirevio.radioapp.messaging;

import dagger.MembersInjector;

import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<AppSettings> appSettingsProvider;

  public MessagingService_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<AppSettings> appSettingsProvider) {
    return new MessagingService_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // The provider is asked on every call, so injecting the same service twice may replace its
    // settings object.
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(MessagingService instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
