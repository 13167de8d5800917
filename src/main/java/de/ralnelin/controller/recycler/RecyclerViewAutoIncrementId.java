/*
 * Hands out sequential long ids starting at zero; reset restarts the count at zero.
 */
package de.ralnelin.controller.recycler;

public class RecyclerViewAutoIncrementId {

    long listIdAutoIncrement = 0;

    public long next() {
        return listIdAutoIncrement++;
    }

    public void reset() {
        listIdAutoIncrement = 0;
    }
}
