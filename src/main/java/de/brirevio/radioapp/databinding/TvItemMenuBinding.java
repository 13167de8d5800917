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
import de.brirevio.radioapp.domain.model.MenuItem;

/**
 * Binding for R.layout.tv_item_menu. It exposes an icon image and a title text, and holds the
 * MenuItem they show.
 */
public abstract class TvItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvAdditionalImageView;

  @NonNull
  public final TextView tvAdditionalTextView;

  @Bindable
  protected MenuItem mMenuItem;

  /**
   * _localFieldCount is the number of observable slots. The subclass passes 0 because MenuItem is
   * not observed.
   */
  protected TvItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvAdditionalImageView, TextView tvAdditionalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdditionalImageView = tvAdditionalImageView;
    this.tvAdditionalTextView = tvAdditionalTextView;
  }

  /**
   * The subclass stores the item and schedules a rebind. A null item clears the title and passes a
   * null icon URL.
   */
  public abstract void setMenuItem(@Nullable MenuItem menuItem);

  @Nullable
  public MenuItem getMenuItem() {
    return mMenuItem;
  }

  @NonNull
  public static TvItemMenuBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TvItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TvItemMenuBinding>inflateInternal(inflater, R.layout.tv_item_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TvItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static TvItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<TvItemMenuBinding>inflateInternal(inflater, R.layout.tv_item_menu, null, false, bindingComponent);
  }

  public static TvItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @Deprecated
  public static TvItemMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a tv_item_menu layout for this cast to hold.
    return (TvItemMenuBinding)bind(bindingComponent, view, R.layout.tv_item_menu);
  }
}
