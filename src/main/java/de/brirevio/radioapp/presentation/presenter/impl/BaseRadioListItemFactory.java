/*
 * Builds the flat list of items that the radio list shows: header, footer, category and tag rows,
 * channel rows and the separators after channels. Subclasses implement
 * createOrUpdateRadioListItemsOnUpdateChannels and assemble the list by calling the protected put*
 * helpers in the order they want. Item objects are reused across rebuilds. The four recycler pools
 * hand out channel, category, tag and headline items, the separator queues hold detached
 * separators, and the header, footer and list rows are created once and cached. All list ids come
 * from one shared counter, and release() resets the counter, the pools and the cached items
 * together, so the next rebuild starts from a clean id sequence.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.content.res.Resources;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.ChannelCategory;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.CategoriesHeadline;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.CategoryListItem;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.ChannelSeparator;
import de.brirevio.radioapp.domain.model.radiolist.FooterItem;
import de.brirevio.radioapp.domain.model.radiolist.HeaderItem;
import de.brirevio.radioapp.domain.model.radiolist.MainChannelSeparator;
import de.brirevio.radioapp.domain.model.radiolist.NormalChannelSeparator;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.TagItem;
import de.brirevio.radioapp.domain.model.radiolist.TagListItem;
import de.brirevio.radioapp.domain.model.radiolist.recyclerpool.CategoriesHeadlineRecyclerPool;
import de.brirevio.radioapp.domain.model.radiolist.recyclerpool.CategoryItemRecyclerPool;
import de.brirevio.radioapp.domain.model.radiolist.recyclerpool.ChannelItemRecyclerPool;
import de.brirevio.radioapp.domain.model.radiolist.recyclerpool.TagItemRecyclerPool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class BaseRadioListItemFactory {

    private static final String TAG =  "RadioListItemFactory";
    private Resources resources;
    private PlayerFrontendController playerFrontendController;
    /**
     * The single id source shared by the four pools below and by requestNewListId, so every item
     * type draws from one increasing sequence and ids do not collide across types.
     */
    private RecyclerViewAutoIncrementId recyclerViewAutoIncrementId = new RecyclerViewAutoIncrementId();

    //Recycling Pool
    private ChannelItemRecyclerPool channelItemRecyclerPool = new ChannelItemRecyclerPool(recyclerViewAutoIncrementId);
    private CategoryItemRecyclerPool categoryItemRecyclerPool = new CategoryItemRecyclerPool(recyclerViewAutoIncrementId);
    private TagItemRecyclerPool tagItemRecyclerPool = new TagItemRecyclerPool(recyclerViewAutoIncrementId);
    private CategoriesHeadlineRecyclerPool categoriesHeadlineItemRecyclerPool = new CategoriesHeadlineRecyclerPool(recyclerViewAutoIncrementId);

    /**
     * Separators that have been detached from channel items wait here to be reused. Each one keeps
     * the id it was created with, so a reused separator does not consume a new id.
     */
    private LinkedList<MainChannelSeparator> mainSeparatorRecyclingPool = new LinkedList<MainChannelSeparator>();
    private LinkedList<NormalChannelSeparator> normalSeparatorRecyclingPool = new LinkedList<NormalChannelSeparator>();

    /**
     * These are created lazily on first use and then returned unchanged by every later rebuild
     * until release() sets them back to null.
     */
    private HeaderItem headerItem;
    private FooterItem footerItem;
    private CategoryListItem categoryListItem;
    private TagListItem tagListItem;

    //Caching
    private ArrayList<RadioListItem> radioListItems = new ArrayList<>();

    //Data
    private boolean categoryFilter = false;
    private String selectedTag;
    private Set<String> tags;
    private boolean lastPlayedMode;
    /**
     * Protected so that subclasses can read backend configuration while building the list; the
     * no-argument constructor leaves it null.
     */
    protected BackendAppConfigController backendAppConfigController;

    public BaseRadioListItemFactory() {
    }

    public BaseRadioListItemFactory(BackendAppConfigController backendAppConfigController) {
        this.backendAppConfigController = backendAppConfigController;
    }

    /**
     * Resets the id counter and the pools in the same call, so ids handed out after release start
     * again from the reset counter. The cached single items are nulled so that they are recreated
     * with new ids. The radioListItems field is not cleared here.
     */
    public void release() {
        recyclerViewAutoIncrementId.reset();

        channelItemRecyclerPool.reset();
        categoryItemRecyclerPool.reset();
        tagItemRecyclerPool.reset();
        categoriesHeadlineItemRecyclerPool.reset();

        mainSeparatorRecyclingPool.clear();
        normalSeparatorRecyclingPool.clear();
        headerItem = null;
        footerItem = null;
        categoryListItem = null;
        tagListItem = null;
    }


    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public PlayerFrontendController getPlayerFrontendController() {
        return playerFrontendController;
    }

    /**
     * Only the channel and category pools receive the controller; the tag and headline pools are
     * not given one.
     */
    public void setPlayerFrontendController(PlayerFrontendController playerFrontendController) {
        this.playerFrontendController = playerFrontendController;
        channelItemRecyclerPool.setPlayerFrontendController(playerFrontendController);
        categoryItemRecyclerPool.setPlayerFrontendController(playerFrontendController);
    }

    public boolean isCategoryFilter() {
        return categoryFilter;
    }

    public void setCategoryFilter(boolean categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    public boolean isLastPlayedMode() {
        return lastPlayedMode;
    }

    public void setLastPlayedMode(boolean lastPlayedMode) {
        this.lastPlayedMode = lastPlayedMode;
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public ArrayList<RadioListItem> getRadioListItems() {
        return radioListItems;
    }

    public void setRadioListItems(ArrayList<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
    }

    /**
     * poll() returns null on an empty queue, and only then is a new separator built with a fresh
     * id. The result is therefore never null.
     */
    protected NormalChannelSeparator createOrRecycleNormalChannelSeparator() {
        NormalChannelSeparator normalChannelSeparator = normalSeparatorRecyclingPool.poll();
        if (normalChannelSeparator != null) {
            return normalChannelSeparator;
        }
        return new NormalChannelSeparator(requestNewListId());
    }

    protected MainChannelSeparator createOrRecycleMainChannelSeparator() {
        MainChannelSeparator mainChannelSeparator = mainSeparatorRecyclingPool.poll();
        if (mainChannelSeparator != null) {
            return mainChannelSeparator;
        }
        return new MainChannelSeparator(requestNewListId());
    }

    /**
     * A null separator is ignored, so callers can pass channelItem.getSeparator() without checking
     * it first. Any subtype other than the two pooled kinds throws, because it would have no queue
     * to go back to.
     */
    protected void recycleSeparator(ChannelSeparator separator) {
        if (separator == null) {
            return;
        }
        if (separator instanceof  MainChannelSeparator) {
            mainSeparatorRecyclingPool.add((MainChannelSeparator) separator);
        } else if (separator instanceof NormalChannelSeparator) {
            normalSeparatorRecyclingPool.add((NormalChannelSeparator)separator);
        } else {
            throw new IllegalStateException("Ubnknown separator");
        }
    }

    /**
     * Subclasses return the complete list for the current data. The presenter passes a null
     * channelList unless it is in last-played mode.
     */
    public abstract ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(PlayerFrontendData playerFrontendData, List<Channel> channelList);

    /**
     * Adds category items directly to the list in alternating columns. For three categories the
     * column indexes are 0, 1, 0, since index flips between 0 and 1 after each item. Nothing is
     * added when the category list is null or empty.
     */
    protected void putChannelCategories(PlayerFrontendData playerFrontendData, ArrayList<RadioListItem> radioListItems) {
        List<ChannelCategory> categories = playerFrontendData.getChannelCategories();
        if (categories != null && !categories.isEmpty()) {
            int index = 0;
            for (ChannelCategory cat : categories ) {
                CategoryItem ci = categoryItemRecyclerPool.getListItem(radioListItems, cat);
                ci.setColumnIndex(index);
                index = index == 0 ? 1 : 0;
                radioListItems.add(ci);
            }
        }
    }

    /**
     * Wraps all tags in one TagListItem row. The TagItem list is rebuilt on every call, but the
     * same TagListItem instance, and so the same id, is reused. No row is added when the tag set
     * is null or empty.
     */
    protected void putTagList(PlayerFrontendData playerFrontendData, ArrayList<RadioListItem> radioListItems) {
        Set<String> tags = playerFrontendData.getTags();
        if (tags != null && !tags.isEmpty()) {
            List<TagItem> tagList = new ArrayList<TagItem>();
            for (String tag : tags ) {
                TagItem ci = tagItemRecyclerPool.getListItem(radioListItems, tag);
                tagList.add(ci);
            }
            if (tagListItem == null) {
                tagListItem = new TagListItem(requestNewListId());
            }
            tagListItem.setItems(tagList);
            radioListItems.add(tagListItem);
        }
    }

    /**
     * Same pattern as putTagList: the category items are gathered into one cached CategoryListItem
     * row instead of being added one by one as putChannelCategories does.
     */
    protected void putChannelCategoriesList(PlayerFrontendData playerFrontendData, ArrayList<RadioListItem> radioListItems){
        List<ChannelCategory> categories = playerFrontendData.getChannelCategories();
        if (categories != null && !categories.isEmpty()) {
            List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
            for (ChannelCategory cat : categories ) {
                CategoryItem ci = categoryItemRecyclerPool.getListItem(radioListItems, cat);
                categoryItems.add(ci);
            }
            if (categoryListItem == null) {
                categoryListItem = new CategoryListItem(requestNewListId());
            }
            categoryListItem.setItems(categoryItems);
            radioListItems.add(categoryListItem);
        }
    }

    protected void putChannelCategoriesHeadline(ArrayList<RadioListItem> radioListItems, String name) {
        // A null name is replaced by an empty string before the pool lookup. The pool result is
        // cast, so it must return a CategoriesHeadline for this pool.
        String validName = name == null ? "" : name;
        CategoriesHeadline categoriesHeadline = (CategoriesHeadline) categoriesHeadlineItemRecyclerPool.getListItem(radioListItems, validName);
        radioListItems.add(categoriesHeadline);
    }

    /**
     * channelList must not be null because size() is called on it. Each channel item is handed to
     * the strategy, which decides whether a separator row follows it.
     */
    protected void putChannels(ArrayList<RadioListItem> radioListItems,
                               List<Channel> channelList,
                               ChannelSeparatorStragtegy separatorStragtegy) {
        int size = channelList.size();
        for (int i = 0; i < size ; i++) {
            Channel channel = channelList.get(i);
            ChannelItem channelItem = channelItemRecyclerPool.getListItem(radioListItems, channel);
            // Look-ahead for the strategy. The last channel gets null, for example i = 2 when size
            // = 3.
            Channel nextChannel = (i < (size - 1)) ? channelList.get(i + 1) : null;
            separatorStragtegy.putChannelWithSeparator(radioListItems, channelItem, nextChannel);
        }
    }

    /**
     * The same cached header instance is added on every rebuild, so its id stays stable until
     * release().
     */
    protected void putHeader(ArrayList<RadioListItem> radioListItems) {
        if (headerItem == null) {
            headerItem = new HeaderItem(requestNewListId());
        }
        radioListItems.add(headerItem);
    }

    protected void putFooter(ArrayList<RadioListItem> radioListItems) {
        if (footerItem == null) {
            footerItem = new FooterItem(requestNewListId());
        }
        radioListItems.add(footerItem);
    }

    /**
     * Ids are taken from the counter that the pools also use, so every call advances the shared
     * sequence.
     */
    protected long requestNewListId() {
        return recyclerViewAutoIncrementId.next();
    }

    /**
     * Inner (non-static) classes, so implementations can reach the enclosing factory's separator
     * queues and flags. Each implementation must add the channel item to the list itself.
     */
    public abstract class ChannelSeparatorStragtegy {
        public abstract void putChannelWithSeparator(ArrayList<RadioListItem> radioListItems, ChannelItem channelItem, Channel nextChannel);
    }

    public class NoChannelSeparatorStragtegy extends ChannelSeparatorStragtegy {

        public NoChannelSeparatorStragtegy() {

        }

        @Override
        public void putChannelWithSeparator(ArrayList<RadioListItem> radioListItems, ChannelItem channelItem, Channel nextChannel) {
            // Any separator still attached from an earlier rebuild goes back to its queue before
            // it is detached, so it can be reused elsewhere.
            recycleSeparator(channelItem.getSeparator());
            channelItem.setSeparator(null);
            radioListItems.add(channelItem);
        }
    }

    public class NormalChannelSeparatorStragtegy extends ChannelSeparatorStragtegy {

        NormalChannelSeparatorStragtegy( ) {

        }


        @Override
        public void putChannelWithSeparator(ArrayList<RadioListItem> radioListItems, ChannelItem channelItem, Channel nextChannel) {
            boolean noSeparator = isCategoryFilter() || isLastPlayedMode();
            // A main separator or no separator is swapped for a normal one. The old main separator
            // returns to its own queue, and an existing normal separator is kept as it is.
            if (!(channelItem.getSeparator() instanceof NormalChannelSeparator)) {
                recycleSeparator(channelItem.getSeparator());
                channelItem.setSeparator(createOrRecycleNormalChannelSeparator());
            }
            // The channel item is added first and its separator right after it, so each channel
            // row is followed by its separator row.
            radioListItems.add(channelItem);
            if (channelItem.getSeparator() != null) {
                radioListItems.add(channelItem.getSeparator());
            }
        }
    }


}
