/*
 * Supplies a ToolbarController that ToolbarModule makes from the Android Application. get() passes
 * the module and the application provider to provideInstance. That method resolves the Application
 * and calls the static proxy, which invokes the module and throws if it returns null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ToolbarController;

import javax.inject.Provider;

public final class ToolbarModule_ProvideToolbarControllerFactory implements Factory<ToolbarController> {
  private final ToolbarModule module;

  private final Provider<Application> applicationProvider;

  public ToolbarModule_ProvideToolbarControllerFactory(
      ToolbarModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToolbarController get() {
    return provideInstance(module, applicationProvider);
  }

  public static ToolbarController provideInstance(
      ToolbarModule module, Provider<Application> applicationProvider) {
    // The Application is read from the provider on each call rather than stored at construction.
    return proxyProvideToolbarController(module, applicationProvider.get());
  }

  public static ToolbarModule_ProvideToolbarControllerFactory create(
      ToolbarModule module, Provider<Application> applicationProvider) {
    return new ToolbarModule_ProvideToolbarControllerFactory(module, applicationProvider);
  }

  /** Proxies {@link ToolbarModule#provideToolbarController(Application)}. */
  public static ToolbarController proxyProvideToolbarController(
      ToolbarModule instance, Application application) {
    // A null controller from the module ends in NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideToolbarController(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
