package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;

/**
 * Binding for R.layout.item_toolbar_radio_list_channel_item. It exposes one image view and holds
 * the ChannelItem whose channel cover it shows.
 */
public abstract class ItemToolbarRadioListChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemRadioListImageView;

  @Bindable
  protected ChannelItem mRadioListItem;

  /**
   * _localFieldCount is the number of observable slots. The subclass passes 0 because nothing in
   * ChannelItem is observed.
   */
  protected ItemToolbarRadioListChannelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemRadioListImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRadioListImageView = itemRadioListImageView;
  }

  /**
   * The subclass stores the item and schedules a rebind. A null item passes a null URL to the
   * image loader.
   */
  public abstract void setRadioListItem(@Nullable ChannelItem radioListItem);

  @Nullable
  public ChannelItem getRadioListItem() {
    return mRadioListItem;
  }

  @NonNull
  public static ItemToolbarRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static ItemToolbarRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemToolbarRadioListChannelItemBinding>inflateInternal(inflater, R.layout.item_toolbar_radio_list_channel_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemToolbarRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static ItemToolbarRadioListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ItemToolbarRadioListChannelItemBinding>inflateInternal(inflater, R.layout.item_toolbar_radio_list_channel_item, null, false, bindingComponent);
  }

  public static ItemToolbarRadioListChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @Deprecated
  public static ItemToolbarRadioListChannelItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an item_toolbar_radio_list_channel_item layout for this cast to
    // hold.
    return (ItemToolbarRadioListChannelItemBinding)bind(bindingComponent, view, R.layout.item_toolbar_radio_list_channel_item);
  }
}
