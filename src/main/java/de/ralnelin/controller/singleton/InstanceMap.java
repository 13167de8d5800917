/*
 * Looks up, and may create, the instance belonging to a key.
 */
package de.ralnelin.controller.singleton;

public interface InstanceMap<INSTANCE_TYPE,MAP_KEY_TYPE> {
      INSTANCE_TYPE getInstance(MAP_KEY_TYPE instanceKey);
}
