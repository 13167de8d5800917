/*
 * Supplies ApplinkBroadcastController by taking an Application from its provider and passing it to
 * ApplinkModule.provideApplinkBroadcastController. get() runs provideInstance, which does the
 * provider lookup, and proxyProvideApplinkBroadcastController makes the module call and throws
 * NullPointerException on a null return.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ApplinkBroadcastController;

import javax.inject.Provider;

public final class ApplinkModule_ProvideApplinkBroadcastControllerFactory implements Factory<ApplinkBroadcastController> {
  private final ApplinkModule module;

  /**
   * The advertisement and settings factories use this same Application type; whether they get the
   * same object depends on the providers passed to their create methods.
   */
  private final Provider<Application> applicationProvider;

  public ApplinkModule_ProvideApplinkBroadcastControllerFactory(ApplinkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplinkBroadcastController get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplinkBroadcastController provideInstance(ApplinkModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideApplinkBroadcastController(module, applicationProvider.get());
  }

  public static ApplinkModule_ProvideApplinkBroadcastControllerFactory create(
      ApplinkModule module, Provider<Application> applicationProvider) {
    return new ApplinkModule_ProvideApplinkBroadcastControllerFactory(module, applicationProvider);
  }

  public static ApplinkBroadcastController proxyProvideApplinkBroadcastController(
      ApplinkModule instance, Application application) {
    // The Application is resolved before this call, so a failing provider stops the build before
    // the module runs.
    return Preconditions.checkNotNull(instance.provideApplinkBroadcastController(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
