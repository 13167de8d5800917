/*
 * Supplies, as a Dagger Factory, the Observable<String> from NoAdvertisementIdProvider.getId.
 * Unlike the Google variant it needs no Application, so get() goes straight through
 * provideInstance to proxyGetId.
 */
package de.brirevio.radioapp.advertisement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class NoAdvertisementIdProvider_GetIdFactory implements Factory<Observable<String>> {
  private final NoAdvertisementIdProvider module;

  public NoAdvertisementIdProvider_GetIdFactory(NoAdvertisementIdProvider module) {
    this.module = module;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module);
  }

  public static Observable<String> provideInstance(NoAdvertisementIdProvider module) {
    return proxyGetId(module);
  }

  public static NoAdvertisementIdProvider_GetIdFactory create(NoAdvertisementIdProvider module) {
    return new NoAdvertisementIdProvider_GetIdFactory(module);
  }

  public static Observable<String> proxyGetId(NoAdvertisementIdProvider instance) {
    // A null from getId throws a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNull(
        instance.getId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
