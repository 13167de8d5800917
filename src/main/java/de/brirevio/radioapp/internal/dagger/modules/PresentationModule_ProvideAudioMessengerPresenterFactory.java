/*
 * Builds an AudioMessengerPresenter by passing the ActivityComponent from a provider to
 * PresentationModule.provideAudioMessengerPresenter. get runs provideInstance, which resolves the
 * component and calls the proxy method, where a null presenter is refused.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.messenger.AudioMessengerPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideAudioMessengerPresenterFactory implements Factory<AudioMessengerPresenter> {
  private final PresentationModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public PresentationModule_ProvideAudioMessengerPresenterFactory(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public AudioMessengerPresenter get() {
    // No instance is kept, so each get() resolves the component and asks the module again; whether
    // the same presenter comes back is up to the module.
    return provideInstance(module, activityComponentProvider);
  }

  public static AudioMessengerPresenter provideInstance(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    return proxyProvideAudioMessengerPresenter(module, activityComponentProvider.get());
  }

  public static PresentationModule_ProvideAudioMessengerPresenterFactory create(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new PresentationModule_ProvideAudioMessengerPresenterFactory(module, activityComponentProvider);
  }

  public static AudioMessengerPresenter proxyProvideAudioMessengerPresenter(PresentationModule instance,
      ActivityComponent activityComponent) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAudioMessengerPresenter(activityComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
