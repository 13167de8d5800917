/*
 * Keeps the user-settings form in step with a UserSettingsModel in both directions and forwards
 * clicks on the submit button to the ActionHandler. Setters and observable change callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then clears the bits and updates only
 * the views whose bits are set. The first pass, forced by the 0x100 bit from invalidateAll,
 * installs listeners that copy user edits of the switch and the four text fields back into the
 * model's observables. The model and its six observables are each watched through their own local
 * field slot, 0 to 6.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;

/**
 * Also acts as the click target for mCallback8, whose clicks come back through
 * _internalCallbackOnClick.
 */
public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 19 of the bindings array for views no expression writes to;
     * slots 0 to 7 hold the views the bindings update, found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline, 8);
        sViewsWithIds.put(R.id.intro, 9);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 10);
        sViewsWithIds.put(R.id.nameTextInputLayout, 11);
        sViewsWithIds.put(R.id.emailTextInputLayout, 12);
        sViewsWithIds.put(R.id.phoneNumberTextInputLayout, 13);
        sViewsWithIds.put(R.id.mandatory, 14);
        sViewsWithIds.put(R.id.dataPrivacyUrlText, 15);
        sViewsWithIds.put(de.brirevio.radioapp.R.id.dataPrivacy, 16);
        sViewsWithIds.put(R.id.dataPrivacyText, 17);
        sViewsWithIds.put(R.id.dataPrivacyDescriptionHeadline, 18);
        sViewsWithIds.put(R.id.dataPrivacyDescriptionText, 19);
    }
    /**
     * Root ScrollView from slot 0; the code here only clears its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentUserSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 19, covering the eight tagged views and
        // the twelve id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange.
        // Each cast takes a view from its slot, and the order must match the parent constructor's
        // parameters; for example, slot 1 is firstName and slot 2 is name.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.Button) bindings[7]
            );
        // The tags were needed only to locate these views during mapping, so they are cleared
        // afterwards.
        this.accept.setTag(null);
        this.dataPrivacyHeadline.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        this.submitChanges.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x100 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit: every branch mask in executeBindings includes it,
                // so all views are rewritten and the one-time listener setup runs. Assigning
                // rather than OR-ing drops pending bits, which this bit covers anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 1 are the variable ids of model and actionHandler, the same ids the setters pass
        // to notifyPropertyChanged; any other id makes the method return false.
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel) variable);
        }
        else if (1 == variableId) {
            setActionHandler((de.brirevio.radioapp.internal.base.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel Model) {
        // Moves slot 0's listener from the previous model to this one; passing null only
        // unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model branch mask in executeBindings, so a new model causes
            // all six observables to be read again and registered again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable de.brirevio.radioapp.internal.base.ActionHandler ActionHandler) {
        // Unlike the model, the handler is not registered in any slot; it is not observed.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No branch in executeBindings depends on 0x80, so this bit refreshes no view by
            // itself; the click callback reads mActionHandler directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the observable registered in slot localFieldId reports a change; the slot
        // numbers match the updateRegistration calls, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model object itself.
                return onChangeModel((de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel) object, fieldId);
            case 1 :
                return onChangeModelDataPrivacyError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPhoneNumberObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAccepted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelEMailObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelFirstNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelLastNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel Model, int fieldId) {
        // Only property id 0, the whole-object notification, marks the model dirty; a notification
        // naming a single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDataPrivacyError(androidx.databinding.ObservableBoolean ModelDataPrivacyError, int fieldId) {
        // ObservableBoolean and ObservableField notify with id 0 on each set, so every change of
        // this flag sets bit 0x2 and selects the 0x103 branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumberObservable(androidx.databinding.ObservableField<java.lang.String> ModelPhoneNumberObservable, int fieldId) {
        // Bit 0x4 selects only the 0x105 branch, which reads the phone number again and writes it
        // to its field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAccepted(androidx.databinding.ObservableBoolean ModelAccepted, int fieldId) {
        // Bit 0x8 selects only the 0x109 branch, which reads accepted again and sets the switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEMailObservable(androidx.databinding.ObservableField<java.lang.String> ModelEMailObservable, int fieldId) {
        // Example: an e-mail change sets bit 0x10, and in executeBindings 0x10 matches only the
        // 0x111 mask, so only the email field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstNameObservable(androidx.databinding.ObservableField<java.lang.String> ModelFirstNameObservable, int fieldId) {
        // Bit 0x20 selects the 0x121 branch, which refreshes firstName alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameObservable(androidx.databinding.ObservableField<java.lang.String> ModelLastNameObservable, int fieldId) {
        // Bit 0x40 refreshes the view named name, which shows the model's last name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: false for the booleans and
        // null for the text.
        boolean modelDataPrivacyErrorGet = false;
        java.lang.String modelPhoneNumberObservableGet = null;
        boolean modelAcceptedGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelEMailObservable = null;
        java.lang.String modelFirstNameObservableGet = null;
        java.lang.String modelLastNameObservableGet = null;
        // The model and handler are read once into locals so the whole pass sees one instance of
        // each.
        de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;
        androidx.databinding.ObservableBoolean modelDataPrivacyError = null;
        java.lang.String modelEMailObservableGet = null;
        androidx.databinding.ObservableBoolean modelAccepted = null;
        androidx.databinding.ObservableField<java.lang.String> modelFirstNameObservable = null;
        de.brirevio.radioapp.internal.base.ActionHandler actionHandler = mActionHandler;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneNumberObservable = null;
        androidx.databinding.ObservableField<java.lang.String> modelLastNameObservable = null;

        // 0x17f is bits 0x1 through 0x40 plus 0x100; when only 0x80 is pending, all reads are
        // skipped.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each mask is the observable's own bit plus 0x1 for a new model and 0x100 for a full
            // refresh, e.g. 0x103 = 0x100 | 0x2 | 0x1.
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (model != null) {
                        // read model.dataPrivacyError
                        modelDataPrivacyError = model.getDataPrivacyError();
                    }
                    // Registering after each read moves slot 1's listener to whatever observable
                    // the current model returns, so a replaced observable object is still tracked;
                    // null unregisters.
                    updateRegistration(1, modelDataPrivacyError);


                    if (modelDataPrivacyError != null) {
                        // read model.dataPrivacyError.get()
                        modelDataPrivacyErrorGet = modelDataPrivacyError.get();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (model != null) {
                        // read model.phoneNumberObservable
                        modelPhoneNumberObservable = model.getPhoneNumberObservable();
                    }
                    updateRegistration(2, modelPhoneNumberObservable);


                    if (modelPhoneNumberObservable != null) {
                        // read model.phoneNumberObservable.get()
                        modelPhoneNumberObservableGet = modelPhoneNumberObservable.get();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (model != null) {
                        // read model.accepted
                        modelAccepted = model.getAccepted();
                    }
                    updateRegistration(3, modelAccepted);


                    if (modelAccepted != null) {
                        // read model.accepted.get()
                        modelAcceptedGet = modelAccepted.get();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (model != null) {
                        // read model.eMailObservable
                        modelEMailObservable = model.getEMailObservable();
                    }
                    updateRegistration(4, modelEMailObservable);


                    if (modelEMailObservable != null) {
                        // read model.eMailObservable.get()
                        modelEMailObservableGet = modelEMailObservable.get();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (model != null) {
                        // read model.firstNameObservable
                        modelFirstNameObservable = model.getFirstNameObservable();
                    }
                    updateRegistration(5, modelFirstNameObservable);


                    if (modelFirstNameObservable != null) {
                        // read model.firstNameObservable.get()
                        modelFirstNameObservableGet = modelFirstNameObservable.get();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (model != null) {
                        // read model.lastNameObservable
                        modelLastNameObservable = model.getLastNameObservable();
                    }
                    updateRegistration(6, modelLastNameObservable);


                    if (modelLastNameObservable != null) {
                        // read model.lastNameObservable.get()
                        modelLastNameObservableGet = modelLastNameObservable.get();
                    }
            }
        }
        // Each write block reuses its read block's mask, so a view is set only when its value was
        // read in this pass.
        if ((dirtyFlags & 0x109L) != 0) {

            // With a null model or a null accepted field, the switch is set to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.accept, modelAcceptedGet);
        }
        // Runs only on the full-refresh bit, set by invalidateAll, so listeners are installed then
        // rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Installs acceptandroidCheckedAttrChanged so that a toggle by the user is written
            // back into model.accepted; no plain listener is passed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.accept, (android.widget.CompoundButton.OnCheckedChangeListener)null, acceptandroidCheckedAttrChanged);
            // Of the watcher's callback slots, only the inverse listener is used; it copies the
            // edited text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
            // Clicks go through mCallback8 and end in _internalCallbackOnClick.
            this.submitChanges.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // setActivated is guarded by SDK level 11; on lower levels the headline does not
            // follow the error flag.
            if (getBuildSdkInt() >= 11) {
                // The activated state follows model.dataPrivacyError, and is false when the model
                // or the flag is missing.
                this.dataPrivacyHeadline.setActivated(modelDataPrivacyErrorGet);
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // A user edit takes this path: watcher, then inverse listener, then set on the
            // observable, then bit 0x10, then this setText with the same text. The adapter leaves
            // the view untouched when the text is equal, so the cycle stops there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEMailObservableGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, modelFirstNameObservableGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The view named name is bound to the model's last name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelLastNameObservableGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, modelPhoneNumberObservableGet);
        }
    }
    /**
     * Created in the constructor and attached in the full-refresh block. The mDirtyFlags field
     * below starts with every bit set, but the constructor's invalidateAll replaces that with
     * 0x100 before any pass.
     */
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // inverse binding event handlers
    private androidx.databinding.InverseBindingListener acceptandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles the switch; it stores isChecked in model.accepted and does
        // nothing if the model or accepted is null.
        @Override
        public void onChange() {
            // Inverse of model.accepted.get()
            //         is model.accepted.set((boolean) accept.isChecked())
            boolean modelAccepted = accept.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;

            // mModel is read when the change happens, so the edit goes to the current model; with
            // no model, the new state exists only in the view.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // model.accepted != null
                boolean modelAcceptedJavaLangObjectNull = false;
                // model.accepted
                androidx.databinding.ObservableBoolean modelAccepted1 = model.getAccepted();

                modelAcceptedJavaLangObjectNull = (modelAccepted1) != (null);
                if (modelAcceptedJavaLangObjectNull) {




                    // The set notifies slot 3, which sets bit 0x8 and rebinds the switch to the
                    // value it already shows.
                    modelAccepted1.set((modelAccepted));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the email field's text into model.eMailObservable on each edit.
        @Override
        public void onChange() {
            // Inverse of model.eMailObservable.get()
            //         is model.eMailObservable.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email))
            // is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email)
            java.lang.String emailJavaLangStringEmpty = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;

            // If the model or its eMailObservable is null, the typed text is kept only in the
            // view.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // model.eMailObservable != null
                boolean modelEMailObservableJavaLangObjectNull = false;
                // model.eMailObservable
                androidx.databinding.ObservableField<java.lang.String> modelEMailObservable = model.getEMailObservable();

                modelEMailObservableJavaLangObjectNull = (modelEMailObservable) != (null);
                if (modelEMailObservableJavaLangObjectNull) {




                    // The set notifies slot 4 and marks bit 0x10.
                    modelEMailObservable.set(((java.lang.String) (emailJavaLangStringEmpty)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the firstName field's text into model.firstNameObservable on each edit.
        @Override
        public void onChange() {
            // Inverse of model.firstNameObservable.get()
            //         is model.firstNameObservable.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName))
            // is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName)
            java.lang.String firstNameJavaLangStringEmpty = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.firstNameObservable
            androidx.databinding.ObservableField<java.lang.String> modelFirstNameObservable = null;
            // model
            de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;
            // model.firstNameObservable != null
            boolean modelFirstNameObservableJavaLangObjectNull = false;



            // With no model, or no first-name observable, the edit is not stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelFirstNameObservable = model.getFirstNameObservable();

                modelFirstNameObservableJavaLangObjectNull = (modelFirstNameObservable) != (null);
                if (modelFirstNameObservableJavaLangObjectNull) {




                    // The set notifies slot 5 and marks bit 0x20.
                    modelFirstNameObservable.set(((java.lang.String) (firstNameJavaLangStringEmpty)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The view named name writes into lastNameObservable, mirroring the one-way binding in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of model.lastNameObservable.get()
            //         is model.lastNameObservable.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name))
            // is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name)
            java.lang.String nameJavaLangStringEmpty = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.lastNameObservable
            androidx.databinding.ObservableField<java.lang.String> modelLastNameObservable = null;
            // model
            de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;
            // model.lastNameObservable != null
            boolean modelLastNameObservableJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelLastNameObservable = model.getLastNameObservable();

                modelLastNameObservableJavaLangObjectNull = (modelLastNameObservable) != (null);
                if (modelLastNameObservableJavaLangObjectNull) {




                    // The set notifies slot 6 and marks bit 0x40.
                    modelLastNameObservable.set(((java.lang.String) (nameJavaLangStringEmpty)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phoneNumber field's text into model.phoneNumberObservable on each edit, if
        // the model and that observable exist.
        @Override
        public void onChange() {
            // Inverse of model.phoneNumberObservable.get()
            //         is model.phoneNumberObservable.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber))
            // is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber)
            java.lang.String phoneNumberJavaLangStringEmpty = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneNumberObservable
            androidx.databinding.ObservableField<java.lang.String> modelPhoneNumberObservable = null;
            // model
            de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel model = mModel;
            // model.phoneNumberObservable != null
            boolean modelPhoneNumberObservableJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPhoneNumberObservable = model.getPhoneNumberObservable();

                modelPhoneNumberObservableJavaLangObjectNull = (modelPhoneNumberObservable) != (null);
                if (modelPhoneNumberObservableJavaLangObjectNull) {




                    // The set notifies slot 2 and marks bit 0x4.
                    modelPhoneNumberObservable.set(((java.lang.String) (phoneNumberJavaLangStringEmpty)));
                }
            }
        }
    };

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        de.brirevio.radioapp.internal.base.ActionHandler actionHandler = mActionHandler;



        // mActionHandler is read when the click arrives, so the current handler is used even
        // though nothing rebinds on 0x80; with no handler set, the click is ignored.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {


            // Neither sourceId nor the clicked view is passed on; the handler only learns that the
            // action happened.
            actionHandler.onAction();
        }
    }

}
