/*
 * Keeps reusable list items per data key, so that rows can be rebound instead of rebuilt.
 * Subclasses supply the key, the factory and the rebind step. getListItem probes numbered pool
 * slots and skips items already in the given list. It then either rebinds a free pooled item or
 * creates and stores a new one with a fresh id from the injected counter.
 */
package de.ralnelin.controller.recycler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerViewListItemPool<T_LIST_ITEM_BASE, T_DATA_ELEMENT, T_TARGET_LIST_ITEM_CLASS> {

    Map<String, T_TARGET_LIST_ITEM_CLASS> recyclePool = new HashMap<>();
    private final RecyclerViewAutoIncrementId recyclerItemPoolId;

    public RecyclerViewListItemPool(RecyclerViewAutoIncrementId recyclerItemPoolId) {
        this.recyclerItemPoolId = recyclerItemPoolId;
    }

    abstract protected T_TARGET_LIST_ITEM_CLASS createNewItem(long listId, T_DATA_ELEMENT dataElement);

    protected long requestNewListId() {
        return this.recyclerItemPoolId.next();
    }

    abstract protected String getUniquePoolId(T_DATA_ELEMENT dataElement);

    abstract protected void  recycleItem(T_TARGET_LIST_ITEM_CLASS item, T_DATA_ELEMENT dataElement);

    public  T_TARGET_LIST_ITEM_CLASS getListItem(List<T_LIST_ITEM_BASE> list, T_DATA_ELEMENT dataElement) {
        int idCounter = 1;
        String id;
        T_TARGET_LIST_ITEM_CLASS recycledItem;
        boolean isInList;
        // skip pooled items that are already part of the list
        do {
            // Example: with key "row", and slots "row1" and "row2" both already in the list, the
            // loop tries row1, then row2, then row3. An empty slot there yields null and ends the
            // loop.
            id = getUniquePoolId(dataElement) + idCounter;
            recycledItem = recyclePool.get(id);
            isInList = list.contains(recycledItem);
            if (isInList) {
                recycledItem = null;
                idCounter++;
            }
        } while (isInList);
        if (recycledItem == null) {
            // The id comes from the counter passed to the constructor, so pools sharing one
            // counter draw from one sequence.
            T_TARGET_LIST_ITEM_CLASS resultItem = createNewItem(requestNewListId(), dataElement);
            recyclePool.put(id, resultItem);
            return resultItem;
        }
        recycleItem(recycledItem, dataElement);
        return recycledItem;
    }

    /**
     * Empties the pool only; the id counter keeps counting.
     */
    public void reset() {
        recyclePool.clear();
    }
}
