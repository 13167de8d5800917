/*
 * Supplies BaseRadioListAdapter with its channel row. onCreateChannelViewHolder inflates
 * item_radio_list_channel_item and wraps it in a holder that binds the ChannelItem through data
 * binding.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemRadioListChannelItemBinding;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.List;

public class RadioListAdapter extends BaseRadioListAdapter {

    public RadioListAdapter() {
    }

    public RadioListAdapter(List<RadioListItem> radioListItems) {
        super(radioListItems);
    }

    @Override
    public BaseChannelItemViewHolder onCreateChannelViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ChannelItemViewHolder(inflater.inflate(R.layout.item_radio_list_channel_item, parent, false));
    }

    public class ChannelItemViewHolder extends BaseChannelItemViewHolder {

        public final ItemRadioListChannelItemBinding binding;

        public ChannelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRadioListChannelItemBinding.bind(itemView);
        }

        @Override
        public void bind(ChannelItem item) {
            // Stores the item on the row view, so code that holds only the view can read the item
            // back with getTag.
            itemView.setTag(item);

            if (binding != null) {
                binding.setRadioListItem(item);
                // Applies the bound values at once, so the row shows the new item before it is
                // measured and drawn.
                binding.executePendingBindings();
            }
        }
    }

}
