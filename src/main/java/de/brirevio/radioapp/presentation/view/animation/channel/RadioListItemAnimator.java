/*
 * Item animator that always lets RecyclerView reuse a changed item's existing view holder, so
 * updates rebind in place instead of cross-fading.
 */
package de.brirevio.radioapp.presentation.view.animation.channel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class RadioListItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
