/*
 * Produces an ArtistSubscriptionController by passing the current Features and
 * PushSubscriptionController, each fetched from its provider, to
 * PersistenceModule.provideArtistSubscriptionController. get delegates to provideInstance, which
 * resolves both providers and hands the values to the proxy method, where a null result from the
 * module is turned into an exception.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.domain.model.config.Features;

import javax.inject.Provider;

public final class PersistenceModule_ProvideArtistSubscriptionControllerFactory implements Factory<ArtistSubscriptionController> {
  private final PersistenceModule module;

  private final Provider<Features> featuresProvider;

  private final Provider<PushSubscriptionController> pushSubscriptionControllerProvider;

  public PersistenceModule_ProvideArtistSubscriptionControllerFactory(PersistenceModule module,
      Provider<Features> featuresProvider,
      Provider<PushSubscriptionController> pushSubscriptionControllerProvider) {
    this.module = module;
    this.featuresProvider = featuresProvider;
    this.pushSubscriptionControllerProvider = pushSubscriptionControllerProvider;
  }

  @Override
  public ArtistSubscriptionController get() {
    // No result is stored, so each get() resolves both providers again and asks the module for a
    // new answer.
    return provideInstance(module, featuresProvider, pushSubscriptionControllerProvider);
  }

  public static ArtistSubscriptionController provideInstance(PersistenceModule module,
      Provider<Features> featuresProvider,
      Provider<PushSubscriptionController> pushSubscriptionControllerProvider) {
    // Features is fetched before PushSubscriptionController because Java evaluates arguments left
    // to right; if the first get() throws, the second provider is never asked.
    return proxyProvideArtistSubscriptionController(module, featuresProvider.get(), pushSubscriptionControllerProvider.get());
  }

  public static PersistenceModule_ProvideArtistSubscriptionControllerFactory create(
      PersistenceModule module, Provider<Features> featuresProvider,
      Provider<PushSubscriptionController> pushSubscriptionControllerProvider) {
    return new PersistenceModule_ProvideArtistSubscriptionControllerFactory(module, featuresProvider, pushSubscriptionControllerProvider);
  }

  public static ArtistSubscriptionController proxyProvideArtistSubscriptionController(PersistenceModule instance,
      Features features, PushSubscriptionController pushSubscriptionController) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideArtistSubscriptionController(features, pushSubscriptionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
