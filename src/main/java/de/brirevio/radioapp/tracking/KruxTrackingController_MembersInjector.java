package de.brirevio.radioapp.tracking;

import dagger.MembersInjector;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class KruxTrackingController_MembersInjector implements MembersInjector<KruxTrackingController> {
  private final Provider<Observable<String>> advertisementIdObservableProvider;

  private final Provider<AppConfig> appConfigProvider;

  public KruxTrackingController_MembersInjector(
      Provider<Observable<String>> advertisementIdObservableProvider,
      Provider<AppConfig> appConfigProvider) {
    this.advertisementIdObservableProvider = advertisementIdObservableProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<KruxTrackingController> create(
      Provider<Observable<String>> advertisementIdObservableProvider,
      Provider<AppConfig> appConfigProvider) {
    return new KruxTrackingController_MembersInjector(advertisementIdObservableProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(KruxTrackingController instance) {
    injectAdvertisementIdObservable(instance, advertisementIdObservableProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAdvertisementIdObservable(KruxTrackingController instance, Observable<String> advertisementIdObservable) {
    instance.advertisementIdObservable = advertisementIdObservable;
  }

  public static void injectAppConfig(KruxTrackingController instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
