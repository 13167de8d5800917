package de.ralnelin.controller.dataprovider;

import de.ralnelin.controller.clientregistry.ClientRegistry;

/**
 * Listener/ProviderPattern for any type of provided data.
 *
 * @param <CLIENT_INTERFACE> custom client
 * @param <PROVIDED_DATA>    custom model class (can be a generic interface encapsulating data)
 */
public interface DataProvidingController<CLIENT_INTERFACE extends DataProvidingControllerClient<PROVIDED_DATA>, PROVIDED_DATA> extends ClientRegistry<CLIENT_INTERFACE> {
}
