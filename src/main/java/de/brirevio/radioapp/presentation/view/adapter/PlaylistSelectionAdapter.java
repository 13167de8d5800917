/*
 * Shows a mixed list of RadioListItem for playlist selection: channel rows, a header and a footer.
 * The runtime class of each item decides its view type and layout. Channel rows are filled by data
 * binding and marked activated when the channel's player state is not STOP. The header takes its
 * headline from BackendAppConfigController, and the footer is static. Stable ids come from each
 * item's list id, and channel taps are passed to the optional ListController.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.databinding.ItemPlaylistSelectionChannelItemBinding;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.FooterItem;
import de.brirevio.radioapp.domain.model.radiolist.HeaderItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.List;

public class PlaylistSelectionAdapter extends RecyclerView.Adapter<PlaylistSelectionAdapter.ItemViewHolder> {

    public static final int VIEW_TYPE_CHANNEL = 0;
    public static final int VIEW_TYPE_HEADER_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER_ITEM = 2;
    /**
     * Supplies the header's headline text through getString with a resource id.
     */
    private final BackendAppConfigController backendAppConfigController;
    private List<RadioListItem> radioListItems;
    private ListController listController;

    public PlaylistSelectionAdapter(BackendAppConfigController backendAppConfigController) {
        this.backendAppConfigController = backendAppConfigController;
        // With stable ids, RecyclerView matches rows across notifyDataSetChanged by getListId, so
        // the list ids need to be distinct within the list.
        setHasStableIds(true);
    }

    public List<RadioListItem> getRadioListItems() {
        return radioListItems;
    }

    public void setRadioListItems(List<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
        notifyDataSetChanged();
    }

    public ListController getListController() {
        return listController;
    }

    public void setListController(ListController listController) {
        this.listController = listController;
    }

    @Override
    public long getItemId(int position) {
        // Expects an in-range position, which RecyclerView supplies; getItem returns null for any
        // other position.
        RadioListItem item = getItem(position);
        return item.getListId();
    }

    @Override
    public int getItemViewType(int position) {
        RadioListItem item = getItem(position);
        int viewType;

        // Only these three item classes are supported; any other RadioListItem subtype in the list
        // makes this throw while the list is being laid out.
        if (item instanceof ChannelItem) {
            viewType = VIEW_TYPE_CHANNEL;

        } else if (item instanceof HeaderItem) {
            viewType = VIEW_TYPE_HEADER_ITEM;

        } else if (item instanceof FooterItem) {
            viewType = VIEW_TYPE_FOOTER_ITEM;

        } else {
            throw new IllegalStateException("Not implemented class: " + item.getClass().getSimpleName());
        }
        return viewType;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_CHANNEL:
                return new ChannelItemViewHolder(inflater.inflate(R.layout.item_playlist_selection_channel_item, parent, false));

            case VIEW_TYPE_HEADER_ITEM:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_playlist_selection_header_item, parent, false));

            case VIEW_TYPE_FOOTER_ITEM:
                // The footer uses the base holder, whose bind does nothing, so its layout is shown
                // exactly as inflated.
                return new ItemViewHolder(inflater.inflate(R.layout.item_playlist_selection_footer_item, parent, false));

            default:
                throw new IllegalStateException("Not implemented viewType: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Header and footer holders ignore the item, and only the channel holder reads it.
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return radioListItems != null ? radioListItems.size() : 0;
    }

    @Nullable
    public RadioListItem getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return radioListItems.get(position);
        }
        return null;
    }

    public interface ListController {
        /**
         * Only channel rows install a click listener, so header and footer taps never reach this
         * callback.
         */
        void onClick(View view, ChannelItem item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(RadioListItem item) {
            //do nothing
        }
    }

    public class ChannelItemViewHolder extends ItemViewHolder implements View.OnClickListener {
        public final ItemPlaylistSelectionChannelItemBinding binding;

        public ChannelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPlaylistSelectionChannelItemBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(RadioListItem item) {
            if (item != null) {
                // The cast depends on getItemViewType mapping only ChannelItem to the channel
                // layout, which is the only layout that creates this holder.
                ChannelItem channelItem = (ChannelItem) item;
                binding.setRadioListItem(channelItem);

                // Any state other than STOP, including null, counts as selected and activates the
                // row.
                boolean isSelected = GuiPlayerState.STOP != channelItem.getGuiPlayerState();
                itemView.setActivated(isSelected);
            }
        }

        @Override
        public void onClick(View v) {
            // At position -1, getItem returns null and the cast leaves it null, so the controller
            // can receive a null item.
            ChannelItem item = (ChannelItem) getItem(getAdapterPosition());
            if (listController != null) {
                listController.onClick(v, item);
            }
        }
    }

    public class HeaderViewHolder extends ItemViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(RadioListItem item) {
            // The view is looked up on every bind; if it is missing or is not a TextView, the
            // header text is left unchanged.
            View textView = itemView.findViewById(R.id.playlist_headline);

            if (textView instanceof TextView) {
                ((TextView) textView).setText(backendAppConfigController.getString(R.string.playlist_headline));
            }
        }
    }

}
