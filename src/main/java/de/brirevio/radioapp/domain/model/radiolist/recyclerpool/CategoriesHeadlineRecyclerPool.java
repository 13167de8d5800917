/*
 * Builds and reuses the headline items of the radio list, keyed by a string that also becomes the
 * headline's display text. The base pool supplies view ids through the auto-increment counter
 * passed to the constructor.
 */
package de.brirevio.radioapp.domain.model.radiolist.recyclerpool;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.ralnelin.controller.recycler.RecyclerViewListItemPool;
import de.brirevio.radioapp.domain.model.radiolist.CategoriesHeadline;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

public class CategoriesHeadlineRecyclerPool extends RecyclerViewListItemPool<RadioListItem, String, CategoriesHeadline> {

    public CategoriesHeadlineRecyclerPool(RecyclerViewAutoIncrementId recyclerViewAutoIncrementId) {
        super(recyclerViewAutoIncrementId);
    }

    @Override
    protected String getUniquePoolId(String channelCategoryID) {
        // Concatenation turns a null argument into the key "null" instead of failing, and a
        // non-null string keeps its own content.
        return "" + channelCategoryID;
    }

    @Override
    protected CategoriesHeadline createNewItem(long newViewId, String newInstance) {
        CategoriesHeadline categoriesHeadline =  new CategoriesHeadline(newViewId);

        categoriesHeadline.setDisplayText(newInstance);
        return categoriesHeadline;
    }

    @Override
    protected void recycleItem(CategoriesHeadline item, String newInstance) {

    }
}
