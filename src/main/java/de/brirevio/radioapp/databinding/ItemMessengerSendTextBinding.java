/*
 * Declares the view references and bindable model for the sent-text message item, and offers
 * static factories that inflate or bind the item_messenger_send_text layout. The subclass
 * implements setModel and pushes model changes into the four views held here; only the model is
 * stored, with no event handler. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones that take it.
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
import de.brirevio.radioapp.messenger.model.Message;
import de.brirevio.radioapp.widget.IntermediateProgressBar;

public abstract class ItemMessengerSendTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final IntermediateProgressBar progressBar;

  /**
   * Assigned by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected Message mModel;

  /**
   * _localFieldCount is how many observable fields the subclass can register; the views arrive
   * already located in the root.
   */
  protected ItemMessengerSendTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ConstraintLayout content, TextView message,
      IntermediateProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.message = message;
    this.progressBar = progressBar;
  }

  public abstract void setModel(@Nullable Message model);

  @Nullable
  public Message getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMessengerSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and with attachToRoot true the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessengerSendTextBinding>inflateInternal(inflater, R.layout.item_messenger_send_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessengerSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessengerSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemMessengerSendTextBinding>inflateInternal(inflater, R.layout.item_messenger_send_text, null, false, component);
  }

  public static ItemMessengerSendTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessengerSendTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for an already inflated view, which must be the root of
    // item_messenger_send_text.
    return (ItemMessengerSendTextBinding)bind(component, view, R.layout.item_messenger_send_text);
  }
}
