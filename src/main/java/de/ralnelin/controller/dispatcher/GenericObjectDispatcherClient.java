package de.ralnelin.controller.dispatcher;

/**
 * A dispatcher of dispatcher objects of any type to multiple clients.
 * Allows to dispatch any kind of object type to clients that are dispatched objects of the exact same type.
 */
public interface GenericObjectDispatcherClient extends ObjectDispatcherClient<Object> {

}
