/*
 * Makes a PromotionController by resolving an Application and a FirebaseConfig and passing them to
 * FirebaseApiModule.providePromotionController. get() follows that path through provideInstance
 * and the proxy method, which rejects a null result, and create() wraps the constructor.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvidePromotionControllerFactory implements Factory<PromotionController> {
  /**
   * The module holding providePromotionController. The same reference serves every get().
   */
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public FirebaseApiModule_ProvidePromotionControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public PromotionController get() {
    // There is no caching here, so each call can yield a new controller if the module builds one
    // per call.
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static PromotionController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Application is resolved first, then FirebaseConfig.
    return proxyProvidePromotionController(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvidePromotionControllerFactory create(
      FirebaseApiModule module, Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvidePromotionControllerFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static PromotionController proxyProvidePromotionController(FirebaseApiModule instance,
      Application application, FirebaseConfig firebaseConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePromotionController(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
