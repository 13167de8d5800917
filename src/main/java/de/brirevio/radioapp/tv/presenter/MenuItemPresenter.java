/*
 * Leanback presenter that inflates the menu item layout and hands each MenuItem to that layout's
 * data binding. The binding is created once per view holder, so each bind only sets the menu item
 * variable on it.
 */
package de.brirevio.radioapp.tv.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.TvItemMenuBinding;
import de.brirevio.radioapp.domain.model.MenuItem;

/**
 * Presenter for menu items.
 */
public class MenuItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view =  LayoutInflater.from(parent.getContext())
            .inflate(R.layout.tv_item_menu, parent, false);

        return new AdditionalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not a MenuItem are skipped, so a recycled holder keeps whatever it showed
        // before.
        if (item instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) item;
            // The cast holds because onCreateViewHolder returns only this holder type.
            AdditionalItemViewHolder itemHolder = (AdditionalItemViewHolder) viewHolder;

            itemHolder.binding.setMenuItem(menuItem);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // no op
    }

    class AdditionalItemViewHolder extends ViewHolder {
        final TvItemMenuBinding binding;

        public AdditionalItemViewHolder(View view) {
            super(view);
            // Binding once at creation avoids looking up views again on every bind.
            binding = TvItemMenuBinding.bind(view);
        }
    }

}
