/*
 * Declares the abstract binding for view_messenger_input_layout. It holds final references to the
 * layout's views and to two nested bindings, together with the bindable view model that a concrete
 * subclass sets through setViewModel. The static inflate and bind methods all resolve to that one
 * layout id, and the overloads without a component pass DataBindingUtil's default component.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.view.MessengerInputViewModel;

public abstract class ViewMessengerInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionAudio;

  @NonNull
  public final ImageView actionAudioDelete;

  @NonNull
  public final ImageView actionCamera;

  @NonNull
  public final ImageView actionSubmit;

  @NonNull
  public final Button audioRecordCancelButton;

  @NonNull
  public final TextView audioRecordDurationTextView;

  @NonNull
  public final Button audioRecordFinishButton;

  @NonNull
  public final ImageView audioRecordPlayButton;

  @NonNull
  public final Button audioRecordStartButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ViewMessengerImageBinding messengerImageContainer;

  @NonNull
  public final ViewMessengerImagePickBinding messengerImagePick;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TextInputEditText textMessage;

  /**
   * mViewModel stays null until the subclass's setViewModel assigns it, and getViewModel returns
   * it as it stands.
   */
  @Bindable
  protected MessengerInputViewModel mViewModel;

  protected ViewMessengerInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAudio, ImageView actionAudioDelete, ImageView actionCamera,
      ImageView actionSubmit, Button audioRecordCancelButton, TextView audioRecordDurationTextView,
      Button audioRecordFinishButton, ImageView audioRecordPlayButton,
      Button audioRecordStartButton, View backgroundView,
      ViewMessengerImageBinding messengerImageContainer,
      ViewMessengerImagePickBinding messengerImagePick, ConstraintLayout motionLayout,
      TextInputEditText textMessage) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAudio = actionAudio;
    this.actionAudioDelete = actionAudioDelete;
    this.actionCamera = actionCamera;
    this.actionSubmit = actionSubmit;
    this.audioRecordCancelButton = audioRecordCancelButton;
    this.audioRecordDurationTextView = audioRecordDurationTextView;
    this.audioRecordFinishButton = audioRecordFinishButton;
    this.audioRecordPlayButton = audioRecordPlayButton;
    this.audioRecordStartButton = audioRecordStartButton;
    this.backgroundView = backgroundView;
    this.messengerImageContainer = messengerImageContainer;
    // Registering the nested binding lets this binding's pending bindings carry into the included
    // layout's. The second nested binding is registered in the same way below.
    setContainedBinding(this.messengerImageContainer);
    this.messengerImagePick = messengerImagePick;
    setContainedBinding(this.messengerImagePick);
    this.motionLayout = motionLayout;
    this.textMessage = textMessage;
  }

  /**
   * Subclasses store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MessengerInputViewModel viewModel);

  @Nullable
  public MessengerInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMessengerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This routes through the deprecated overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewMessengerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated against root, and the result is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewMessengerInputLayoutBinding>inflateInternal(inflater, R.layout.view_messenger_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessengerInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewMessengerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the layout is inflated without a parent, so it is not added
    // to any view group.
    return ViewDataBinding.<ViewMessengerInputLayoutBinding>inflateInternal(inflater, R.layout.view_messenger_input_layout, null, false, component);
  }

  @NonNull
  public static ViewMessengerInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewMessengerInputLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds to a view that already exists, so the view is expected to come from
    // view_messenger_input_layout for the cast to hold.
    return (ViewMessengerInputLayoutBinding)bind(component, view, R.layout.view_messenger_input_layout);
  }
}
