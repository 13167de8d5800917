/*
 * Declares the binding for the navigation menu row: one TextView plus two bindable values, a
 * MenuItem and a selected flag, whose setters the subclass supplies. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind with R.layout.item_navigation_menuitem
 * and casts the result to this type. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.MenuItem;

public abstract class ItemNavigationMenuitemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemNavigationTextView;

    @Bindable
    protected MenuItem mMenuItem;

    @Bindable
    protected boolean mSelected;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the subclass
     * passes 0.
     */
    protected ItemNavigationMenuitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemNavigationTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNavigationTextView = itemNavigationTextView;
    }
    /**
     * The subclass stores the item and schedules a rebind. getMenuItem returns the last stored
     * value, which is null until a set.
     */
    public abstract void setMenuItem(@Nullable MenuItem MenuItem);
    @Nullable
    public MenuItem getMenuItem() {
        return mMenuItem;
    }
    public abstract void setSelected(boolean Selected);
    public boolean getSelected() {
        return mSelected;
    }
    @NonNull
    public static ItemNavigationMenuitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemNavigationMenuitemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemNavigationMenuitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNavigationMenuitemBinding)inflateInternal(inflater, R.layout.item_navigation_menuitem, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNavigationMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemNavigationMenuitemBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemNavigationMenuitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return (ItemNavigationMenuitemBinding)inflateInternal(inflater, R.layout.item_navigation_menuitem, null, false, component);
    }
    @NonNull
    public static ItemNavigationMenuitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemNavigationMenuitemBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemNavigationMenuitemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_navigation_menuitem layout for the lookup and cast to
        // match this type.
        return (ItemNavigationMenuitemBinding)bind(component, view, R.layout.item_navigation_menuitem);
    }
}
