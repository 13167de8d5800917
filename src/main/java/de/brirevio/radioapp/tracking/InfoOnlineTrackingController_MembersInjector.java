package de.brirevio.radioapp.tracking;

import dagger.MembersInjector;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class InfoOnlineTrackingController_MembersInjector implements MembersInjector<InfoOnlineTrackingController> {
  private final Provider<AppConfig> appConfigProvider;

  public InfoOnlineTrackingController_MembersInjector(
      Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<InfoOnlineTrackingController> create(
      Provider<AppConfig> appConfigProvider) {
    return new InfoOnlineTrackingController_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(InfoOnlineTrackingController instance) {
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppConfig(InfoOnlineTrackingController instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
