/*
 * Base RecyclerView adapter for a mixed radio list of channels, separators, a categories headline,
 * categories, header and footer rows, and nested category and tag lists. Each item's class picks a
 * view type, and each view type picks a holder; subclasses supply only the channel holder. The
 * selected category id, selected tag and controller live on the adapter, and the inner holders
 * read them at bind time. onUpdateGuiPlayerState and onUpdateSelectedChannelId change ChannelItems
 * in place and notify only the rows whose visible state flips. Because getRadioListController() is
 * dereferenced without a null check in onUpdateGuiPlayerState, a controller must be set before
 * that method is called.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import de.ralnelin.android.lang.GenericsUtils;
import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.databinding.ItemRadioListCategoryItemBinding;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.radiolist.CategoriesHeadline;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.CategoryListItem;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.FooterItem;
import de.brirevio.radioapp.domain.model.radiolist.HeaderItem;
import de.brirevio.radioapp.domain.model.radiolist.MainChannelSeparator;
import de.brirevio.radioapp.domain.model.radiolist.NormalChannelSeparator;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.TagItem;
import de.brirevio.radioapp.domain.model.radiolist.TagListItem;
import de.brirevio.radioapp.presentation.view.decoration.CommonItemDecorationBuilder;
import de.brirevio.radioapp.presentation.view.manager.FlowLayoutManager;

import java.util.List;

public abstract class BaseRadioListAdapter extends RecyclerView.Adapter<BaseRadioListAdapter.ItemViewHolder> {

    public static final String TAG = "BaseRadioListAdapter";
    /**
     * Each payload constant is this prefix plus a state word, for example "changeTo:stopped", and
     * is passed to notifyItemChanged. This class only overrides the two-argument onBindViewHolder,
     * and RecyclerView's default payload overload forwards to it, so here these payloads lead to a
     * full rebind unless the payload overload is overridden.
     */
    public static final String PAYLOAD_PLAY_STATE_CHANGED = "changeTo:";
    public static final String PAYLOAD_PLAY_STATE_STOPPED = PAYLOAD_PLAY_STATE_CHANGED + "stopped";
    public static final String PAYLOAD_PLAY_STATE_PLAYING = PAYLOAD_PLAY_STATE_CHANGED + "playing";

    public static final String PAYLOAD_PLAY_STATE_SELECTED = PAYLOAD_PLAY_STATE_CHANGED + "selected";
    public static final String PAYLOAD_PLAY_STATE_DESELECTED = PAYLOAD_PLAY_STATE_CHANGED + "deselected";

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them. A new item
     * class needs both a mapping and a case, or one of the two IllegalStateExceptions is thrown.
     */
    public static final int VIEW_TYPE_CHANNEL = 0;
    public static final int VIEW_TYPE_MAIN_SEPARATOR = 1;
    public static final int VIEW_TYPE_NORMAL_SEPARATOR = 2;
    public static final int VIEW_TYPE_CATEGORIES_HEADLINE = 3;
    public static final int VIEW_TYPE_CATEGORY = 4;
    public static final int VIEW_TYPE_HEADER_ITEM = 5;
    public static final int VIEW_TYPE_FOOTER_ITEM = 6;
    public static final int VIEW_TYPE_CATEGORIES_LIST = 7;
    public static final int VIEW_TYPE_TAG_LIST = 8;

    /**
     * The list may be null, which counts as empty. It is not copied, and the update methods change
     * its ChannelItems in place.
     */
    protected List<RadioListItem> radioListItems;

    /**
     * selectedCategoryId and selectedTag are read only when a category row or a nested list is
     * bound. Their setters do not notify, so rows already on screen keep the old highlight until
     * they are rebound.
     */
    private String selectedCategoryId;
    private String selectedTag;
    private RadioListController radioListController;

    public BaseRadioListAdapter() {
        // With stable ids on, RecyclerView matches rows by getItemId, so each item's listId must
        // be unique within the list.
        this.setHasStableIds(true);
    }

    public BaseRadioListAdapter(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        this.setHasStableIds(true);
    }

    public List<RadioListItem> getRadioListItems() {
        return this.radioListItems;
    }

    public void setRadioListItems(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        // Swapping the list gives no diff information, so a full refresh is the only notification
        // that fits.
        notifyDataSetChanged();
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public RadioListController getRadioListController() {
        return radioListController;
    }

    public void setRadioListController(RadioListController radioListController) {
        this.radioListController = radioListController;
    }

    @Override
    public long getItemId(int position) {
        // This relies on the position being in range, because getItem returns null otherwise.
        return (long) getItem(position).getListId();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins, which matters if any of these classes
        // extends another. A class that is not listed ends in IllegalStateException.
        final RadioListItem item = getItem(position);
        if (item instanceof ChannelItem) {
            return VIEW_TYPE_CHANNEL;
        } else if (item instanceof NormalChannelSeparator) {
            return VIEW_TYPE_NORMAL_SEPARATOR;
        } else if (item instanceof MainChannelSeparator) {
            return VIEW_TYPE_MAIN_SEPARATOR;
        } else if (item instanceof CategoriesHeadline) {
            return VIEW_TYPE_CATEGORIES_HEADLINE;
        } else if (item instanceof CategoryItem) {
            return VIEW_TYPE_CATEGORY;

        } else if (item instanceof HeaderItem) {
            return VIEW_TYPE_HEADER_ITEM;
        } else if (item instanceof FooterItem) {
            return VIEW_TYPE_FOOTER_ITEM;

        } else if (item instanceof CategoryListItem) {
            return VIEW_TYPE_CATEGORIES_LIST;

        } else if (item instanceof TagListItem) {
            return VIEW_TYPE_TAG_LIST;
        }

        throw new IllegalStateException("Not implemented class: " + item.getClass().getSimpleName());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Channel rows come from the subclass. Separator, header and footer rows use the plain
        // ItemViewHolder, whose bind does nothing, so they show their static layouts.
        switch (viewType) {
            case VIEW_TYPE_CHANNEL:
                return onCreateChannelViewHolder(inflater, parent);

            case VIEW_TYPE_NORMAL_SEPARATOR:
                return new ItemViewHolder(inflater.inflate(R.layout.item_radio_list_normal_separator_item, parent, false));

            case VIEW_TYPE_MAIN_SEPARATOR:
                return new ItemViewHolder(inflater.inflate(R.layout.item_radio_list_main_separator_item, parent, false));

            case VIEW_TYPE_CATEGORIES_HEADLINE:
                return new CategoriesHeadlineItemViewHolder(inflater.inflate(R.layout.item_radio_list_categories_headline_item, parent, false));

            case VIEW_TYPE_CATEGORY:
                return new CategoryItemViewHolder(inflater.inflate(R.layout.item_radio_list_category_item, parent, false));

            case VIEW_TYPE_HEADER_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.item_radio_list_header_item, parent, false));

            case VIEW_TYPE_FOOTER_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.item_radio_list_footer_item, parent, false));

            case VIEW_TYPE_CATEGORIES_LIST:
                return new CategoryListItemViewHolder(inflater.inflate(R.layout.item_radio_list_category_list, parent, false));

            case VIEW_TYPE_TAG_LIST:
                return new TagListItemViewHolder(inflater.inflate(R.layout.item_radio_list_tag_list, parent, false));
        }

        throw new IllegalStateException("Not implemented viewType: " + viewType);
    }

    public abstract BaseChannelItemViewHolder onCreateChannelViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Every holder gets the raw item and casts it to the type its view type guarantees.
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return (this.radioListItems != null) ? this.radioListItems.size() : 0;
    }

    @Nullable
    public RadioListItem getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), return null instead of
        // throwing.
        if ((position >= 0) && (position < getItemCount())) {
            return this.radioListItems.get(position);
        }
        return null;
    }

    /**
     * Returns the index of the first ChannelItem whose state reports playing. For example,
     * [Header, Separator, playing Channel] gives 2. It returns -1 if the list is null or no
     * channel is playing.
     */
    public int getPlayingItemPosition() {
        if (this.radioListItems == null) {
            return -1;
        }

        for (int i = 0; i < this.radioListItems.size(); ++i) {
            final RadioListItem listItem = this.radioListItems.get(i);
            if (listItem instanceof ChannelItem) {
                final ChannelItem channelItem = (ChannelItem) listItem;
                if (channelItem.getGuiPlayerState().isPlaying()) {
                    return i;
                }
            }
        }

        return -1;
    }

    public void onUpdateGuiPlayerState(GuiPlayerState guiPlayerState) {
        // works on GuiPlayerState changes only

        final String currentPlayingChannelId = getRadioListController().getPlayingChannelId();

        if (this.radioListItems == null) {
            return;
        }
        for (int i = 0; i < this.radioListItems.size(); ++i) {
            final RadioListItem listItem = this.radioListItems.get(i);
            if (listItem instanceof ChannelItem) {
                final ChannelItem channelItem = (ChannelItem) listItem;
                final GuiPlayerState currentGuiPlayerState = channelItem.getGuiPlayerState();

                final boolean isPlaying = (currentPlayingChannelId != null) && (currentPlayingChannelId.equals(channelItem.getChannel().getID()));

                // Take channels A (playing) and B (STOP), with B reported as playing. A is set to
                // STOP and gets the STOPPED payload. B takes the new state and gets the PLAYING
                // payload if its isPlaying flag changed.
                if (isPlaying) {
                    channelItem.setGuiPlayerState(guiPlayerState);
                    // The state is always stored, but a notification is sent only when the
                    // isPlaying flag flips, whichever direction, so buffering-like changes cause
                    // no rebind.
                    if (currentGuiPlayerState.isPlaying() != guiPlayerState.isPlaying()) {
                        notifyItemChanged(i, PAYLOAD_PLAY_STATE_PLAYING);
                    }
                } else {
                    // Channels already at STOP are skipped. A non-STOP state that is not playing
                    // is reset to STOP without a notification.
                    if (currentGuiPlayerState != GuiPlayerState.STOP) {
                        channelItem.setGuiPlayerState(GuiPlayerState.STOP);
                        if (currentGuiPlayerState.isPlaying()) {
                            notifyItemChanged(i, PAYLOAD_PLAY_STATE_STOPPED);
                        }
                    }
                }
            }
        }
    }

    public void onUpdateSelectedChannelId(String selectedChannelId) {
        // works on selection changes only

        getRadioListController();

        if (this.radioListItems == null) {
            return;
        }
        // Every channel's selected flag is rewritten. Only rows whose flag changed are notified,
        // so at most the old and the new selected rows rebind.
        for (int i = 0; i < this.radioListItems.size(); ++i) {
            final RadioListItem listItem = this.radioListItems.get(i);
            if (listItem instanceof ChannelItem) {
                final ChannelItem channelItem = (ChannelItem) listItem;
                final GuiPlayerState currentGuiPlayerState = channelItem.getGuiPlayerState();
                String itemChannelId = channelItem.getChannel().getID();

                boolean currentIsSelected = channelItem.isSelected();
                // A match is tested on the channel id through StringUtils.isEqual, so a channel
                // becomes selected only when its id equals the given one.
                boolean newIsSelected = StringUtils.isEqual(selectedChannelId, itemChannelId);

                channelItem.setSelected(newIsSelected);

                if (currentIsSelected != newIsSelected) {
                    if (newIsSelected) {
                        Log.i(TAG, "Selected Settings changed: SELECTED");
                        notifyItemChanged(i, PAYLOAD_PLAY_STATE_SELECTED);
                    } else {
                        Log.i(TAG, "Selected Settings changed: DESELECTED");
                        notifyItemChanged(i, PAYLOAD_PLAY_STATE_DESELECTED);

                    }
                }
            }
        }
    }

    /**
     * The inner, non-static holders can read the adapter's list, selection fields and controller
     * directly. The empty bind suits static rows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(@Nullable RadioListItem selectedItem) {
        }
    }


    /**
     * The row registers itself as its own click listener. bind(RadioListItem) casts the item, sets
     * the activated state and then calls the typed bind, so subclasses receive a ChannelItem with
     * the state already applied.
     */
    public abstract class BaseChannelItemViewHolder extends ItemViewHolder implements View.OnClickListener {
        public BaseChannelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void bind(ChannelItem item);

        @Override
        public final void onClick(View view) {
            // During layout changes the position can be NO_POSITION. getItem then returns null,
            // and the click is dropped.
            int position = getAdapterPosition();
            ChannelItem channelItem = (ChannelItem) getItem(position);
            if (channelItem == null) {
                return;
            }

            handleItemViewClick(view, channelItem);
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {
            if (selectedItem != null) {
                ChannelItem item = (ChannelItem) selectedItem;
                updateStates(item);
                bind(item);
            }
        }

        protected void updateStates(@NonNull ChannelItem item) {
            // The activated flag is what state-list drawables in the row layout can react to.
            // Subclasses can override this method to set more view states.
            itemView.setActivated(item.isPlaying());
        }

        protected void handleItemViewClick(View view, ChannelItem channelItem) {
            Log.i(TAG, "handleItemViewClick (default)");

            RadioListController controller = getRadioListController();
            // A click with no controller set does nothing.
            if (controller != null) {
                controller.onClick(view, channelItem);
            }
        }
    }

    public class CategoriesHeadlineItemViewHolder extends ItemViewHolder {

        private final TextView titleTextView;

        public CategoriesHeadlineItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup may find nothing in the inflated layout, which is why bind checks the
            // view for null.
            titleTextView = itemView.findViewById(R.id.item_radio_list_textView);
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {
            if (selectedItem != null) {

                CategoriesHeadline headline = (CategoriesHeadline) selectedItem;

                if (titleTextView != null) {
                    titleTextView.setText(headline.getDisplayText());
                }
            }
        }
    }

    /**
     * Both the row and its inner text view send clicks to the same handler. The highlight comes
     * from comparing the adapter's selectedCategoryId with the category's ID.
     */
    public class CategoryItemViewHolder extends ItemViewHolder implements View.OnClickListener {

        public final ItemRadioListCategoryItemBinding binding;

        private final View displayTextView;

        public CategoryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRadioListCategoryItemBinding.bind(itemView);

            itemView.setOnClickListener(this);

            displayTextView = itemView.findViewById(R.id.item_radio_list_textView);
            if (displayTextView != null) {
                displayTextView.setOnClickListener(this);
            }
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {

            if (selectedItem != null) {

                CategoryItem categoryItem = (CategoryItem) selectedItem;
                binding.setRadioListItem(categoryItem);

                // A category is selected only if a selected id is set, the item has a category,
                // and the ids are equal. Any missing piece yields false.
                boolean isSelected = (selectedCategoryId != null)
                        && (categoryItem != null)
                        && (categoryItem.getChannelCategory() != null)
                        && (StringUtils.isEqual(selectedCategoryId, categoryItem.getChannelCategory().getID()));

                if (displayTextView != null) {
                    displayTextView.setSelected(isSelected);
                }
            }

            // executePendingBindings runs even when the item is null. It applies the binding at
            // once, so a recycled row does not show the previous item's data for a frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            CategoryItem categoryItem = (CategoryItem) getItem(position);
            RadioListController controller = getRadioListController();
            if (controller != null) {
                controller.onClick(view, categoryItem);
            }
        }
    }

    public class CategoryListItemViewHolder extends ItemViewHolder implements View.OnClickListener {
        private final RecyclerView recyclerView;

        public CategoryListItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // The layout manager and spacing decoration are set once per holder. Adding a
            // decoration in bind would stack another one on every rebind.
            recyclerView = itemView.findViewById(R.id.radio_list_category_list_recyclerView);
            recyclerView.setLayoutManager(new FlowLayoutManager());

            final ItemDecoration itemDecoration = new CommonItemDecorationBuilder(itemView.getContext())
                    .verticalSpacingFromResource(R.dimen.list_player_category_item_vertical)
                    .horizontalSpacingFromResource(R.dimen.list_player_category_item_horizontal)
                    .build();
            recyclerView.addItemDecoration(itemDecoration);
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {

            CategoryListItem item = (CategoryListItem) selectedItem;

            // Each bind creates a fresh CategoryAdapter seeded with the current controller and
            // selected category id. A changed selection therefore reaches the nested chips when
            // this row is rebound.
            CategoryAdapter adapter = new CategoryAdapter();
            adapter.setRadioListController(radioListController);
            adapter.setSelectedCategoryId(selectedCategoryId);
            // The item's child list is cast to List<RadioListItem> so that it fits the nested
            // adapter.
            adapter.setRadioListItems(GenericsUtils.unsafeCast(item.getItems()));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {
            // no callback yet
        }
    }

    public class TagListItemViewHolder extends ItemViewHolder implements View.OnClickListener {
        private final RecyclerView recyclerView;

        public TagListItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Same one-time setup as the category list: a flow layout with category item spacing,
            // applied once per holder.
            recyclerView = itemView.findViewById(R.id.radio_list_tag_list_recyclerView);
            recyclerView.setLayoutManager(new FlowLayoutManager());

            final ItemDecoration itemDecoration = new CommonItemDecorationBuilder(itemView.getContext())
                    .verticalSpacingFromResource(R.dimen.list_player_category_item_vertical)
                    .horizontalSpacingFromResource(R.dimen.list_player_category_item_horizontal)
                    .build();
            recyclerView.addItemDecoration(itemDecoration);
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {

            TagListItem item = (TagListItem) selectedItem;

            // Each bind replaces the nested adapter with a TagAdapter carrying the current
            // controller and selected tag.
            TagAdapter adapter = new TagAdapter();
            adapter.setRadioListController(radioListController);
            adapter.setSelectedTag(selectedTag);
            adapter.setRadioListItems(GenericsUtils.unsafeCast(item.getItems()));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {
            // no callback yet
        }
    }

    /**
     * Implemented by the host screen. Of these members, this adapter itself calls
     * getPlayingChannelId and the ChannelItem and CategoryItem onClick overloads. Which onClick
     * runs is decided by the argument's static type.
     */
    public interface RadioListController {
        PlayerFrontendController getPlayerFrontendController();

        String getPlayingChannelId();

        void onClick(View view, ChannelItem channelItem);

        void onClick(View view, CategoryItem categoryItem);

        void onClick(View view, TagItem channelItem);

        void onClick(View view, Object channelItem);

        GuiPlayerState getGuiPlayingState();
    }
}
