/*
 * Holds typed references to the views of the fragment_user_settings layout, plus two bindable
 * variables that the layout's expressions read: a UserSettingsModel and an ActionHandler. The
 * static inflate and bind methods build an instance from the layout resource or from an existing
 * view tree, and return this abstract type. The concrete subclass implements the two setters and
 * pushes their values into the views. Callers set the model and the handler after creating the
 * binding; the getters return whatever was last set.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.ActionHandler;
import de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel;

/**
 * Every view field is final and assigned once in the constructor, so each view reference stays
 * fixed for the life of the binding.
 */
public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat accept;

  @NonNull
  public final ConstraintLayout dataPrivacy;

  @NonNull
  public final TextView dataPrivacyDescriptionHeadline;

  @NonNull
  public final TextView dataPrivacyDescriptionText;

  @NonNull
  public final TextView dataPrivacyHeadline;

  @NonNull
  public final TextView dataPrivacyText;

  @NonNull
  public final TextView dataPrivacyUrlText;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final Button submitChanges;

  /**
   * Last model passed to setModel; it may be null, and the bound views then get default values.
   */
  @Bindable
  protected UserSettingsModel mModel;

  /**
   * Handler for clicks on submitChanges; the click path reads it at click time, so a replacement
   * takes effect on the next click.
   */
  @Bindable
  protected ActionHandler mActionHandler;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the caller passes
   * the views already found and cast, in parameter order.
   */
  protected FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat accept, ConstraintLayout dataPrivacy, TextView dataPrivacyDescriptionHeadline,
      TextView dataPrivacyDescriptionText, TextView dataPrivacyHeadline, TextView dataPrivacyText,
      TextView dataPrivacyUrlText, TextInputEditText email, TextInputLayout emailTextInputLayout,
      TextInputEditText firstName, TextInputLayout firstNameTextInputLayout, TextView headline,
      TextView intro, TextView mandatory, TextInputEditText name,
      TextInputLayout nameTextInputLayout, TextInputEditText phoneNumber,
      TextInputLayout phoneNumberTextInputLayout, Button submitChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.dataPrivacy = dataPrivacy;
    this.dataPrivacyDescriptionHeadline = dataPrivacyDescriptionHeadline;
    this.dataPrivacyDescriptionText = dataPrivacyDescriptionText;
    this.dataPrivacyHeadline = dataPrivacyHeadline;
    this.dataPrivacyText = dataPrivacyText;
    this.dataPrivacyUrlText = dataPrivacyUrlText;
    this.email = email;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstName = firstName;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.headline = headline;
    this.intro = intro;
    this.mandatory = mandatory;
    this.name = name;
    this.nameTextInputLayout = nameTextInputLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.submitChanges = submitChanges;
  }

  /**
   * Abstract because storing the model must also register for its change notifications and
   * schedule a rebind, which the subclass does.
   */
  public abstract void setModel(@Nullable UserSettingsModel model);

  @Nullable
  public UserSettingsModel getModel() {
    return mModel;
  }

  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);

  @Nullable
  public ActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component, so callers need not pass one to the deprecated
    // overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_user_settings and returns the binding created for it;
    // attachToParent is passed straight through to inflation.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentUserSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, hence the cast to this type.
    return (FragmentUserSettingsBinding)bind(component, view, R.layout.fragment_user_settings);
  }
}
