package de.ralnelin.controller.dispatcher;

/**
 * Allows to dispatch any kind of object type to clients that are dispatched objects of the exact same type.
 */
public abstract class GenericObjectDispatcher<CLIENT_INTERFACE extends GenericObjectDispatcherClient>
        extends BaseObjectDispatcher<CLIENT_INTERFACE, Object> {

}
