/*
 * Returns an ImagePickerMessengerPresenter made by PresentationModule.provideImagePickerPresenter
 * from the ActivityComponent that a provider yields; get, provideInstance and the proxy method run
 * in that order from provider lookup to null check.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.messenger.ImagePickerMessengerPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideImagePickerPresenterFactory implements Factory<ImagePickerMessengerPresenter> {
  private final PresentationModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public PresentationModule_ProvideImagePickerPresenterFactory(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public ImagePickerMessengerPresenter get() {
    // No presenter is stored, so each get() fetches the component and calls the module once more.
    return provideInstance(module, activityComponentProvider);
  }

  public static ImagePickerMessengerPresenter provideInstance(PresentationModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    // Being static, this lets a caller supply module and provider without building a factory
    // object.
    return proxyProvideImagePickerPresenter(module, activityComponentProvider.get());
  }

  public static PresentationModule_ProvideImagePickerPresenterFactory create(
      PresentationModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new PresentationModule_ProvideImagePickerPresenterFactory(module, activityComponentProvider);
  }

  public static ImagePickerMessengerPresenter proxyProvideImagePickerPresenter(PresentationModule instance,
      ActivityComponent activityComponent) {
    // A null from the module causes checkNotNull to throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideImagePickerPresenter(activityComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
