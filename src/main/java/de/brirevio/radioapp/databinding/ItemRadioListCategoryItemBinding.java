/*
 * Declares the binding for a category cell in the radio list: one SquareImageView and a bindable
 * CategoryItem stored as mRadioListItem. The constructor only stores the image view supplied by
 * the subclass. The subclass provides setRadioListItem, and getRadioListItem returns the last
 * stored value. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.item_radio_list_category_item and casts the result; those without a component use
 * DataBindingUtil's default component.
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
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;

public abstract class ItemRadioListCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final de.brirevio.radioapp.presentation.view.image.SquareImageView itemRadioListImageView;

    @Bindable
    protected CategoryItem mRadioListItem;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate for this layout.
     */
    protected ItemRadioListCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.brirevio.radioapp.presentation.view.image.SquareImageView itemRadioListImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view field is final and set once here, so callers may read it directly after
        // construction.
        this.itemRadioListImageView = itemRadioListImageView;
    }
    /**
     * The subclass stores the CategoryItem and updates the image. getRadioListItem returns null
     * until a value is set.
     */
    public abstract void setRadioListItem(@Nullable CategoryItem RadioListItem);
    @Nullable
    public CategoryItem getRadioListItem() {
        return mRadioListItem;
    }
    @NonNull
    public static ItemRadioListCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the cell joins root. A null root supplies no layout params under
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRadioListCategoryItemBinding)inflateInternal(inflater, R.layout.item_radio_list_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioListCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryItemBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller must attach getRoot() itself.
        return (ItemRadioListCategoryItemBinding)inflateInternal(inflater, R.layout.item_radio_list_category_item, null, false, component);
    }
    @NonNull
    public static ItemRadioListCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryItemBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_radio_list_category_item layout for the lookup and cast
        // to match.
        return (ItemRadioListCategoryItemBinding)bind(component, view, R.layout.item_radio_list_category_item);
    }
}
