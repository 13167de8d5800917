/*
 * Renders channel items in Leanback rows by inflating the channel layout and handing each item to
 * a data binding held in the view holder.
 */
package de.brirevio.radioapp.tv.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.TvItemChannelBinding;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;

public class ChannelItemPresenter extends Presenter {

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.tv_item_channel, parent, false);
    return new ChannelViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder itemViewHolder, Object item) {
    // Items of other types are ignored, and the view keeps whatever it showed before.
    if (item instanceof ChannelItem) {
      ChannelItem channelItem = (ChannelItem) item;

      ChannelViewHolder channelViewHolder = (ChannelViewHolder) itemViewHolder;

      channelViewHolder.bind(channelItem);
    }
  }

  /**
   * Nothing is cleared here, so the binding keeps its last channel until the holder is bound
   * again.
   */
  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {

  }

  class ChannelViewHolder extends Presenter.ViewHolder {

    TvItemChannelBinding binding;

    public ChannelViewHolder(View view) {
      super(view);

      binding = TvItemChannelBinding.bind(view);
    }

    public void bind(ChannelItem channelItem) {
      binding.setChannelItem(channelItem);
      // Applies the binding immediately instead of waiting for the next frame.
      binding.executePendingBindings();
    }

  }
}
