/*
 * Creates DeleteCachedFileWorker objects from two providers, one for the Application and one for
 * the WorkerParameters. get() resolves both and passes them in that order to the worker
 * constructor. create stores both providers, while newDeleteCachedFileWorker skips them for
 * callers holding concrete values.
 */
package de.brirevio.radioapp.background.worker;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCachedFileWorker_Factory implements Factory<DeleteCachedFileWorker> {
  private final Provider<Application> contextProvider;

  /**
   * WorkerParameters describe one particular run of work, so this provider is read afresh for each
   * worker built.
   */
  private final Provider<WorkerParameters> workerParametersProvider;

  public DeleteCachedFileWorker_Factory(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    this.contextProvider = contextProvider;
    this.workerParametersProvider = workerParametersProvider;
  }

  @Override
  public DeleteCachedFileWorker get() {
    return provideInstance(contextProvider, workerParametersProvider);
  }

  public static DeleteCachedFileWorker provideInstance(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    // Argument order matters here: the context comes first, then the parameters, matching the
    // worker constructor.
    return new DeleteCachedFileWorker(contextProvider.get(), workerParametersProvider.get());
  }

  public static DeleteCachedFileWorker_Factory create(Provider<Application> contextProvider,
      Provider<WorkerParameters> workerParametersProvider) {
    return new DeleteCachedFileWorker_Factory(contextProvider, workerParametersProvider);
  }

  public static DeleteCachedFileWorker newDeleteCachedFileWorker(Application context,
      WorkerParameters workerParams) {
    return new DeleteCachedFileWorker(context, workerParams);
  }
}
