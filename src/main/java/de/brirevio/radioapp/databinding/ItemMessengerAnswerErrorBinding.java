/*
 * Base type for the messenger error-answer row, laid out by item_messenger_answer_error. It
 * exposes the arrow, content, icon and message views, and the bindable event handler, icon
 * resource and message model, whose setters ItemMessengerAnswerErrorBindingImpl implements.
 * Callers obtain an instance through the static inflate methods, which build the layout, or the
 * bind methods, which wrap a view already built from it. The overloads that omit a component fall
 * back to DataBindingUtil's default component. Getters return the protected fields that the
 * setters fill.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.EventHandler;
import de.brirevio.radioapp.messenger.model.Message;

public abstract class ItemMessengerAnswerErrorBinding extends ViewDataBinding {
    /**
     * ItemMessengerAnswerErrorBindingImpl locates arrow by id only and binds no value to it.
     */
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView message;

    /**
     * The subclass hands the views over in slot order once the root is mapped. A _localFieldCount
     * of 0 means no observable field is watched.
     */
    protected ItemMessengerAnswerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.ImageView icon
        , android.widget.TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.content = content;
        this.icon = icon;
        this.message = message;
    }
    public abstract void setEventHandler(@Nullable EventHandler EventHandler);
    @Nullable
    public EventHandler getEventHandler() {
        return mEventHandler;
    }
    public abstract void setIconResource(@Nullable Integer IconResource);
    @Nullable
    public Integer getIconResource() {
        return mIconResource;
    }
    public abstract void setModel(@Nullable Message Message);
    @Nullable
    public Message getModel() {
        return mModel;
    }

    /**
     * Reading these fields through the getters is fine, but assigning them directly bypasses the
     * dirty bits, so the views would not refresh.
     */
    @Nullable
    @Bindable
    protected EventHandler mEventHandler;
    @Nullable
    @Bindable
    protected Integer mIconResource;
    @Nullable
    @Bindable
    protected Message mModel;

    @NonNull
    public static ItemMessengerAnswerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerAnswerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached. LayoutInflater then
        // ignores the root's XML layout parameters.
        return (ItemMessengerAnswerErrorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_answer_error, null, false, component);
    }
    @NonNull
    public static ItemMessengerAnswerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerAnswerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, LayoutInflater adds the new tree to root. The binding returned
        // still refers to the row's own root.
        return (ItemMessengerAnswerErrorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_answer_error, root, attachToRoot, component);
    }
    public static ItemMessengerAnswerErrorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessengerAnswerErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be inflated from item_messenger_answer_error for this cast to succeed.
        return (ItemMessengerAnswerErrorBinding)bind(component, view, R.layout.item_messenger_answer_error);
    }
}
