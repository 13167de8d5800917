/*
 * Keeps a ChatUserNameItem and the chat username row in two-way step. The edit field shows
 * model.userName and model.hint, the apply button is visible only while model.modified is true,
 * and text the user types is written back into model.userName through an inverse listener. Both
 * observable fields are registered as local fields 0 and 1, so their changes arrive through
 * onFieldChange, set dirty bits and lead to a rebind, the same path setters and invalidateAll use.
 * Taps on the apply button reach _internalCallbackOnClick, which hands the tapped view and the
 * model to the current handler.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSettingsChatUsernameBindingImpl extends ItemSettingsChatUsernameBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One click listener for the apply button, created in the constructor and attached on a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener settingsChatUsernameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the edit field once the watcher is installed in
        // executeBindings, reading the text as a String before touching the model.
        @Override
        public void onChange() {
            // Inverse of model.userName.get()
            //         is model.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(settingsChatUsernameEditText);
            // localize variables for thread safety
            // model.userName
            androidx.databinding.ObservableField<java.lang.String> modelUserName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.userName != null
            boolean modelUserNameJavaLangObjectNull = false;
            // model
            de.brirevio.radioapp.settings.model.content.ChatUserNameItem model = mModel;



            // With no model or no userName field, the typed text stays only in the view.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelUserName = model.getUserName();

                modelUserNameJavaLangObjectNull = (modelUserName) != (null);
                if (modelUserNameJavaLangObjectNull) {




                    // If the value changes, the field notifies the registration made in
                    // executeBindings, which sets bit 0x1 and leads to another pass that writes
                    // this text back into the edit field.
                    modelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public ItemSettingsChatUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the form at index 0, the edit field at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsChatUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for model.userName and index 1 for model.modified, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.applyChatUsername.setTag(null);
        this.settingsChatUsernameEditText.setTag(null);
        this.settingsChatUsernameForm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x10 set, which each mask in executeBindings includes, so the first pass
        // binds all views and installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setModel and id 1 to setActionHandler; any other id returns false.
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.settings.model.content.ChatUserNameItem) variable);
        }
        else if (1 == variableId) {
            setActionHandler((de.brirevio.radioapp.settings.interfaces.SettingsEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.settings.model.content.ChatUserNameItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15, 0x16 and 0x14, so a new model refreshes the text, hint and
            // button visibility and re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable de.brirevio.radioapp.settings.interfaces.SettingsEventHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x8 appears in no mask, so no view changes; the click callback reads
            // mActionHandler when the button is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for userName and 1 for
        // modified; other indexes are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelModified((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserName(androidx.databinding.ObservableField<java.lang.String> ModelUserName, int fieldId) {
        // Only a notification with field id 0 sets bit 0x1, which reruns the username text branch;
        // other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModified(androidx.databinding.ObservableBoolean ModelModified, int fieldId) {
        // Same rule for modified: field id 0 sets bit 0x2, which reruns only the visibility
        // branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set while views are being updated start a
            // fresh pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.settings.model.content.ChatUserNameItem model = mModel;
        java.lang.String modelUserNameGet = null;
        boolean modelModifiedGet = false;
        // These defaults remain when the model or a field is null: null text and hint, false for
        // modified and therefore GONE for the button.
        int applyChatUsernameVisibility = 0;
        de.brirevio.radioapp.settings.interfaces.SettingsEventHandler actionHandler = mActionHandler;
        androidx.databinding.ObservableField<java.lang.String> modelUserName = null;
        androidx.databinding.ObservableBoolean modelModified = null;
        java.lang.String modelHint = null;

        // Mask 0x15 covers a userName change, a model change and a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {


                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                }
                // Runs even when modelUserName is null, so a field from an earlier model is no
                // longer observed once the model is cleared or replaced.
                updateRegistration(0, modelUserName);


                if (modelUserName != null) {
                    // read model.userName.get()
                    modelUserNameGet = modelUserName.get();
                }
        }
        // Mask 0x16 covers a modified change, a model change and a full refresh. Example: modified
        // becomes true, onChangeModelModified sets 0x2, and only this branch runs, computing
        // VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {


                if (model != null) {
                    // read model.modified
                    modelModified = model.getModified();
                }
                updateRegistration(1, modelModified);


                if (modelModified != null) {
                    // read model.modified.get()
                    modelModifiedGet = modelModified.get();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(modelModifiedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.modified.get() ? View.VISIBLE : View.GONE
                applyChatUsernameVisibility = ((modelModifiedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The hint is not observable, so mask 0x14 reruns it only for a new model or a full
        // refresh.
        if ((dirtyFlags & 0x14L) != 0) {



                if (model != null) {
                    // read model.hint
                    modelHint = model.getHint();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.applyChatUsername.setOnClickListener(mCallback7);
            // Installs only the inverse listener as the text watcher, with no before, on or after
            // callbacks, and only on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingsChatUsernameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, settingsChatUsernameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: a null model gives modelModifiedGet false, so the button is GONE.
            this.applyChatUsername.setVisibility(applyChatUsernameVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null model sets a null hint, dropping any hint from an earlier model.
            this.settingsChatUsernameEditText.setHint(modelHint);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model or a null userName passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsChatUsernameEditText, modelUserNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        de.brirevio.radioapp.settings.model.content.ChatUserNameItem model = mModel;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        de.brirevio.radioapp.settings.interfaces.SettingsEventHandler actionHandler = mActionHandler;



        // sourceId is not checked because only one callback exists; without a handler the tap is
        // dropped, and the model handed on may be null.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {


            actionHandler.onEvent(callbackArg_0, model);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userName
        flag 1 (0x2L): model.modified
        flag 2 (0x4L): model
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): model.modified.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.modified.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
