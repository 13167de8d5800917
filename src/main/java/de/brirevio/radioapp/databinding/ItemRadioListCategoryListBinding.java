package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

/**
 * Abstract binding for item_radio_list_category_list, with no variables: it only exposes the
 * category list's RecyclerView.
 */
public abstract class ItemRadioListCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView radioListCategoryListRecyclerView;

    protected ItemRadioListCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView radioListCategoryListRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioListCategoryListRecyclerView = radioListCategoryListRecyclerView;
    }
    @NonNull
    public static ItemRadioListCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; the deprecated overloads take a
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryListBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.item_radio_list_category_list builds this binding
        // class.
        return (ItemRadioListCategoryListBinding)inflateInternal(inflater, R.layout.item_radio_list_category_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioListCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryListBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the parent's layout params are not applied and nothing is
        // attached.
        return (ItemRadioListCategoryListBinding)inflateInternal(inflater, R.layout.item_radio_list_category_list, null, false, component);
    }
    @NonNull
    public static ItemRadioListCategoryListBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view must come from
        // item_radio_list_category_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListCategoryListBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRadioListCategoryListBinding)bind(component, view, R.layout.item_radio_list_category_list);
    }
}
