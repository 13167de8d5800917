/*
 * Declares the typed binding for the chat username settings row, exposing the apply button, the
 * username edit field and the surrounding form as public views, plus bindable model and action
 * handler slots whose setters a subclass supplies. inflate builds the views from
 * R.layout.item_settings_chat_username and bind attaches to an existing view from that layout.
 * Callers then set the model and handler, and the subclass keeps the views and the model's
 * observable fields in step.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler;
import de.brirevio.radioapp.settings.model.content.ChatUserNameItem;

public abstract class ItemSettingsChatUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Button applyChatUsername;

  @NonNull
  public final EditText settingsChatUsernameEditText;

  @NonNull
  public final LinearLayout settingsChatUsernameForm;

  @Bindable
  protected ChatUserNameItem mModel;

  @Bindable
  protected SettingsEventHandler mActionHandler;

  /**
   * Stores the three views located by the subclass; the local field count tells ViewDataBinding
   * how many observable fields the subclass tracks, two in the shown subclass.
   */
  protected ItemSettingsChatUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyChatUsername, EditText settingsChatUsernameEditText,
      LinearLayout settingsChatUsernameForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyChatUsername = applyChatUsername;
    this.settingsChatUsernameEditText = settingsChatUsernameEditText;
    this.settingsChatUsernameForm = settingsChatUsernameForm;
  }

  public abstract void setModel(@Nullable ChatUserNameItem model);

  @Nullable
  public ChatUserNameItem getModel() {
    return mModel;
  }

  public abstract void setActionHandler(@Nullable SettingsEventHandler actionHandler);

  @Nullable
  public SettingsEventHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ItemSettingsChatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need not use the deprecated
    // component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsChatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsChatUsernameBinding>inflateInternal(inflater, R.layout.item_settings_chat_username, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsChatUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsChatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, with no parent to resolve
    // its layout attributes against.
    return ViewDataBinding.<ItemSettingsChatUsernameBinding>inflateInternal(inflater, R.layout.item_settings_chat_username, null, false, component);
  }

  public static ItemSettingsChatUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsChatUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (ItemSettingsChatUsernameBinding)bind(component, view, R.layout.item_settings_chat_username);
  }
}
