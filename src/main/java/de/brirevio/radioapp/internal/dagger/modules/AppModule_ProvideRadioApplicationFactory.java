/*
 * Supplies RadioApplication from AppModule.provideRadioApplication, with no dependencies of its
 * own; get() passes through provideInstance to the null-checked proxy call.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.RadioApplication;

public final class AppModule_ProvideRadioApplicationFactory implements Factory<RadioApplication> {
  /**
   * The only state; every path through the class ends in a call on this module.
   */
  private final AppModule module;

  public AppModule_ProvideRadioApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RadioApplication get() {
    return provideInstance(module);
  }

  public static RadioApplication provideInstance(AppModule module) {
    return proxyProvideRadioApplication(module);
  }

  public static AppModule_ProvideRadioApplicationFactory create(AppModule module) {
    return new AppModule_ProvideRadioApplicationFactory(module);
  }

  public static RadioApplication proxyProvideRadioApplication(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideRadioApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
