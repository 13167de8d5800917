/*
 * Assembles MessageUploadWorker objects from seven injected dependencies: the Application, the
 * WorkerParameters, the worker and app settings, the app configuration, an OkHttpClient and a base
 * URL string. The constructor or create captures the seven providers once. Each get() then calls
 * provideInstance, which reads every provider in turn and passes the results by position to the
 * worker constructor. newMessageUploadWorker performs the same construction without providers.
 */
package de.brirevio.radioapp.background.worker;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import de.brirevio.radioapp.background.model.WorkerSettings;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageUploadWorker_Factory implements Factory<MessageUploadWorker> {
  private final Provider<Application> contextProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<WorkerSettings> workerSettingsProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The base URL comes in as a bare String, so the value that arrives depends entirely on the
   * String binding wired to this provider.
   */
  private final Provider<String> baseUrlProvider;

  public MessageUploadWorker_Factory(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<WorkerSettings> workerSettingsProvider,
      Provider<AppSettings> appSettingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.contextProvider = contextProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.workerSettingsProvider = workerSettingsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public MessageUploadWorker get() {
    // Forwards the stored providers unchanged, so the instance path and the static path share one
    // construction routine.
    return provideInstance(contextProvider, workerParametersProvider, workerSettingsProvider,
        appSettingsProvider, appConfigProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static MessageUploadWorker provideInstance(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<WorkerSettings> workerSettingsProvider,
      Provider<AppSettings> appSettingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    // Providers are read left to right in parameter order. If any of them throws, the worker is
    // not built and the exception propagates out of get().
    return new MessageUploadWorker(contextProvider.get(), workerParametersProvider.get(),
        workerSettingsProvider.get(), appSettingsProvider.get(), appConfigProvider.get(),
        okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static MessageUploadWorker_Factory create(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<WorkerSettings> workerSettingsProvider,
      Provider<AppSettings> appSettingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new MessageUploadWorker_Factory(contextProvider, workerParametersProvider,
        workerSettingsProvider, appSettingsProvider, appConfigProvider, okHttpClientProvider,
        baseUrlProvider);
  }

  /**
   * All seven parameters have distinct types, so passing them out of order fails to compile rather
   * than silently mixing values up.
   */
  public static MessageUploadWorker newMessageUploadWorker(Application context,
      WorkerParameters workerParams, WorkerSettings workerSettings, AppSettings appSettings,
      AppConfig appConfig, OkHttpClient okHttpClient, String baseUrl) {
    return new MessageUploadWorker(context, workerParams, workerSettings, appSettings, appConfig,
        okHttpClient, baseUrl);
  }
}
