/*
 * Supplies an OkHttpClient by asking the NetworkModule to build one from the Application taken
 * from a provider, and rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideClientFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call goes through provideInstance without caching, so each get() asks the module
    // again; any reuse of one client depends on the module or on whatever wraps this factory.
    return provideInstance(module, applicationProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideClient(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideClientFactory(module, applicationProvider);
  }

  public static OkHttpClient proxyProvideClient(NetworkModule instance, Application application) {
    // checkNotNull throws a NullPointerException with the given message if provideClient returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
