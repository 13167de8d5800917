/*
 * Contract for adding and removing clients; BaseClientRegistry implements it with lifecycle hooks.
 */
package de.ralnelin.controller.clientregistry;

public interface ClientRegistry<CLIENT_INTERFACE> {

    void registerClient(CLIENT_INTERFACE client);
    void unregisterClient(CLIENT_INTERFACE client);
}
