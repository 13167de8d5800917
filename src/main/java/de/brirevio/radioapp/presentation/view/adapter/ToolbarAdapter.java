/*
 * Shows menu items as toolbar navigation entries in a RecyclerView. Each row inflates one layout
 * and shows the item's title, plus an icon above the text for local icon names. Tapping a row
 * passes its MenuItem to the OnNavigationListener. The item list can come from the constructor or
 * from setMenuItems, which refreshes every row.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.MenuItem;

import java.util.List;

public class ToolbarAdapter extends RecyclerView.Adapter<ToolbarAdapter.ViewHolder> {

    //region --- PRIVATE ATTRIBUTES ---------------------------------------------------------------

    private List<MenuItem> menuItems;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnNavigationListener onNavigationListener;

    //endregion PRIVATE ATTRIBUTES

    //region --- INTERFACES --------------------------------------------------------------------

    public interface OnNavigationListener {

        void onNavigation(MenuItem menuItem);
    }

    //endregion INTERFACES


    //region --- ADAPTER CONSTRUCTORS ------------------------------------------------------------

    public ToolbarAdapter(List<MenuItem> items) {

        this.menuItems = items;
    }

    public ToolbarAdapter() {

    }

    //endregion ADAPTER CONSTRUCTORS

    //region --- PUBLIC GETTERS & SETTERS --------------------------------------------------------

    public List<MenuItem> getMenuItems() {

        return menuItems;
    }

    public void setMenuItems(List<MenuItem> items) {

        this.menuItems = items;
        // Rebinds every row after the list is swapped.
        this.notifyDataSetChanged();
    }

    public OnNavigationListener getOnNavigationListener() {

        return onNavigationListener;
    }

    public void setOnNavigationListener(OnNavigationListener onNavigationListener) {

        this.onNavigationListener = onNavigationListener;
    }

    //endregion PUBLIC GETTERS & SETTERS

    //region --- RecyclerView.Adapter & RecyclerView.ViewHolder IMPLEMENTATION -------------------

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // There is only one row layout, so viewType is not consulted.
        View itemView = inflater.inflate(R.layout.item_toolbar_navigation, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bind(this.getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (menuItems != null) {
            return menuItems.size();
        }
        return 0;
    }

    public MenuItem getItem(int position) {
        // Out-of-range positions return null, which bind turns into an empty title.
        if (position >= 0 && position < this.getItemCount()) {
            return menuItems.get(position);
        }
        return null;
    }

    //endregion RecyclerView.Adapter & RecyclerView.ViewHolder

    //region --- PRIVATE CLASS & HELPER ------------------------------------------------------------

    /**
     * Per Item Holder
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView textView;

        /**
         * Default Constructor
         *
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_toolbar_textView);
            // Only the whole row listens for clicks; the text view gets no listener of its own.
            itemView.setOnClickListener(this);
        }

        /**
         * Bind Item
         *
         * @param data
         */
        public void bind(MenuItem data) {

            if (data != null) {

                textView.setText(data.getTitle());

                if (data.getIcon() != null) {

                    // Icons with the "ic_" prefix are local drawable resources
                    if (data.getIcon().startsWith("ic_")) {
                        // getIconResourceId turns the icon name into a drawable id using the
                        // view's context, and the id goes in the top slot of the compound
                        // drawables, placing the icon above the title.
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, data.getIconResourceId(textView.getContext()), 0, 0);

                    } else {

                        textView.hashCode();
                    }
                }

            } else {

                // Clearing the title keeps a recycled row from showing an earlier item's text.
                textView.setText("");
            }
        }

        /**
         * On click item
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            // The adapter position is read at click time; a holder without a position yields a
            // null item, which is still passed to the listener.
            MenuItem item = ToolbarAdapter.this.getItem(this.getAdapterPosition());
            if (onNavigationListener != null) {
                onNavigationListener.onNavigation(item);
            }
        }
    }

    //endregion PRIVATE CLASS
}
