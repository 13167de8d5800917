/*
 * Declares the typed binding for the tag row: its text view, its TagItem variable, and static
 * factories that inflate or wrap that layout and cast the general ViewDataBinding result to this
 * type. Each non-deprecated overload passes DataBindingUtil's default component to its deprecated
 * counterpart, which does the work.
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
import de.brirevio.radioapp.domain.model.radiolist.TagItem;

/**
 * Abstract binding for item_radio_list_tag_item, with one TagItem variable named radioListItem.
 */
public abstract class ItemRadioListTagItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views the subclass maps, so it stays the same view for
     * the binding's whole life.
     */
    @NonNull
    public final android.widget.TextView itemRadioListTextView;

    /**
     * getRadioListItem returns null until a setter stores an item here.
     */
    @Bindable
    protected TagItem mRadioListItem;

    protected ItemRadioListTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemRadioListTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRadioListTextView = itemRadioListTextView;
    }
    /**
     * Abstract so the subclass can store the item and also mark its views for rebinding, as
     * ItemRadioListChannelItemBindingImpl does for its own item type.
     */
    public abstract void setRadioListItem(@Nullable TagItem RadioListItem);
    @Nullable
    public TagItem getRadioListItem() {
        return mRadioListItem;
    }
    @NonNull
    public static ItemRadioListTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListTagItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.item_radio_list_tag_item builds this binding
        // class.
        return (ItemRadioListTagItemBinding)inflateInternal(inflater, R.layout.item_radio_list_tag_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioListTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root gets no layout parameters from one until it is
        // added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListTagItemBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRadioListTagItemBinding)inflateInternal(inflater, R.layout.item_radio_list_tag_item, null, false, component);
    }
    @NonNull
    public static ItemRadioListTagItemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view must come from
        // item_radio_list_tag_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListTagItemBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListTagItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this creates no views; the existing view tree is mapped into a binding
        // chosen by the layout id.
        return (ItemRadioListTagItemBinding)bind(component, view, R.layout.item_radio_list_tag_item);
    }
}
