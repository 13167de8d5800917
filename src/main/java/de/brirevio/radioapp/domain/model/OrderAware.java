/*
 * Contract for items that expose an integer sort order, used by OrderComparator.
 */
package de.brirevio.radioapp.domain.model;

public interface OrderAware {

    int getOrder();
}
