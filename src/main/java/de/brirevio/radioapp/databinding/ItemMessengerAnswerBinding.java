/*
 * Base type for the messenger answer row. It holds the four views of layout item_messenger_answer
 * and three bindable variables: an event handler, an icon resource and the message model.
 * ItemMessengerAnswerBindingImpl implements the setters that fill these fields and mark them
 * dirty. The static inflate and bind methods are the entry points. inflate builds the view tree
 * from the layout, bind attaches to a view already built from it, and the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class ItemMessengerAnswerBinding extends ViewDataBinding {
    /**
     * ItemMessengerAnswerBindingImpl finds arrow only by id and never writes a value to it.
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
     * The subclass passes the views in slot order after mapping the root; _localFieldCount is the
     * number of observed fields, which is 0 for this row.
     */
    protected ItemMessengerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * The getters return these fields as they are. Writing them directly, instead of through the
     * setters, sets no dirty bit and triggers no rebind.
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
    public static ItemMessengerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout parameters from the XML are
        // not applied by LayoutInflater, and the caller must add the view itself.
        return (ItemMessengerAnswerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_answer, null, false, component);
    }
    @NonNull
    public static ItemMessengerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root. The binding is
        // still returned for the row's own root view.
        return (ItemMessengerAnswerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_answer, root, attachToRoot, component);
    }
    public static ItemMessengerAnswerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessengerAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_messenger_answer for the cast to this type to hold.
        return (ItemMessengerAnswerBinding)bind(component, view, R.layout.item_messenger_answer);
    }
}
