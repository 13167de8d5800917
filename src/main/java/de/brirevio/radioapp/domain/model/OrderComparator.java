/*
 * Sorts OrderAware items by ascending order; a null on either side counts as equal.
 */
package de.brirevio.radioapp.domain.model;

import java.util.Comparator;

public class OrderComparator implements Comparator<OrderAware> {

    @Override
    public int compare(OrderAware lhs, OrderAware rhs) {
        if (lhs == null || rhs == null) return 0;
        return Integer.compare(lhs.getOrder(), rhs.getOrder());
    }
}
