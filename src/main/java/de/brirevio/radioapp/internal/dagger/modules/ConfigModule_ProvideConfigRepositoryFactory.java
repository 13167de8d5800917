/*
 * Supplies a ConfigRepository built by ConfigModule from the Android Application, not from
 * AppConfig as the sibling factories do. get() calls provideInstance, which pulls the Application
 * from its provider. provideInstance then calls the proxy, which invokes provideConfigRepository
 * and rejects a null repository.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.repository.ConfigRepository;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<Application> applicationProvider;

  public ConfigModule_ProvideConfigRepositoryFactory(ConfigModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application provider is queried on every call. Whether repeated calls share one repository
   * depends on the module method, not on this factory.
   */
  public static ConfigRepository provideInstance(ConfigModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideConfigRepository(module, applicationProvider.get());
  }

  public static ConfigModule_ProvideConfigRepositoryFactory create(ConfigModule module,
      Provider<Application> applicationProvider) {
    return new ConfigModule_ProvideConfigRepositoryFactory(module, applicationProvider);
  }

  public static ConfigRepository proxyProvideConfigRepository(ConfigModule instance,
      Application application) {
    // A null repository from the module causes NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideConfigRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
