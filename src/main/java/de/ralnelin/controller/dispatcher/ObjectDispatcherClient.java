package de.ralnelin.controller.dispatcher;

/**
 * Client callback for ObjectDispatcher
 */
public interface ObjectDispatcherClient<PROVIDED_DATA> {

    /**
     * Called with each dispatched object, and with the latest one on registration.
     */
    void onReceiveData(PROVIDED_DATA data);
}
