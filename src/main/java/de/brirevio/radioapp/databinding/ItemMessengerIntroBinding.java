/*
 * Base type for the messenger intro row built from item_messenger_intro. It holds an arrow, the
 * content container and two TextViews for a headline and body text. Its bindable variables are an
 * event handler, an icon resource and a model typed Message.Intro, whose setters a subclass
 * implements. The static inflate methods create the layout and bind wraps an existing view; the
 * overloads without a component use DataBindingUtil's default component. Getters simply return the
 * protected fields.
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

public abstract class ItemMessengerIntroBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    /**
     * The headline and body text are separate views, unlike the single message view of the answer
     * rows.
     */
    @NonNull
    public final android.widget.TextView messageIntroHeadline;
    @NonNull
    public final android.widget.TextView messageIntroText;

    /**
     * A subclass supplies the views in the order its binding slots define. _localFieldCount is the
     * number of observed fields.
     */
    protected ItemMessengerIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.TextView messageIntroHeadline
        , android.widget.TextView messageIntroText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.content = content;
        this.messageIntroHeadline = messageIntroHeadline;
        this.messageIntroText = messageIntroText;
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
    /**
     * The model type is narrower than in the answer rows: only a Message.Intro can be bound here.
     */
    public abstract void setModel(@Nullable Message.Intro IntroModel);
    @Nullable
    public Message.Intro getModel() {
        return mModel;
    }

    /**
     * These fields are read back by the getters. Assigning them directly skips the setters, and
     * with them any rebind the setters trigger.
     */
    @Nullable
    @Bindable
    protected EventHandler mEventHandler;
    @Nullable
    @Bindable
    protected Integer mIconResource;
    @Nullable
    @Bindable
    protected Message.Intro mModel;

    @NonNull
    public static ItemMessengerIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the view stays detached, and LayoutInflater does not
        // apply the root's XML layout parameters.
        return (ItemMessengerIntroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_intro, null, false, component);
    }
    @NonNull
    public static ItemMessengerIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessengerIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the tree to root. The returned binding still
        // belongs to the row's root view.
        return (ItemMessengerIntroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messenger_intro, root, attachToRoot, component);
    }
    public static ItemMessengerIntroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessengerIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_messenger_intro.
        return (ItemMessengerIntroBinding)bind(component, view, R.layout.item_messenger_intro);
    }
}
