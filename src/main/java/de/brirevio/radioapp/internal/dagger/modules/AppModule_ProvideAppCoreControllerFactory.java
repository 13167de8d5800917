/*
 * Supplies AppCoreController by calling AppModule.provideAppCoreController, which takes no
 * arguments, and fails with NullPointerException if that call returns null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AppCoreController;

public final class AppModule_ProvideAppCoreControllerFactory implements Factory<AppCoreController> {
  private final AppModule module;

  public AppModule_ProvideAppCoreControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppCoreController get() {
    return provideInstance(module);
  }

  public static AppCoreController provideInstance(AppModule module) {
    return proxyProvideAppCoreController(module);
  }

  /**
   * create is the static entry point and is equivalent to calling the constructor.
   */
  public static AppModule_ProvideAppCoreControllerFactory create(AppModule module) {
    return new AppModule_ProvideAppCoreControllerFactory(module);
  }

  public static AppCoreController proxyProvideAppCoreController(AppModule instance) {
    // Each get() reaches this call through provideInstance, so the module is consulted on every
    // request rather than once.
    return Preconditions.checkNotNull(instance.provideAppCoreController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
