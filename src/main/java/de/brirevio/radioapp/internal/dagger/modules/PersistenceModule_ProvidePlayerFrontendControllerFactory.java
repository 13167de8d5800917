/*
 * Yields a ChannelHistoryController by calling PersistenceModule.providePlayerFrontendController
 * with the Application from a provider; get, provideInstance and the proxy method form one chain
 * from provider lookup to module call to null check.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChannelHistoryController;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePlayerFrontendControllerFactory implements Factory<ChannelHistoryController> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvidePlayerFrontendControllerFactory(PersistenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelHistoryController get() {
    // Nothing is cached here, so every get() fetches the Application and calls the module again.
    return provideInstance(module, applicationProvider);
  }

  public static ChannelHistoryController provideInstance(PersistenceModule module,
      Provider<Application> applicationProvider) {
    return proxyProvidePlayerFrontendController(module, applicationProvider.get());
  }

  public static PersistenceModule_ProvidePlayerFrontendControllerFactory create(
      PersistenceModule module, Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvidePlayerFrontendControllerFactory(module, applicationProvider);
  }

  public static ChannelHistoryController proxyProvidePlayerFrontendController(PersistenceModule instance,
      Application application) {
    // The value returned by providePlayerFrontendController is the ChannelHistoryController this
    // factory hands out; a null return makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePlayerFrontendController(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
