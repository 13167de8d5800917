/*
 * Gives out a MessengerPresenter built by PresentationModule.provideMessengerPresenter from an
 * ActivityComponent fetched through a provider; get passes through provideInstance to the proxy
 * method, which makes the module call and rejects null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.messenger.MessengerPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideMessengerPresenterFactory implements Factory<MessengerPresenter> {
  private final PresentationModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public PresentationModule_ProvideMessengerPresenterFactory(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public MessengerPresenter get() {
    // Each call repeats the provider lookup and the module call; nothing is cached in this
    // factory.
    return provideInstance(module, activityComponentProvider);
  }

  public static MessengerPresenter provideInstance(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    // The component is fetched at the moment of the call, not when the factory is created.
    return proxyProvideMessengerPresenter(module, activityComponentProvider.get());
  }

  public static PresentationModule_ProvideMessengerPresenterFactory create(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new PresentationModule_ProvideMessengerPresenterFactory(module, activityComponentProvider);
  }

  public static MessengerPresenter proxyProvideMessengerPresenter(PresentationModule instance,
      ActivityComponent activityComponent) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideMessengerPresenter(activityComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
