/*
 * Binds a list of radio list items, each of which has to be a TagItem, into a RecyclerView of tag
 * rows. Each row's holder marks its text view as selected when the item's tag equals selectedTag,
 * and forwards a click on the row or its text view, with the clicked TagItem, to the shared
 * RadioListController. The list and controller are set from outside. setRadioListItems refreshes
 * all rows, while setSelectedTag only stores the value, so the highlight changes at the next bind.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemRadioListTagItemBinding;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.TagItem;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ItemViewHolder> {
    public static final int VIEW_TYPE_TAG = 1;

    private List<RadioListItem> radioListItems;
    private BaseRadioListAdapter.RadioListController radioListController;
    private String selectedTag;

    public TagAdapter(List<RadioListItem> items) {
        this.radioListItems = items;
        // Stable ids come from each item's getListId, so RecyclerView can keep row views matched
        // to their items across refreshes.
        this.setHasStableIds(true);
    }

    public TagAdapter() {
        this.setHasStableIds(true);
    }

    public List<RadioListItem> getRadioListItems() {
        return radioListItems;
    }

    public void setRadioListItems(List<RadioListItem> items) {
        this.radioListItems = items;
        // Rebinds every row, which is also when a changed selectedTag becomes visible.
        this.notifyDataSetChanged();
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        // Does not notify the adapter, so the new highlight shows only after the rows are bound
        // again.
        this.selectedTag = selectedTag;
    }

    public BaseRadioListAdapter.RadioListController getRadioListController() {
        return radioListController;
    }

    public void setRadioListController(BaseRadioListAdapter.RadioListController radioListController) {
        this.radioListController = radioListController;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getListId();
    }

    @Override
    public int getItemViewType(int position) {
        // Only TagItem rows are supported; any other item type stops here with
        // IllegalStateException, as does an unknown view type in onCreateViewHolder.
        RadioListItem listItem = getItem(position);
        if (listItem instanceof TagItem) {
            return VIEW_TYPE_TAG;
        }
        throw new IllegalStateException("Not implemented class: " + listItem.getClass().getSimpleName());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_TAG: {
                View itemView = inflater.inflate(R.layout.item_radio_list_tag_item, parent, false);
                return new TagItemViewHolder(itemView);
            }
            default: {
                throw new IllegalStateException("Not implemented viewType: " + viewType);
            }
        }
    }

    //region BIND

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (radioListItems != null) {
            return radioListItems.size();
        }
        return 0;
    }

    public RadioListItem getItem(int position) {
        // Positions out of range, including RecyclerView.NO_POSITION (-1), return null instead of
        // throwing.
        if (position >= 0 && position < this.getItemCount()) {
            return radioListItems.get(position);
        }
        return null;
    }

    //endregion

    //region HOLDER

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; TagItemViewHolder overrides it with the real binding.
         */
        public void bind(RadioListItem data) { }
    }


    public class TagItemViewHolder extends ItemViewHolder implements View.OnClickListener {

        public final ItemRadioListTagItemBinding binding;
        private final View displayTextView;

        public TagItemViewHolder(View itemView) {
            super(itemView);
            binding = ItemRadioListTagItemBinding.bind(itemView);
            // Row and text view share this handler, so a tap on either reports the same TagItem.
            itemView.setOnClickListener(this);
            displayTextView = itemView.findViewById(R.id.item_radio_list_textView);
            if (displayTextView != null) {
                displayTextView.setOnClickListener(this);
            }
        }

        @Override
        public void bind(RadioListItem data) {
            if (data != null) {
                TagItem radioListItem = (TagItem) data;
                this.binding.setRadioListItem(radioListItem);

                boolean isSelected = false;
                // Selection needs a non-null selectedTag and tag that compare equal; for example,
                // selectedTag "rock" selects only the row whose tag is "rock" and clears every
                // other row.
                if (selectedTag != null && radioListItem != null && radioListItem.getTag() != null && StringUtils.isEqual(selectedTag, radioListItem.getTag())) {
                    isSelected = true;
                }

                if (displayTextView != null) {
                    displayTextView.setSelected(isSelected);
                }
            }
            // Applies pending data-binding changes now instead of waiting for the next frame, so
            // the row shows the new item straight away.
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time, so the item is correct after the list
            // shifts; a holder without a position yields null, which is still passed to the
            // controller.
            TagItem tagItem = (TagItem) getItem(this.getAdapterPosition());
            if (radioListController != null) {
                radioListController.onClick(v, tagItem);
            }
        }
    }

    //endregion HOLDER
}
