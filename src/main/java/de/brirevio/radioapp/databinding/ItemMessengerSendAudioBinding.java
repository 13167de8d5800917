/*
 * Declares the view references and bindable state for the sent-audio message item, and offers
 * static factories that inflate or bind the item_messenger_send_audio layout. The subclass
 * implements setModel and setEventHandler and pushes changes into the views; this class only holds
 * the five views passed to its constructor and the last model and handler. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.EventHandler;
import de.brirevio.radioapp.messenger.model.Message;
import de.brirevio.radioapp.widget.IntermediateProgressBar;

public abstract class ItemMessengerSendAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final IntermediateProgressBar progressBar;

  /**
   * Protected so the subclass's setter can assign it; read back through getModel and null until a
   * model is set.
   */
  @Bindable
  protected Message mModel;

  @Bindable
  protected EventHandler mEventHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the views arrive already located in the root.
   */
  protected ItemMessengerSendAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout content, ImageView icon, TextView message,
      IntermediateProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.icon = icon;
    this.message = message;
    this.progressBar = progressBar;
  }

  public abstract void setModel(@Nullable Message model);

  @Nullable
  public EventHandler getEventHandler() {
    return mEventHandler;
  }

  @Nullable
  public Message getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMessengerSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and with attachToRoot true the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessengerSendAudioBinding>inflateInternal(inflater, R.layout.item_messenger_send_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessengerSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<ItemMessengerSendAudioBinding>inflateInternal(inflater, R.layout.item_messenger_send_audio, null, false, component);
  }

  public static ItemMessengerSendAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessengerSendAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, so the view must be the root of
    // an inflated item_messenger_send_audio layout.
    return (ItemMessengerSendAudioBinding)bind(component, view, R.layout.item_messenger_send_audio);
  }

  public abstract void setEventHandler(@Nullable EventHandler eventHandler);
}
