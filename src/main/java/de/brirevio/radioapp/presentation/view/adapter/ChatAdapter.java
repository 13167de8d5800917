/*
 * Shows ChatMessage objects in a RecyclerView, one item_chat row per message, each bound through
 * data binding. A null list counts as empty, and setChatMessages replaces the list and redraws
 * every row. Only the constructor that takes a list turns on stable IDs, which come from each
 * message's auto-increment ID.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemChatBinding;
import de.brirevio.radioapp.domain.model.ChatMessage;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private List<ChatMessage> chatMessages;

    public ChatAdapter() {
    }

    public ChatAdapter(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
        setHasStableIds(true);
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
        // Redraws the whole list and computes no per-message changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(chatMessages != null) {
            return chatMessages.size();
        } else {
            return 0;
        }
    }

    public ChatMessage getItem(int position){
        // Positions at or past the end give null.
        if(position < getItemCount()) {
            return chatMessages.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Gives RecyclerView the message's auto-increment ID for stable IDs.
        return getItem(position).getAutoIncrementId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        itemView = viewInflater.inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatMessage chatMessage = getItem(position);
        holder.bind(chatMessage);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemChatBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused each time the holder is bound again.
            binding = ItemChatBinding.bind(itemView);
        }

        public void bind(ChatMessage chatMessage) {
            binding.setChatMessage(chatMessage);
            // Applies the new message to the views now rather than on the next frame, so a
            // recycled row never shows the old message.
            binding.executePendingBindings();
        }
    }
}
