/*
 * Builds DaggerWorkerFactory objects, handing each one a WorkSubcomponent.Builder. create wraps a
 * builder provider in a factory, and get() forwards that provider to provideInstance.
 * newDaggerWorkerFactory takes an already obtained builder instead.
 */
package de.brirevio.radioapp.background.injection.factory;

import dagger.internal.Factory;

import de.brirevio.radioapp.background.injection.WorkSubcomponent;

import javax.inject.Provider;

public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  private final Provider<WorkSubcomponent.Builder> workerSubcomponentProvider;

  public DaggerWorkerFactory_Factory(
      Provider<WorkSubcomponent.Builder> workerSubcomponentProvider) {
    this.workerSubcomponentProvider = workerSubcomponentProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    return provideInstance(workerSubcomponentProvider);
  }

  public static DaggerWorkerFactory provideInstance(
      Provider<WorkSubcomponent.Builder> workerSubcomponentProvider) {
    // The builder is fetched once per worker factory built. Whether two instances share one
    // builder therefore depends only on the provider passed to create.
    return new DaggerWorkerFactory(workerSubcomponentProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(
      Provider<WorkSubcomponent.Builder> workerSubcomponentProvider) {
    return new DaggerWorkerFactory_Factory(workerSubcomponentProvider);
  }

  public static DaggerWorkerFactory newDaggerWorkerFactory(
      WorkSubcomponent.Builder workerSubcomponent) {
    return new DaggerWorkerFactory(workerSubcomponent);
  }
}
