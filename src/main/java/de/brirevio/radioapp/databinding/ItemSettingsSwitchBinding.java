package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler;
import de.brirevio.radioapp.settings.model.content.SwitchItem;

/**
 * Binding for R.layout.item_settings_switch. It exposes the switch view and holds the model and
 * action handler variables that the subclass applies to it.
 */
public abstract class ItemSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat settingsSwitch;

  @Bindable
  protected SwitchItem mModel;

  @Bindable
  protected SettingsEventHandler mActionHandler;

  /**
   * _localFieldCount is the number of observable slots passed to ViewDataBinding. The subclass
   * passes 1, the slot for the model's observable.
   */
  protected ItemSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat settingsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsSwitch = settingsSwitch;
  }

  /**
   * The subclass stores the model and schedules a rebind. A null model leaves the text null and
   * the switch unchecked.
   */
  public abstract void setModel(@Nullable SwitchItem model);

  @Nullable
  public SwitchItem getModel() {
    return mModel;
  }

  public abstract void setActionHandler(@Nullable SettingsEventHandler actionHandler);

  @Nullable
  public SettingsEventHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. Pass attachToRoot false when a container
    // such as a list adapter adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @NonNull
  @Deprecated
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, null, false, bindingComponent);
  }

  public static ItemSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link #inflate(LayoutInflater, 
   * ViewGroup, boolean)} using the provided {@link DataBindingComponent} if present.
   */
  @Deprecated
  public static ItemSettingsSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an item_settings_switch layout for this cast to hold.
    return (ItemSettingsSwitchBinding)bind(bindingComponent, view, R.layout.item_settings_switch);
  }
}
