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
import de.brirevio.radioapp.domain.model.StudioMessengerItem;

/**
 * Abstract binding for item_radio_list_studio_messanger, with one StudioMessengerItem variable
 * named radioListItem. Its text view has no id, so no view is exposed.
 */
public abstract class ItemRadioListStudioMessangerBinding extends ViewDataBinding {

    @Bindable
    protected StudioMessengerItem mRadioListItem;

    protected ItemRadioListStudioMessangerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRadioListItem(@Nullable StudioMessengerItem RadioListItem);
    @Nullable
    public StudioMessengerItem getRadioListItem() {
        return mRadioListItem;
    }
    @NonNull
    public static ItemRadioListStudioMessangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; the deprecated overloads take a
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListStudioMessangerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListStudioMessangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.item_radio_list_studio_messanger builds this binding
        // class.
        return (ItemRadioListStudioMessangerBinding)inflateInternal(inflater, R.layout.item_radio_list_studio_messanger, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioListStudioMessangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListStudioMessangerBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListStudioMessangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the parent's layout params are not applied and nothing is
        // attached.
        return (ItemRadioListStudioMessangerBinding)inflateInternal(inflater, R.layout.item_radio_list_studio_messanger, null, false, component);
    }
    @NonNull
    public static ItemRadioListStudioMessangerBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view must come from
        // item_radio_list_studio_messanger.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListStudioMessangerBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListStudioMessangerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRadioListStudioMessangerBinding)bind(component, view, R.layout.item_radio_list_studio_messanger);
    }
}
