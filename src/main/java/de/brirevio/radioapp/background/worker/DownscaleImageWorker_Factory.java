/*
 * Supplies DownscaleImageWorker instances to the dependency graph. Each get() call reads the
 * Application and the WorkerParameters from their providers and constructs a new worker with them.
 * Of the static helpers, create wraps the providers into a factory and newDownscaleImageWorker
 * builds a worker from plain values.
 */
package de.brirevio.radioapp.background.worker;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownscaleImageWorker_Factory implements Factory<DownscaleImageWorker> {
  private final Provider<Application> contextProvider;

  /**
   * Kept as a provider rather than a value, so every worker built receives the parameters current
   * at that time.
   */
  private final Provider<WorkerParameters> workerParametersProvider;

  public DownscaleImageWorker_Factory(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    this.contextProvider = contextProvider;
    this.workerParametersProvider = workerParametersProvider;
  }

  @Override
  public DownscaleImageWorker get() {
    return provideInstance(contextProvider, workerParametersProvider);
  }

  public static DownscaleImageWorker provideInstance(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    return new DownscaleImageWorker(contextProvider.get(), workerParametersProvider.get());
  }

  public static DownscaleImageWorker_Factory create(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    return new DownscaleImageWorker_Factory(contextProvider, workerParametersProvider);
  }

  public static DownscaleImageWorker newDownscaleImageWorker(Application context,
      WorkerParameters workerParams) {
    return new DownscaleImageWorker(context, workerParams);
  }
}
