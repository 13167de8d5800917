/*
 * Dagger Factory for the PushSubscriptionController binding. Both get() and the static
 * provideInstance end in proxyGetPushSubscriptionController, which calls the module's protected
 * method and passes the result through Preconditions.checkNotNull. No providers are needed because
 * the module method takes no arguments.
 */
package de.brirevio.radioapp.api.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PushSubscriptionController;

public final class HttpApiModule_GetPushSubscriptionControllerFactory implements Factory<PushSubscriptionController> {
    private final HttpApiModule module;

    public HttpApiModule_GetPushSubscriptionControllerFactory(HttpApiModule module) {
        this.module = module;
    }

    @Override
    public PushSubscriptionController get() {
        return provideInstance(module);
    }

    public static PushSubscriptionController provideInstance(HttpApiModule module) {
        return proxyGetPushSubscriptionController(module);
    }

    public static HttpApiModule_GetPushSubscriptionControllerFactory create(HttpApiModule module) {
        return new HttpApiModule_GetPushSubscriptionControllerFactory(module);
    }

    public static PushSubscriptionController proxyGetPushSubscriptionController(HttpApiModule instance) {
        // A null return fails here with the quoted message, because the binding is not marked
        // @Nullable.
        return Preconditions.checkNotNull(instance.getPushSubscriptionController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
