/*
 * Keeps a set of clients and turns changes to it into callbacks for subclasses: a per-client
 * register or unregister hook, hooks around the arrival of the first client, and a hook when the
 * last one leaves. Each update builds a new set under a lock and swaps it in, so a set returned by
 * getClients is never changed afterwards and can be iterated as a stable snapshot. A shared
 * Handler is available to subclasses for scheduling work.
 */
package de.ralnelin.controller.clientregistry;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseClientRegistry<CLIENT_INTERFACE>
        implements ClientRegistry<CLIENT_INTERFACE> {

    private static final String TAG = "BaseFrontendController";

    // use lock to achieve all-or-nothing client set updates (as opposed to using a concurrent set)
    private ReentrantLock clientRegistryUpdateLock = new ReentrantLock();
    private Set<CLIENT_INTERFACE> clients = new HashSet<>();
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * registry.
     */
    private final Handler handler = new Handler();

    protected abstract void onRegisterClient(CLIENT_INTERFACE client);

    protected abstract void onUnregisterClient(CLIENT_INTERFACE client);

    protected abstract void onBeforeFirstClientRegistered();

    protected abstract void onAfterFirstClientRegistered();

    protected abstract void onAllClientsUnregistered();

    protected Handler getHandler() {
        return handler;
    }

    protected Set<CLIENT_INTERFACE> getClients() {
        return clients;
    }

    @Override
    public void registerClient(CLIENT_INTERFACE client) {
        clientRegistryUpdateLock.lock();
        try {
            Set<CLIENT_INTERFACE> newClients = new HashSet<>();
            newClients.addAll(clients);
            newClients.add(client);
            clients = newClients;

            // A size of 1 right after the swap means the set was empty before. Re-registering the
            // sole client also gives size 1, so the first-client hooks run again.
            boolean registeringFirstClient = (clients.size() == 1);
            if (registeringFirstClient) {
                onBeforeFirstClientRegistered();
            }
            onRegisterClient(client);
            if (registeringFirstClient) {
                onAfterFirstClientRegistered();
            }
        } finally {
            clientRegistryUpdateLock.unlock();
        }
    }

    @Override
    public synchronized void unregisterClient(CLIENT_INTERFACE client) {
        clientRegistryUpdateLock.lock();
        try {
            Set<CLIENT_INTERFACE> newClients = new HashSet<>();
            newClients.addAll(clients);
            newClients.remove(client);
            clients = newClients;

            onUnregisterClient(client);
            // Also reached when the removed client was never registered and the set was already
            // empty.
            if (clients.size() == 0) {
                onAllClientsUnregistered();
            }
        } finally {
            clientRegistryUpdateLock.unlock();
        }
    }

}
