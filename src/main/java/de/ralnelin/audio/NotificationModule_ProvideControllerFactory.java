/*
 * Adapts a NotificationModule to the dagger Factory interface. get(), provideInstance and
 * proxyProvideController all end in provideController on the module, called anew on every get().
 */
package de.ralnelin.audio;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideControllerFactory implements Factory<NotificationController> {
  private final NotificationModule module;

  public NotificationModule_ProvideControllerFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationController get() {
    return provideInstance(module);
  }

  public static NotificationController provideInstance(NotificationModule module) {
    return proxyProvideController(module);
  }

  public static NotificationModule_ProvideControllerFactory create(NotificationModule module) {
    return new NotificationModule_ProvideControllerFactory(module);
  }

  // No null check here; a null from the module reaches the caller.
  public static NotificationController proxyProvideController(NotificationModule instance) {
    return instance.provideController();
  }
}
