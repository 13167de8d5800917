/*
 * Lists menu items in a RecyclerView and turns a tap into a navigation event after a short visual
 * highlight. The persistent selection lives in each MenuItem. getSelectedItem finds the first
 * selected item, and setSelectedItem moves the flag to one position and redraws only the rows that
 * changed. A tap marks the row view selected, calls the OnNavigationListener 200 ms later and
 * clears the highlight at 300 ms, both through a Handler created with the adapter.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ItemNavigationMenuitemBinding;
import de.brirevio.radioapp.domain.model.MenuItem;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private List<MenuItem> menuItems;
    private OnNavigationListener onNavigationListener;
    private Handler handler;

    public NavigationAdapter(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
        // Handler() binds to the Looper of the thread that builds the adapter, so the delayed
        // callbacks run on that thread.
        handler = new Handler();
    }

    public NavigationAdapter() {
        handler = new Handler();
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
        notifyDataSetChanged();
    }

    public OnNavigationListener getOnNavigationListener() {
        return onNavigationListener;
    }

    public void setOnNavigationListener(OnNavigationListener onNavigationListener) {
        this.onNavigationListener = onNavigationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());
        View itemView = viewInflater.inflate(R.layout.item_navigation_menuitem, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem menuItem = getItem(position);
        holder.bind(menuItem);
    }

    @Override
    public int getItemCount() {
        if(menuItems != null) {
            return menuItems.size();
        } else {
            return 0;
        }
    }

    public MenuItem getItem(int position) {
        if(position >= 0 &&
                position < getItemCount()) {
            return menuItems.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the index of the first selected item, or null when none is selected.
     */
    public Integer getSelectedItem() {
        for (int i = 0; i < getItemCount(); i++) {
            MenuItem menuItem = getItem(i);
            if(menuItem != null && menuItem.getSelected()) {
                return i;
            }
        }
        return null;
    }

    public void setSelectedItem(int selectedPosition) {

        // Example: with item 1 selected, setSelectedItem(3) clears item 1, redraws row 1, then
        // sets item 3 and redraws row 3. An out-of-range position only clears.
        for (int i = 0; i < getItemCount(); i++) {
            MenuItem menuItem = getItem(i);
            if(menuItem != null && menuItem.getSelected()) {
                menuItem.setSelected(false);
                notifyItemChanged(i);
            }
        }

        MenuItem selectedMenuItem = getItem(selectedPosition);
        if(selectedMenuItem != null) {
            selectedMenuItem.setSelected(true);
            notifyItemChanged(selectedPosition);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemNavigationMenuitemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemNavigationMenuitemBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(MenuItem menuItem) {

            binding.setMenuItem(menuItem);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {

            // already clicked and handled
            if(itemView.isSelected()) {
                return;
            }

            // If the holder has lost its position, getItem returns null and the tap is ignored.
            MenuItem menuItem = getItem(getAdapterPosition());

            if(menuItem == null) {
                return;
            }

            // The view's selected flag blocks repeat taps until deselectRunnable clears it.
            itemView.setSelected(true);
            binding.setSelected(true);
            itemView.requestLayout();

            // The listener is called after a short delay, so the highlight is visible before
            // navigation starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onNavigationListener != null) {
                        // Notify the listener about the clicked menu item
                        onNavigationListener.onNavigation(menuItem);
                    }
                }
            }, 200);

            // Clears the highlight 100 ms after the listener call. It resets only the view and the
            // binding, never the MenuItem's own selected flag.
            handler.postDelayed(deselectRunnable, 300);
        }

        /**
         * Each holder has its own runnable, so the delayed reset always acts on the row that was
         * tapped.
         */
        private Runnable deselectRunnable = new Runnable() {
            @Override
            public void run() {
                itemView.setSelected(false);
                binding.setSelected(false);
                itemView.requestLayout();
            }
        };
    }

    public interface OnNavigationListener {
        void onNavigation(MenuItem menuItem);
    }
}
