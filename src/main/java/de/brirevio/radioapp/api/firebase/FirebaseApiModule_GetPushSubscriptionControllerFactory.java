/*
 * Dagger factory for the PushSubscriptionController binding, built by
 * FirebaseApiModule.getPushSubscriptionController. get() passes the module and both providers to
 * provideInstance, which resolves the Application and TrackingController on each call and hands
 * them to proxyGetPushSubscriptionController. create() builds a factory from the same three
 * inputs. Nothing here caches the result, so each get() calls the module method again.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class FirebaseApiModule_GetPushSubscriptionControllerFactory implements Factory<PushSubscriptionController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  public FirebaseApiModule_GetPushSubscriptionControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public PushSubscriptionController get() {
    return provideInstance(module, applicationProvider, trackingControllerProvider);
  }

  public static PushSubscriptionController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<TrackingController> trackingControllerProvider) {
    // The providers are resolved in argument order, the Application before the TrackingController.
    return proxyGetPushSubscriptionController(module, applicationProvider.get(), trackingControllerProvider.get());
  }

  public static FirebaseApiModule_GetPushSubscriptionControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new FirebaseApiModule_GetPushSubscriptionControllerFactory(module, applicationProvider, trackingControllerProvider);
  }

  public static PushSubscriptionController proxyGetPushSubscriptionController(
      FirebaseApiModule instance, Application application, TrackingController trackingController) {
    // The protected module method can be called because this class is in the same package; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getPushSubscriptionController(application, trackingController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
