/*
 * Holds typed references to the three text views of the item_chat layout, plus a bindable
 * ChatMessage variable that the layout's expressions read. The static inflate methods create the
 * views from the layout resource, and bind wraps an existing view tree; both return this abstract
 * type. setChatMessage is abstract, so every instance comes from a concrete subclass, and
 * getChatMessage returns the last value stored.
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
import de.brirevio.radioapp.domain.model.ChatMessage;

/**
 * The view fields are final and assigned once in the constructor.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatMessageMessageTextView;

  @NonNull
  public final TextView chatMessageNameTextView;

  @NonNull
  public final TextView chatMessageSeparatorTextView;

  /**
   * Last value given to setChatMessage; it may be null.
   */
  @Bindable
  protected ChatMessage mChatMessage;

  /**
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatMessageMessageTextView, TextView chatMessageNameTextView,
      TextView chatMessageSeparatorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageMessageTextView = chatMessageMessageTextView;
    this.chatMessageNameTextView = chatMessageNameTextView;
    this.chatMessageSeparatorTextView = chatMessageSeparatorTextView;
  }

  /**
   * Abstract, so the concrete subclass decides how storing a message updates the views.
   */
  public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

  @Nullable
  public ChatMessage getChatMessage() {
    return mChatMessage;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component for the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_chat and returns the binding created for it.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, parent, attachToParent, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
