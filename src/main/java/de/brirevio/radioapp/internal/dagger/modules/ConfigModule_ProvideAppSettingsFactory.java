/*
 * Supplies AppSettings by passing the Application from its provider to
 * ConfigModule.provideAppSettings. The call path runs from get() to provideInstance, which
 * resolves the Application, and then to proxyProvideAppSettings, which makes the module call and
 * throws NullPointerException if it returns null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final ConfigModule module;

  private final Provider<Application> applicationProvider;

  public ConfigModule_ProvideAppSettingsFactory(ConfigModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSettings get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppSettings provideInstance(ConfigModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched on each call, so every get() reaches the module with the
    // provider's current result.
    return proxyProvideAppSettings(module, applicationProvider.get());
  }

  public static ConfigModule_ProvideAppSettingsFactory create(ConfigModule module,
      Provider<Application> applicationProvider) {
    return new ConfigModule_ProvideAppSettingsFactory(module, applicationProvider);
  }

  public static AppSettings proxyProvideAppSettings(ConfigModule instance, Application application) {
    // The NullPointerException carrying this message is thrown only when the module returns null.
    return Preconditions.checkNotNull(instance.provideAppSettings(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
