/*
 * Declares the view references and bindable model for the sent-picture message item, and offers
 * static factories that inflate or bind the item_messenger_send_picture layout. The subclass
 * implements setModel and decides how the model reaches the views; this class holds the six views
 * handed to its constructor and the last model. It has no event handler field, so nothing declared
 * here reacts to taps.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.model.Message;
import de.brirevio.radioapp.widget.IntermediateProgressBar;

public abstract class ItemMessengerSendPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  /**
   * The barrier is a layout helper found by id; no data is bound to it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final IntermediateProgressBar progressBar;

  /**
   * Typed as Message.SendPictureMessage, narrower than Message, so setModel accepts only picture
   * messages.
   */
  @Bindable
  protected Message.SendPictureMessage mModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the views arrive
   * already located in the root.
   */
  protected ItemMessengerSendPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, Barrier bottomBarrier, ConstraintLayout content,
      ImageView icon, TextView message, IntermediateProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bottomBarrier = bottomBarrier;
    this.content = content;
    this.icon = icon;
    this.message = message;
    this.progressBar = progressBar;
  }

  public abstract void setModel(@Nullable Message.SendPictureMessage model);

  @Nullable
  public Message.SendPictureMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMessengerSendPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessengerSendPictureBinding>inflateInternal(inflater, R.layout.item_messenger_send_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessengerSendPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessengerSendPictureBinding>inflateInternal(inflater, R.layout.item_messenger_send_picture, null, false, component);
  }

  public static ItemMessengerSendPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessengerSendPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for the view, so the view must be the root of
    // that layout.
    return (ItemMessengerSendPictureBinding)bind(component, view, R.layout.item_messenger_send_picture);
  }
}
