/*
 * Binds the chat fragment's views to a ChatPresenterImpl handler in both directions. Two inverse
 * listeners copy text typed into the message and nickname fields back into the handler's
 * observable strings. Five handler observables (nickname validity, nickname, message validity,
 * message, login state) and the handler variable itself each set a bit in mDirtyFlags.
 * executeBindings snapshots those bits and refreshes only the dependent views: button enablement,
 * field text, which of the login and message layouts is visible, and the text watchers and focus
 * listener. Button clicks reach _internalCallbackOnClick through two numbered callbacks, and it
 * forwards them to the handler.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

public class FragmentChatBindingImpl extends FragmentChatBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view is located by id, and it lands in slot 7 of the bindings array;
        // the other bound views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatlist_recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private InverseBindingListener userMessageTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the message field's text changes and copies that text into the handler's
        // ChatMessage observable; if the handler or its observable is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of mHandler.ChatMessage.get()
            //         is mHandler.ChatMessage.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userMessageText);
            // localize variables for thread safety
            // mHandler
            de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl mHandler = FragmentChatBindingImpl.this.mHandler;
            // mHandler != null
            boolean mHandlerJavaLangObjectNull = false;
            // mHandler.ChatMessage
            androidx.databinding.ObservableField<java.lang.String> mHandlerChatMessage = null;



            mHandlerJavaLangObjectNull = (mHandler) != (null);
            if (mHandlerJavaLangObjectNull) {


                mHandlerChatMessage = mHandler.getChatMessage();

                mHandlerJavaLangObjectNull = (mHandlerChatMessage) != (null);
                if (mHandlerJavaLangObjectNull) {




                    // Setting the observable notifies its registered listener, so
                    // onChangeHandlerChatMessage marks bit 0x8 and a rebind follows.
                    mHandlerChatMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener userNicknameTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the message listener, but for the nickname field and the handler's
        // UserNickname observable; writing it marks bit 0x2 through onChangeHandlerUserNickname.
        @Override
        public void onChange() {
            // Inverse of mHandler.UserNickname.get()
            //         is mHandler.UserNickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNicknameText);
            // localize variables for thread safety
            // mHandler != null
            boolean mHandlerJavaLangObjectNull = false;
            // mHandler.UserNickname
            androidx.databinding.ObservableField<java.lang.String> mHandlerUserNickname = null;
            // mHandler
            de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl mHandler = FragmentChatBindingImpl.this.mHandler;



            mHandlerJavaLangObjectNull = (mHandler) != (null);
            if (mHandlerJavaLangObjectNull) {


                mHandlerUserNickname = mHandler.getUserNickname();

                mHandlerJavaLangObjectNull = (mHandlerUserNickname) != (null);
                if (mHandlerJavaLangObjectNull) {




                    mHandlerUserNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Focus listener that forwards to the current handler; executeBindings creates it lazily and
     * reuses it across handler changes.
     */
    @Nullable
    private FragmentChatBindingImpl.OnFocusChangeListenerImpl focusChangeListener;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array indexed by binding slot; the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching local field ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            );
        // Tags are reset to null once the views have been captured in fields.
        this.commitMessageButton.setTag(null);
        this.loginButton.setTag(null);
        this.loginLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageLayout.setTag(null);
        this.userMessageText.setTag(null);
        this.userNicknameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 2);
        // The id given here is the sourceId that _internalCallbackOnClick switches on: 1 for the
        // commit-message button and 2 for the login button, as wired in executeBindings.
        mCallback1 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the click callbacks and inverse text listeners are
        // attached only on a pass that carries bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x40 is set, yet every block in executeBindings tests a mask that includes
            // 0x40 (0x61, 0x70 and so on), so a full invalidation refreshes every view. Bits 0x1
            // to 0x10 track the five handler observables and 0x20 the handler itself.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a field change, a new handler or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setHandler reports through notifyPropertyChanged; any other id is reported
        // as not set and leaves the binding unchanged.
        if (6 == variableId) {
            setHandler((de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Every block mask in executeBindings except the 0x40-only block includes 0x20, so a
            // new handler re-reads all handler-derived values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so 0 to 4 map
        // to the five handler observables; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerIsValidNickname((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerUserNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerIsValidTextMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHandlerChatMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHandlerIsUserLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerIsValidNickname(androidx.databinding.ObservableBoolean Handlerobj, int fieldId) {
        // Only a change reported with field id 0 marks the bit and returns true, which requests a
        // rebind; other ids are ignored. Bit 0x1 feeds login button enablement (mask 0x61).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerUserNickname(androidx.databinding.ObservableField<java.lang.String> Handlerobj, int fieldId) {
        // Bit 0x2 feeds the nickname text block (mask 0x62).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIsValidTextMessage(androidx.databinding.ObservableBoolean Handlerobj, int fieldId) {
        // Bit 0x4 feeds send button enablement (mask 0x64).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerChatMessage(androidx.databinding.ObservableField<java.lang.String> Handlerobj, int fieldId) {
        // Bit 0x8 feeds the message text block (mask 0x68).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIsUserLoggedIn(androidx.databinding.ObservableBoolean Handlerobj, int fieldId) {
        // Bit 0x10 feeds the layout visibility block (mask 0x70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl Handler = mHandler;
        // These defaults reach the views when the handler or an observable is null; for example,
        // both buttons end up disabled and both fields get null text.
        int HandlerIsUserLoggedInViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean HandlerIsValidTextMessage = null;
        androidx.databinding.ObservableField<java.lang.String> HandlerChatMessage = null;
        boolean HandlerIsValidNicknameGet = false;
        androidx.databinding.ObservableField<java.lang.String> HandlerUserNickname = null;
        boolean HandlerIsValidTextMessageGet = false;
        android.text.TextWatcher HandlerMessageTextWatcher = null;
        androidx.databinding.ObservableBoolean HandlerIsValidNickname = null;
        java.lang.String HandlerChatMessageGet = null;
        androidx.databinding.ObservableBoolean HandlerIsUserLoggedIn = null;
        int HandlerIsUserLoggedInViewGONEViewVISIBLE = 0;
        android.text.TextWatcher HandlerNicknameTextWatcher = null;
        java.lang.String HandlerUserNicknameGet = null;
        boolean HandlerIsUserLoggedInGet = false;
        boolean HandlerIsUserLoggedInBoolean = false;
        android.view.View.OnFocusChangeListener HandlerOnFocusChangeAndroidViewViewOnFocusChangeListener = null;

        // 0x7f is the union of all seven input bits, so this block is skipped only when nothing
        // relevant changed.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Handler != null) {
                        // read Handler.isValidNickname
                        HandlerIsValidNickname = Handler.isValidNickname;
                    }
                // Registering slot 0 replaces any listener on a previous handler's observable;
                // passing null drops the registration when there is no handler or field.
                updateRegistration(0, HandlerIsValidNickname);
                if (HandlerIsValidNickname != null) {
                    // read Handler.isValidNickname.get()
                    HandlerIsValidNicknameGet = HandlerIsValidNickname.get();
                }
            }
            // The watchers and focus listener depend only on the handler object, so they are
            // re-read only for a new handler (0x20) or a full bind (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (Handler != null) {
                        // read Handler.MessageTextWatcher
                        HandlerMessageTextWatcher = Handler.MessageTextWatcher;
                        // read Handler::onFocusChange, reusing the cached listener
                        if (focusChangeListener == null) {
                            focusChangeListener = new FragmentChatBindingImpl.OnFocusChangeListenerImpl();
                        }
                        // The cached instance is repointed at the current handler and returned, so
                        // both fields share one listener that is never rebuilt.
                        HandlerOnFocusChangeAndroidViewViewOnFocusChangeListener = focusChangeListener.setValue(Handler);
                        // read Handler.NicknameTextWatcher
                        HandlerNicknameTextWatcher = Handler.NicknameTextWatcher;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (Handler != null) {
                        // read Handler.UserNickname
                        HandlerUserNickname = Handler.getUserNickname();
                    }
                updateRegistration(1, HandlerUserNickname);
                if (HandlerUserNickname != null) {
                    // read Handler.UserNickname.get()
                    HandlerUserNicknameGet = HandlerUserNickname.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (Handler != null) {
                        // read Handler.isValidTextMessage
                        HandlerIsValidTextMessage = Handler.isValidTextMessage;
                    }
                updateRegistration(2, HandlerIsValidTextMessage);
                if (HandlerIsValidTextMessage != null) {
                    // read Handler.isValidTextMessage.get()
                    HandlerIsValidTextMessageGet = HandlerIsValidTextMessage.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (Handler != null) {
                        // read Handler.ChatMessage
                        HandlerChatMessage = Handler.getChatMessage();
                    }
                updateRegistration(3, HandlerChatMessage);
                if (HandlerChatMessage != null) {
                    // read Handler.ChatMessage.get()
                    HandlerChatMessageGet = HandlerChatMessage.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (Handler != null) {
                        // read Handler.isUserLoggedIn
                        HandlerIsUserLoggedIn = Handler.isUserLoggedIn;
                    }
                updateRegistration(4, HandlerIsUserLoggedIn);
                if (HandlerIsUserLoggedIn != null) {
                    // read Handler.isUserLoggedIn.get()
                    HandlerIsUserLoggedInGet = HandlerIsUserLoggedIn.get();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Handler.isUserLoggedIn.get())
                    HandlerIsUserLoggedInBoolean = androidx.databinding.ViewDataBinding.safeUnbox(HandlerIsUserLoggedInGet);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (HandlerIsUserLoggedInBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Handler.isUserLoggedIn.get()) ? View.VISIBLE : View.GONE
                HandlerIsUserLoggedInViewVISIBLEViewGONE = ((HandlerIsUserLoggedInBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read androidx.databinding.ViewDataBinding.safeUnbox(Handler.isUserLoggedIn.get()) ? View.GONE : View.VISIBLE
                HandlerIsUserLoggedInViewGONEViewVISIBLE = ((HandlerIsUserLoggedInBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The send button is enabled exactly when isValidTextMessage is true; with no handler it
        // stays disabled.
        if ((dirtyFlags & 0x64L) != 0) {

            this.commitMessageButton.setEnabled(HandlerIsValidTextMessageGet);
        }
        // Runs only on a full bind. The click callbacks and inverse listeners stay attached across
        // handler changes because they read mHandler at the moment they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.commitMessageButton.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
            // The last argument hooks the inverse listener, so each text change in the field is
            // copied into the handler's ChatMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userMessageText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userMessageTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNicknameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNicknameTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.loginButton.setEnabled(HandlerIsValidNicknameGet);
        }
        // Example: isUserLoggedIn true gives loginLayout GONE and messageLayout VISIBLE; false, or
        // no handler, shows the login layout and hides the message layout.
        if ((dirtyFlags & 0x70L) != 0) {

            this.loginLayout.setVisibility(HandlerIsUserLoggedInViewGONEViewVISIBLE);
            this.messageLayout.setVisibility(HandlerIsUserLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userMessageText, HandlerChatMessageGet);
        }
        // Runs for each new handler as well as a full bind; addTextChangedListener adds the
        // handler's watchers, and one focus listener serves both fields.
        if ((dirtyFlags & 0x60L) != 0) {

            this.userMessageText.addTextChangedListener(HandlerMessageTextWatcher);
            this.userMessageText.setOnFocusChangeListener(HandlerOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.userNicknameText.addTextChangedListener(HandlerNicknameTextWatcher);
            this.userNicknameText.setOnFocusChangeListener(HandlerOnFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNicknameText, HandlerUserNicknameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with: 1 sends the message and 2 logs
        // in, while any other id does nothing. With no handler, the click is ignored.
        switch(sourceId) {
            case 1: {

                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.OnSendMessageButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.OnLoginButtonClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The handler that focus events go to, set by setValue from executeBindings.
         */
        private de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl value;
        public OnFocusChangeListenerImpl setValue(de.brirevio.radioapp.presentation.presenter.impl.ChatPresenterImpl value) {
            this.value = value;
            // Returns null for a null handler, so the caller attaches no listener at all;
            // otherwise it returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            // Passes the view and its new focus state straight to the handler.
            this.value.onFocusChange(view, hasFocus);
        }
    }
}
