/*
 * Declares the typed binding for the artist subscription button row: it holds the row's single
 * text view and two bindable slots, a model and an action handler, whose setters a subclass
 * supplies. Callers get an instance from inflate, which builds the views from
 * R.layout.item_settings_artist_subscription_button, or from bind, which attaches to a view
 * already inflated from that layout. They then call setModel and setActionHandler, and the
 * subclass turns those values into view state.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler;
import de.brirevio.radioapp.settings.model.content.ActionButtonItem;

public abstract class ItemSettingsArtistSubscriptionButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsText;

  @Bindable
  protected ActionButtonItem mModel;

  @Bindable
  protected SettingsEventHandler mActionHandler;

  /**
   * Receives the text view already located by the subclass; the local field count is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemSettingsArtistSubscriptionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsText = settingsText;
  }

  public abstract void setModel(@Nullable ActionButtonItem model);

  @Nullable
  public ActionButtonItem getModel() {
    return mModel;
  }

  public abstract void setActionHandler(@Nullable SettingsEventHandler actionHandler);

  @Nullable
  public SettingsEventHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ItemSettingsArtistSubscriptionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so this form behaves like the
    // deprecated overload given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsArtistSubscriptionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsArtistSubscriptionButtonBinding>inflateInternal(inflater, R.layout.item_settings_artist_subscription_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsArtistSubscriptionButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsArtistSubscriptionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is in no hierarchy yet
    // and the caller must add it.
    return ViewDataBinding.<ItemSettingsArtistSubscriptionButtonBinding>inflateInternal(inflater, R.layout.item_settings_artist_subscription_button, null, false, component);
  }

  public static ItemSettingsArtistSubscriptionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsArtistSubscriptionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from this layout; note the argument order follows
    // ViewDataBinding.bind, not the public overload.
    return (ItemSettingsArtistSubscriptionButtonBinding)bind(component, view, R.layout.item_settings_artist_subscription_button);
  }
}
