/*
 * Builds tag items for the radio list from plain strings, where the string serves as tag, display
 * text and pool key alike.
 */
package de.brirevio.radioapp.domain.model.radiolist.recyclerpool;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.ralnelin.controller.recycler.RecyclerViewListItemPool;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.TagItem;

public class TagItemRecyclerPool extends RecyclerViewListItemPool<RadioListItem, String, TagItem> {

    public TagItemRecyclerPool(RecyclerViewAutoIncrementId recyclerViewAutoIncrementId) {
        super(recyclerViewAutoIncrementId);
    }

    @Override
    protected TagItem createNewItem(long newViewId, String newInstance) {
        TagItem tagItem =  new TagItem(newViewId);

        tagItem.setTag(newInstance);
        tagItem.setDisplayText(newInstance);

        return tagItem;
    }

    @Override
    protected void recycleItem(TagItem item, String newInstance) {

    }

    @Override
    protected String getUniquePoolId(String newInstance) {
        // The key is the string itself, so two equal tags map to the same key.
        return newInstance;
    }
}
