/*
 * Keeps the current toolbar headline and pushes it to registered toolbar clients: each new client
 * gets the stored headline on registration, and each update is stored and then sent to every
 * client. The registry lifecycle hooks do nothing.
 */
package de.brirevio.radioapp.controller.impl;

import android.app.Application;

import de.ralnelin.controller.clientregistry.BaseClientRegistry;
import de.brirevio.radioapp.controller.ToolbarController;

public class DefaultToolbarController extends BaseClientRegistry<ToolbarController.ToolbarControllerClient> implements ToolbarController {

    private final Application radioApplication;
    /**
     * Null until the first update, so clients registered before then receive null.
     */
    private String headline;

    public DefaultToolbarController(Application radioApplication) {
        this.radioApplication = radioApplication;
    }

    @Override
    protected void onBeforeFirstClientRegistered() {
    }

    @Override
    protected void onAfterFirstClientRegistered() {
    }

    @Override
    protected void onAllClientsUnregistered() {
    }

    @Override
    public void onRegisterClient(ToolbarControllerClient client) {
        client.updateHeadline(headline);
    }

    @Override
    public void onUnregisterClient(ToolbarControllerClient client) {
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public void updateHeadline(String newHeadline, Object updateKey) {
        // Persist for later retrieval
        this.headline = newHeadline;

        // updateKey is ignored; every update reaches all clients, even when the headline is
        // unchanged.
        for (ToolbarControllerClient client : getClients()) {
            client.updateHeadline(newHeadline);
        }
    }
}
