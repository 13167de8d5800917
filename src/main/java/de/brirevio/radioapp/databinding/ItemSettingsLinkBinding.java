/*
 * Declares the typed binding for a navigation link row, exposing its text view and trailing image
 * view and holding bindable model and action handler slots whose setters a subclass supplies.
 * Instances come from inflate, which uses R.layout.item_settings_link, or from bind on a view
 * already inflated from that layout; callers then set the NavigationItem and the handler.
 */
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
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler;
import de.brirevio.radioapp.settings.model.content.NavigationItem;

public abstract class ItemSettingsLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawableEnd;

  @NonNull
  public final TextView text;

  @Bindable
  protected NavigationItem mModel;

  @Bindable
  protected SettingsEventHandler mActionHandler;

  /**
   * Stores the two views found by the subclass, which passes zero local fields since nothing here
   * is observed.
   */
  protected ItemSettingsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawableEnd, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableEnd = drawableEnd;
    this.text = text;
  }

  public abstract void setModel(@Nullable NavigationItem model);

  @Nullable
  public NavigationItem getModel() {
    return mModel;
  }

  public abstract void setActionHandler(@Nullable SettingsEventHandler actionHandler);

  @Nullable
  public SettingsEventHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() in place of the deprecated component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsLinkBinding>inflateInternal(inflater, R.layout.item_settings_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<ItemSettingsLinkBinding>inflateInternal(inflater, R.layout.item_settings_link, null, false, component);
  }

  public static ItemSettingsLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout.
    return (ItemSettingsLinkBinding)bind(component, view, R.layout.item_settings_link);
  }
}
