/*
 * Single-view-type adapter for a toolbar channel strip: every item must be a ChannelItem, bound
 * through data binding in ChannelItemViewHolder. Clicks go to this class's own
 * RadioListController. A row is activated for any GuiPlayerState other than STOP. There are no
 * in-place update methods, so callers refresh rows through setRadioListItems, which notifies a
 * full data change.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.databinding.ItemToolbarRadioListChannelItemBinding;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.List;

public class BaseToolbarRadioListAdapter extends RecyclerView.Adapter<BaseToolbarRadioListAdapter.ItemViewHolder> {

    /**
     * getItemViewType returns this only value, so any other item class throws.
     */
    public static final int VIEW_TYPE_CHANNEL = 0;

    /**
     * The list may be null, which counts as empty. It is not copied.
     */
    protected List<RadioListItem> radioListItems;

    private RadioListController radioListController;

    public BaseToolbarRadioListAdapter() {
        // Stable ids come from each item's listId, which must be unique within the list.
        this.setHasStableIds(true);
    }

    public BaseToolbarRadioListAdapter(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        this.setHasStableIds(true);
    }

    public List<RadioListItem> getRadioListItems() {
        return this.radioListItems;
    }

    public void setRadioListItems(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        notifyDataSetChanged();
    }

    public RadioListController getRadioListController() {
        return radioListController;
    }

    public void setRadioListController(RadioListController radioListController) {
        this.radioListController = radioListController;
    }

    @Override
    public long getItemId(int position) {
        // This assumes an in-range position, because getItem returns null otherwise.
        return (long) getItem(position).getListId();
    }

    @Override
    public int getItemViewType(int position) {
        final RadioListItem item = getItem(position);
        if (item instanceof ChannelItem) {
            return VIEW_TYPE_CHANNEL;
        }
        // Non-channel items are not supported here, so the exception flags them when layout first
        // asks for their type.
        throw new IllegalStateException("Not implemented class: " + item.getClass().getSimpleName());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_CHANNEL:
                return new ChannelItemViewHolder(inflater.inflate(R.layout.item_toolbar_radio_list_channel_item,
                        parent,
                        false));
        }
        throw new IllegalStateException("Not implemented viewType: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return (this.radioListItems != null) ? this.radioListItems.size() : 0;
    }

    @Nullable
    public RadioListItem getItem(int position) {
        // Out-of-range positions, including NO_POSITION (-1), return null.
        if ((position >= 0) && (position < getItemCount())) {
            return this.radioListItems.get(position);
        }
        return null;
    }

    protected boolean useSeparateViewTypeForChannelPlaying() {
        return false;
    }

    /**
     * This is a separate contract from the main list adapter's, with no tag callbacks. This
     * adapter calls only the ChannelItem onClick.
     */
    public interface RadioListController {
        PlayerFrontendController getPlayerFrontendController();

        String getPlayingChannelId();

        void onClick(View view, ChannelItem channelItem);

        void onClick(View view, CategoryItem categoryItem);

        GuiPlayerState getGuiPlayingState();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(@Nullable RadioListItem selectedItem) {
        }
    }

    /**
     * The row is its own click listener. bind sets the activated state before handing the typed
     * item to the subclass.
     */
    public abstract class BaseChannelItemViewHolder extends ItemViewHolder implements View.OnClickListener {
        public BaseChannelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void bind(ChannelItem item);

        @Override
        public void onClick(View view) {
            // If the item at the click position is gone, for example NO_POSITION during a change,
            // the click is ignored.
            int position = getAdapterPosition();
            ChannelItem channelItem = (ChannelItem) getItem(position);
            if (channelItem == null) {
                return;
            }

            RadioListController controller = getRadioListController();
            if (controller != null) {
                controller.onClick(view, channelItem);
            }
        }

        @Override
        public void bind(@Nullable RadioListItem selectedItem) {
            if (selectedItem != null) {
                ChannelItem item = (ChannelItem) selectedItem;

                // The activated flag is set for any state except STOP, so a channel that is
                // preparing but not yet playing is already highlighted.
                final boolean active = !GuiPlayerState.STOP.equals(item.getGuiPlayerState());
                itemView.setActivated(active);
                bind(item);
            }
        }
    }

    public class ChannelItemViewHolder extends BaseChannelItemViewHolder {

        public final ItemToolbarRadioListChannelItemBinding binding;

        public ChannelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemToolbarRadioListChannelItemBinding.bind(itemView);
        }

        @Override
        public void bind(ChannelItem item) {
            // The typed item goes into the binding, and executePendingBindings applies it at once
            // so a recycled row never shows the previous channel.
            if (binding != null) {
                binding.setRadioListItem(item);
                binding.executePendingBindings();
            }
        }
    }
}
