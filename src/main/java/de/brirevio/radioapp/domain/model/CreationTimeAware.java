/*
 * Contract for objects that expose a creation time, which may be null.
 */
package de.brirevio.radioapp.domain.model;

public interface CreationTimeAware {
    Long getCreationTime();
}
