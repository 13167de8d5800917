package de.ralnelin.controller.dispatcher;

import de.ralnelin.controller.clientregistry.ClientRegistry;

/**
 * A dispatcher of dispatcher objects of type PROVIDED_DATA to multiple clients
 * @param <CLIENT_INTERFACE> custom client
 * @param <PROVIDED_DATA> custom dispatched object
 */
public interface ObjectDispatcher<CLIENT_INTERFACE, PROVIDED_DATA> extends ClientRegistry<CLIENT_INTERFACE> {

    /**
     * Delivers data to every registered client; timing is left to the implementation.
     */
    void dispatchObject(PROVIDED_DATA data);
}
