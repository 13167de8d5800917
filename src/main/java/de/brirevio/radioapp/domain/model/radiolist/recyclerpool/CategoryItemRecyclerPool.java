/*
 * Turns channel categories into category items for the radio list, keyed by category ID. A new
 * item and a reused one are filled the same way: the category is stored and the display text comes
 * from createCategoryDisplayText. Overriding that one method therefore changes both paths at once.
 */
package de.brirevio.radioapp.domain.model.radiolist.recyclerpool;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.ralnelin.controller.recycler.RecyclerViewListItemPool;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.ChannelCategory;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

public class CategoryItemRecyclerPool extends RecyclerViewListItemPool<RadioListItem, ChannelCategory, CategoryItem> {

    PlayerFrontendController playerFrontendController;

    public CategoryItemRecyclerPool(RecyclerViewAutoIncrementId recyclerViewAutoIncrementId) {
        super(recyclerViewAutoIncrementId);
    }

    public PlayerFrontendController getPlayerFrontendController() {
        return playerFrontendController;
    }

    public void setPlayerFrontendController(PlayerFrontendController playerFrontendController) {
        this.playerFrontendController = playerFrontendController;
    }

    @Override
    protected CategoryItem createNewItem(long newViewId, ChannelCategory newInstance) {
        CategoryItem categoryItem =  new CategoryItem(newViewId);
        categoryItem.setChannelCategory(newInstance);
        categoryItem.setDisplayText(createCategoryDisplayText(newInstance));
        return categoryItem;
    }

    @Override
    protected void recycleItem(CategoryItem item, ChannelCategory newInstance) {
        // A recycled item must take over the new category and its text, or it would still show the
        // category it held before.
        item.setChannelCategory(newInstance);

        item.setDisplayText(createCategoryDisplayText(newInstance));
    }

    @Override
    protected String getUniquePoolId(ChannelCategory channelCategoryID) {
        // Calls getID on the argument, so a null category throws here.
        return channelCategoryID.getID();
    }

    /**
     * Return a display text for the channel category
     */
    protected String createCategoryDisplayText(ChannelCategory channelCategory) {
        return channelCategory.getName();
    }
}
