package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;

/**
 * Binding for R.layout.tv_item_channel. It exposes the cover image and name views and holds the
 * ChannelItem they show.
 */
public abstract class TvItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelImageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ChannelItem mChannelItem;

  /**
   * _localFieldCount is the number of observable slots. The subclass passes 0 because nothing in
   * ChannelItem is observed.
   */
  protected TvItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelImageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelImageView = channelImageView;
    this.textView = textView;
  }

  /**
   * The subclass stores the item and schedules a rebind. A null item clears the name and passes a
   * null URL to the image loader.
   */
  public abstract void setChannelItem(@Nullable ChannelItem channelItem);

  @Nullable
  public ChannelItem getChannelItem() {
    return mChannelItem;
  }

  @NonNull
  public static TvItemChannelBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TvItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TvItemChannelBinding>inflateInternal(inflater, R.layout.tv_item_channel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TvItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static TvItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<TvItemChannelBinding>inflateInternal(inflater, R.layout.tv_item_channel, null, false, bindingComponent);
  }

  public static TvItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @Deprecated
  public static TvItemChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a tv_item_channel layout for this cast to hold.
    return (TvItemChannelBinding)bind(bindingComponent, view, R.layout.tv_item_channel);
  }
}
