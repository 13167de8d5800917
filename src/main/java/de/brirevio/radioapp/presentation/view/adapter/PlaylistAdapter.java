/*
 * Shows playlist entries through the data-binding layout item_playlist and supports small edits in
 * place: adding a new first entry and removing the last one, each announced with an exact insert
 * or remove notification. In the optional "always select first item" mode, the row at position 0
 * is marked activated. When an entry is prepended, the old first row is refreshed with
 * PAYLOAD_SELECT_CHANGE, so only its activated state changes and it is not fully rebound. Taps on
 * a row and on its like button both go to the ClickHandler, which is told which one was tapped by
 * the view id.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemPlaylistBinding;
import de.brirevio.radioapp.domain.model.PlaylistItem;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    /**
     * Sent with notifyItemChanged to ask for a refresh of the selection state only; the payload
     * overload of onBindViewHolder looks for it.
     */
    public static final String PAYLOAD_SELECT_CHANGE = "selectChange";

    private List<PlaylistItem> playlistItems;
    private ClickHandler clickHandler;
    /**
     * False by default. When true, position 0 is activated and every other row is not.
     */
    private boolean alwaysSelectFirstItemSelectMode;
    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    private boolean itemsAreFocusable = true;

    public PlaylistAdapter() {
    }


    public PlaylistAdapter(List<PlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    public List<PlaylistItem> getPlaylistItems() {
        return playlistItems;
    }

    /**
     * The reference is kept and later changed in place by prepend and remove, so the list passed
     * in must support add and remove; an unmodifiable list would throw on those calls.
     */
    public void setPlaylistItems(List<PlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
        notifyDataSetChanged();
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return playlistItems != null ? playlistItems.size() : 0;
    }

    @Nullable
    public PlaylistItem getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return playlistItems.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        if (isItemsAreFocusable()) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position));
        // A full bind also sets the selection state, so a recycled holder that moves to or away
        // from position 0 gets the right activated flag.
        updateSelectState(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the selection state changed: skip rebinding the whole item
        if (alwaysSelectFirstItemSelectMode && payloads != null && payloads.contains(PAYLOAD_SELECT_CHANGE)) {
            updateSelectState(holder, position);

        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which
            // performs a full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void updateSelectState(@NonNull ViewHolder holder, int position) {

        if (alwaysSelectFirstItemSelectMode) {
            // When the mode is off, the activated flag is not touched here and keeps whatever it
            // had.
            boolean isSelected = position == 0;

            holder.itemView.setActivated(isSelected);
        }
    }

    public boolean isAlwaysSelectFirstItemSelectMode() {
        return alwaysSelectFirstItemSelectMode;
    }

    public void setAlwaysSelectFirstItemSelectMode(boolean alwaysSelectFirstItemSelectMode) {
        this.alwaysSelectFirstItemSelectMode = alwaysSelectFirstItemSelectMode;
    }

    public boolean isItemsAreFocusable() {
        return itemsAreFocusable;
    }

    public void setItemsAreFocusable(boolean itemsAreFocusable) {
        this.itemsAreFocusable = itemsAreFocusable;
    }

    /**
     * Returns false for a null or empty list, so this method never fills an empty list. Example
     * with the mode on: [B, C] plus A becomes [A, B, C]; A is inserted at 0 and bound as
     * activated, and B, now at 1, gets a payload update that deactivates it. Prepending A again
     * returns false, because equals finds it is already first.
     */
    public boolean prependPlaylistItemIfNotAlreadyFirstItem(PlaylistItem playlistItem) {
        if (playlistItems == null || playlistItems.size() == 0) {
            return false;
        }
        PlaylistItem firstOld = playlistItems.get(0);

        // If the current first entry is null, nothing is added and the method returns false.
        if (firstOld != null && !firstOld.equals(playlistItem)) {
            playlistItems.add(0, playlistItem);
            notifyItemInserted(0);

            if (alwaysSelectFirstItemSelectMode) {
                notifyItemChanged(1, PAYLOAD_SELECT_CHANGE);
            }
            return true;
        }
        return false;
    }

    public void removeLastItem() {
        if (playlistItems == null || playlistItems.size() == 0) {
            return;
        }
        // The index is taken before the removal, so the notification names the position that was
        // actually removed.
        int index = playlistItems.size() - 1;
        playlistItems.remove(index);
        notifyItemRemoved(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemPlaylistBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPlaylistBinding.bind(itemView);
            itemView.setOnClickListener(this);

            // The like button is optional in the layout. When present, it shares this listener,
            // and onClick tells the two apart by view id.
            View likeViewView = itemView.findViewById(R.id.playlist_song_likeButton);
            if (likeViewView != null) {
                likeViewView.setOnClickListener(this);
            }
        }

        public void bind(PlaylistItem playlistItem) {
            binding.setPlaylistItem(playlistItem);
            // Applies the bound values at once instead of on the next frame, so the row is up to
            // date before RecyclerView measures and draws it.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            if (clickHandler == null) {
                return;
            }
            // The entry is resolved at tap time from the current adapter position, so rows moved
            // by a prepend report their present item; position -1 gives null, and then no handler
            // is called.
            PlaylistItem item = getItem(getAdapterPosition());

            if (item != null) {
                if (v.getId() == R.id.playlist_song_likeButton) {
                    clickHandler.onLike(item);

                } else {
                    clickHandler.onPlaylistItem(item);
                }
            }
        }

    }

    public interface ClickHandler {
        void onPlaylistItem(PlaylistItem playlistItem);

        void onLike(PlaylistItem playlistItem);
    }
}
