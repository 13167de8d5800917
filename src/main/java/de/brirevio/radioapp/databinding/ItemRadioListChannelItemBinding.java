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
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;

/**
 * Abstract binding for item_radio_list_channel_item, with one ChannelItem variable named
 * radioListItem.
 */
public abstract class ItemRadioListChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final de.brirevio.radioapp.presentation.view.image.SquareImageView itemRadioListImageView;
    @NonNull
    public final android.widget.TextView itemRadioListTextView;

    @Bindable
    protected ChannelItem mRadioListItem;

    /**
     * ItemRadioListChannelItemBindingImpl passes slot 1 (image) and slot 2 (text) in this
     * parameter order and 0 observed fields.
     */
    protected ItemRadioListChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.brirevio.radioapp.presentation.view.image.SquareImageView itemRadioListImageView
        , android.widget.TextView itemRadioListTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRadioListImageView = itemRadioListImageView;
        this.itemRadioListTextView = itemRadioListTextView;
    }
    public abstract void setRadioListItem(@Nullable ChannelItem RadioListItem);
    @Nullable
    public ChannelItem getRadioListItem() {
        return mRadioListItem;
    }
    @NonNull
    public static ItemRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; the deprecated overloads take a
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListChannelItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.item_radio_list_channel_item builds this
        // binding class.
        return (ItemRadioListChannelItemBinding)inflateInternal(inflater, R.layout.item_radio_list_channel_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListChannelItemBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the parent's layout params are not applied and nothing is
        // attached.
        return (ItemRadioListChannelItemBinding)inflateInternal(inflater, R.layout.item_radio_list_channel_item, null, false, component);
    }
    @NonNull
    public static ItemRadioListChannelItemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view must come from
        // item_radio_list_channel_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemRadioListChannelItemBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemRadioListChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRadioListChannelItemBinding)bind(component, view, R.layout.item_radio_list_channel_item);
    }
}
