/*
 * Adapts LinkModule.provideLinkController to the Factory interface. Each get() asks the provider
 * for an ActivityComponent and passes it to the module method. The static create and
 * provideInstance helpers let callers do the same work without holding an instance.
 */
package de.brirevio.radioapp.presentation.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;

import javax.inject.Provider;

public final class LinkModule_ProvideLinkControllerFactory implements Factory<LinkController> {
  private final LinkModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public LinkModule_ProvideLinkControllerFactory(
      LinkModule module, Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public LinkController get() {
    return provideInstance(module, activityComponentProvider);
  }

  public static LinkController provideInstance(
      LinkModule module, Provider<ActivityComponent> activityComponentProvider) {
    // A fresh ActivityComponent is fetched on every call, and nothing is cached in this class.
    return proxyProvideLinkController(module, activityComponentProvider.get());
  }

  public static LinkModule_ProvideLinkControllerFactory create(
      LinkModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new LinkModule_ProvideLinkControllerFactory(module, activityComponentProvider);
  }

  public static LinkController proxyProvideLinkController(
      LinkModule instance, ActivityComponent activityComponent) {
    return Preconditions.checkNotNull(
        instance.provideLinkController(activityComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
