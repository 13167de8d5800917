/*
 * Feeds a RecyclerView with category rows from a list of RadioListItem, and every item must be a
 * CategoryItem because any other type throws when its view type is asked for. Each row is bound
 * through data binding. Its text view is marked selected when the category's channel-category ID
 * equals selectedCategoryId. A tap on the row or on its text view is passed, together with the
 * item at the tapped position, to the shared RadioListController if one is set. Stable IDs come
 * from each item's list ID.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemRadioListCategoryItemBinding;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemViewHolder> {

    /**
     * getItemViewType returns this value for a CategoryItem and onCreateViewHolder switches on it,
     * so the two must stay in step.
     */
    public static final int VIEW_TYPE_CATEGORY = 4;
    private List<RadioListItem> radioListItems;
    private BaseRadioListAdapter.RadioListController radioListController;
    private String selectedCategoryId;

    public CategoryAdapter() {
        // Stable IDs let RecyclerView keep holders matched to getListId values across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    public CategoryAdapter(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        setHasStableIds(true);
    }

    public List<RadioListItem> getRadioListItems() {
        return radioListItems;
    }

    public void setRadioListItems(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        // Redraws the whole list and computes no per-item changes.
        notifyDataSetChanged();
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        // Only stores the ID and requests no redraw, so rows already bound keep their old
        // selection until they are bound again, for example after setRadioListItems.
        this.selectedCategoryId = selectedCategoryId;
    }

    public BaseRadioListAdapter.RadioListController getRadioListController() {
        return radioListController;
    }

    public void setRadioListController(BaseRadioListAdapter.RadioListController radioListController) {
        this.radioListController = radioListController;
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's list ID, which setHasStableIds in the constructors relies on.
        return getItem(position).getListId();
    }

    @Override
    public int getItemViewType(int position) {
        RadioListItem radioListItem = getItem(position);
        if(radioListItem instanceof CategoryItem) {
            return VIEW_TYPE_CATEGORY;
        } else {
            // Any RadioListItem subtype other than CategoryItem fails here, before a holder is
            // created.
            throw new IllegalStateException("Not implemented class: " + radioListItem.getClass().getSimpleName());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case VIEW_TYPE_CATEGORY:
                itemView = viewInflater.inflate(R.layout.item_radio_list_category_item, parent, false);
                return new CategoryItemViewHolder(itemView);
            default:
                throw new IllegalStateException("Not implemented viewType: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RadioListItem item = getItem(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        if(radioListItems != null) {
            return radioListItems.size();
        } else {
            return 0;
        }
    }

    public RadioListItem getItem(int position) {
        // Out-of-range positions, such as -1 when a holder has no adapter position, give null
        // instead of throwing.
        if(position >= 0 && position < getItemCount()) {
            return radioListItems.get(position);
        } else {
            return null;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; CategoryItemViewHolder overrides it with the real binding.
         */
        public void bind(RadioListItem radioListItem) {
        }
    }

    public class CategoryItemViewHolder extends ItemViewHolder implements View.OnClickListener {

        public final ItemRadioListCategoryItemBinding binding;
        private final View displayTextView;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
            binding = ItemRadioListCategoryItemBinding.bind(itemView);
            itemView.setOnClickListener(this);

            // The text view gets the same listener, so a tap on it also reaches onClick.
            displayTextView = itemView.findViewById(R.id.item_radio_list_textView);
            if(displayTextView != null) {
                displayTextView.setOnClickListener(this);
            }

        }

        @Override
        public void bind(RadioListItem radioListItem) {
            if (radioListItem != null) {
                // The cast relies on getItemViewType having accepted only CategoryItem.
                CategoryItem categoryItem = (CategoryItem) radioListItem;
                binding.setRadioListItem(categoryItem);

                boolean selected = false;
                if(selectedCategoryId != null && categoryItem != null && categoryItem.getChannelCategory() != null) {
                    // Example: with selectedCategoryId "a" and a category whose ID is "a",
                    // selected becomes true. With a null selectedCategoryId, every row stays
                    // unselected.
                    if(StringUtils.isEqual(selectedCategoryId, categoryItem.getChannelCategory().getID())) {
                        selected = true;
                    }
                }

                if(displayTextView != null) {
                    displayTextView.setSelected(selected);
                }
            }
            // Runs even for a null item, so any binding change is applied to the views now rather
            // than on the next frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // If the holder has lost its position, getItem returns null and the controller
            // receives a null item.
            CategoryItem categoryItem = (CategoryItem) getItem(getAdapterPosition());
            if (radioListController != null) {
                radioListController.onClick(v, categoryItem);
            }
        }
    }
}
