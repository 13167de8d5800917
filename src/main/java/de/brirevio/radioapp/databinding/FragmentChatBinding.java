/*
 * Declares the typed view fields and the inflate and bind entry points for the chat fragment
 * layout. A bindable ChatPresenterImpl handler is held in mHandler, and concrete subclasses supply
 * its setter. The overloads without a component fall through to DataBindingUtil's default
 * component, then to inflateInternal or bind with R.layout.fragment_chat.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl;

public abstract class FragmentChatBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView chatlistRecyclerView;

    @NonNull
    public final TextView commitMessageButton;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final EditText userMessageText;

    @NonNull
    public final EditText userNicknameText;

    @Bindable
    protected ChatPresenterImpl mHandler;

    /**
     * Stores the seven views the subclass found in the layout. _localFieldCount is the number of
     * observable slots the subclass tracks.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView chatlistRecyclerView, TextView commitMessageButton, TextView loginButton,
        LinearLayout loginLayout, LinearLayout messageLayout, EditText userMessageText,
        EditText userNicknameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatlistRecyclerView = chatlistRecyclerView;
        this.commitMessageButton = commitMessageButton;
        this.loginButton = loginButton;
        this.loginLayout = loginLayout;
        this.messageLayout = messageLayout;
        this.userMessageText = userMessageText;
        this.userNicknameText = userNicknameText;
    }

    /**
     * Implemented by the concrete binding. getHandler returns mHandler, which stays null until a
     * handler is stored.
     */
    public abstract void setHandler(ChatPresenterImpl handler);

    public ChatPresenterImpl getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, Object bindingComponent) {
        // The layout id tells the library which binding to create for an already inflated view.
        return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
    }
}
