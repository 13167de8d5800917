/*
 * Supplies, as a Dagger Factory, the Observable<String> that GoogleAdvertisementIdProvider.getId
 * builds from the Application. get() hands the module and the Application provider to
 * provideInstance, which resolves the Application and passes it to proxyGetId, and create() is the
 * static way to build the factory.
 */
package de.brirevio.radioapp.advertisement;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoogleAdvertisementIdProvider_GetIdFactory implements Factory<Observable<String>> {
  private final GoogleAdvertisementIdProvider module;

  private final Provider<Application> applicationProvider;

  public GoogleAdvertisementIdProvider_GetIdFactory(GoogleAdvertisementIdProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, applicationProvider);
  }

  public static Observable<String> provideInstance(GoogleAdvertisementIdProvider module,
      Provider<Application> applicationProvider) {
    // Nothing is cached here: every get() resolves the Application again and calls getId again.
    return proxyGetId(module, applicationProvider.get());
  }

  public static GoogleAdvertisementIdProvider_GetIdFactory create(GoogleAdvertisementIdProvider module,
      Provider<Application> applicationProvider) {
    return new GoogleAdvertisementIdProvider_GetIdFactory(module, applicationProvider);
  }

  public static Observable<String> proxyGetId(GoogleAdvertisementIdProvider instance,
      Application application) {
    // A null from getId throws a NullPointerException with this message, so consumers never
    // receive a null Observable.
    return Preconditions.checkNotNull(
        instance.getId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
