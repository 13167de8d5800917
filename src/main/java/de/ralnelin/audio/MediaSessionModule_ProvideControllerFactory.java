/*
 * Adapts a MediaSessionModule to the dagger Factory interface. get(), provideInstance and
 * proxyProvideController all end in provideController on the module, called anew on each get().
 */
package de.ralnelin.audio;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaSessionModule_ProvideControllerFactory implements Factory<MediaSessionController<?>> {
  private final MediaSessionModule module;

  public MediaSessionModule_ProvideControllerFactory(MediaSessionModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionController<?> get() {
    return provideInstance(module);
  }

  public static MediaSessionController<?> provideInstance(MediaSessionModule module) {
    return proxyProvideController(module);
  }

  public static MediaSessionModule_ProvideControllerFactory create(MediaSessionModule module) {
    return new MediaSessionModule_ProvideControllerFactory(module);
  }

  // Unlike the player factory, a null result is returned unchecked.
  public static MediaSessionController<?> proxyProvideController(MediaSessionModule instance) {
    return instance.provideController();
  }
}
