/*
 * Binds a messenger input layout to a MessengerInputViewModel: it maps the inflated views and two
 * included image layouts, copies the view model's observable text, hint, button labels, record
 * duration and playing state onto those views, and wires eight click handlers plus a two-way text
 * field. Every change enters through setViewModel, invalidateAll or onFieldChange, which set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * re-reads only the values whose masks match. Observable fields are tracked under local ids 0–8
 * via updateRegistration, and each id's dirty bit is the one listed in the flag mapping at the
 * end.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.view.MessengerInputViewModel;

/**
 * The unchecked casts in onFieldChange depend on each local id always being registered with the
 * same observable type in executeBindings: id 0 a Long field, ids 2, 4, 5, 6 and 7 String fields,
 * id 8 an ObservableBoolean.
 */
@SuppressWarnings("unchecked")
public class ViewMessengerInputLayoutBindingImpl extends ViewMessengerInputLayoutBinding {

    /**
     * Holds 14 slots, the size of the bindings array; the root at index 0 includes two layouts,
     * whose bindings land at indices 11 and 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0,
                new String[]{"view_messenger_image", "view_messenger_image_pick"},
                new int[]{11, 12},
                new int[]{R.layout.view_messenger_image, R.layout.view_messenger_image_pick});
        // backgroundView carries an id but no expression, so it is mapped by id into index 13 so
        // that the constructor can hand it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 13);
    }

    // listeners
    private OnClickListenerImpl6 mViewModelAudioRecordAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on its first bind and then reused; executeBindings points it
     * at the current view model through setValue instead of allocating a new one on every rebind.
     */
    private OnClickListenerImpl1 mViewModelCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelCancelAudioRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelDeleteAudioRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelPlayRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelStartAudioRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelStopAudioRecordAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelSubmitAndroidViewViewOnClickListener;
    /**
     * Two-way half of the message field: on each text change it pushes the view's text into
     * viewModel.textMessage, and the forward half in executeBindings pushes the field back into
     * the view.
     */
    private androidx.databinding.InverseBindingListener textMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textMessage);
            MessengerInputViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // If there is no view model, or it has no textMessage field, the typed text is dropped
            // rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> viewModelTextMessage = viewModel.getTextMessage();
                boolean viewModelTextMessageJavaLangObjectNull = false;
                viewModelTextMessageJavaLangObjectNull = (viewModelTextMessage) != (null);
                if (viewModelTextMessageJavaLangObjectNull) {



                    // Setting the field fires its change, which raises bit 0x10 and rebinds the
                    // text; androidx TextViewBindingAdapter.setText leaves the view alone when the
                    // text is equal, so this does not loop.
                    viewModelTextMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x400
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ViewMessengerInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 14-slot array using sIncludes and
        // sViewsWithIds, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewMessengerInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids (0–8) dispatched by onFieldChange; the cast
        // arguments that follow must stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 9
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[9]
                , (android.view.View) bindings[13]
                , (de.brirevio.radioapp.databinding.ViewMessengerImageBinding) bindings[11]
                , (de.brirevio.radioapp.databinding.ViewMessengerImagePickBinding) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        // Clears the tags on the views that carry bindings once they have been mapped, so the
        // views' own tags are not left holding mapping data.
        this.actionAudio.setTag(null);
        this.actionAudioDelete.setTag(null);
        this.actionCamera.setTag(null);
        this.actionSubmit.setTag(null);
        this.audioRecordCancelButton.setTag(null);
        this.audioRecordDurationTextView.setTag(null);
        this.audioRecordFinishButton.setTag(null);
        this.audioRecordPlayButton.setTag(null);
        this.audioRecordStartButton.setTag(null);
        this.motionLayout.setTag(null);
        this.textMessage.setTag(null);
        // invalidateAll must come last: it schedules the first full bind, which reads the fields
        // set up above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because every branch mask in executeBindings contains
            // 0x400, so this one bit already forces every value to be re-read and the text watcher
            // to be installed.
            mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately
        // before the rebind request.
        messengerImageContainer.invalidateAll();
        messengerImagePick.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this binding or either included binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messengerImageContainer.hasPendingBindings()) {
            return true;
        }
        if (messengerImagePick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id of viewModel; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (16 == variableId) {
            setViewModel((de.brirevio.radioapp.messenger.view.MessengerInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessengerInputViewModel ViewModel) {
        // The field is stored before the bit is raised, so a rebind that sees 0x200 also sees the
        // new view model; 0x200 appears in every mask that reads from it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies anyone observing this binding that property 16 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so that they observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        messengerImageContainer.setLifecycleOwner(lifecycleOwner);
        messengerImagePick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable; each case maps
        // it to one dirty bit, and unknown ids return false so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRecordDuration((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 1:
                return onChangeMessengerImageContainer((de.brirevio.radioapp.databinding.ViewMessengerImageBinding) object, fieldId);
            case 2:
                return onChangeViewModelStartRecordAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeMessengerImagePick((de.brirevio.radioapp.databinding.ViewMessengerImagePickBinding) object, fieldId);
            case 4:
                return onChangeViewModelTextMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelInputHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelStopRecordAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelCancelRecordAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRecordDuration(androidx.databinding.ObservableField<java.lang.Long> ViewModelRecordDuration, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send;
        // any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessengerImageContainer(de.brirevio.radioapp.databinding.ViewMessengerImageBinding MessengerImageContainer, int fieldId) {
        // Bits 0x2 and 0x8 are recorded for the included bindings, but no mask below tests them;
        // those layouts are refreshed through executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartRecordAction(androidx.databinding.ObservableField<java.lang.String> ViewModelStartRecordAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessengerImagePick(de.brirevio.radioapp.databinding.ViewMessengerImagePickBinding MessengerImagePick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelTextMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputHint(androidx.databinding.ObservableField<java.lang.String> ViewModelInputHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStopRecordAction(androidx.databinding.ObservableField<java.lang.String> ViewModelStopRecordAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCancelRecordAction(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelRecordAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means that a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelRecordDurationGet = null;
        OnClickListenerImpl1 viewModelCamera = null;
        java.lang.String viewModelStartRecordActionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStopRecordAction = null;
        OnClickListenerImpl4 viewModelStartAudioRecord = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextMessage = null;
        java.lang.String viewModelTextMessageGet = null;
        java.lang.String viewModelStopRecordActionGet = null;
        OnClickListenerImpl6 viewModelAudioRecord = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelRecordAction = null;
        OnClickListenerImpl viewModelDeleteAudioRecord = null;
        androidx.databinding.ObservableField<java.lang.Long> viewModelRecordDuration = null;
        OnClickListenerImpl5 viewModelCancelAudioRecord = null;
        boolean viewModelIsPlayingGet = false;
        OnClickListenerImpl7 viewModelSubmit = null;
        java.lang.String viewModelInputHintGet = null;
        OnClickListenerImpl3 viewModelStopAudioRecord = null;
        java.lang.String viewModelCancelRecordActionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartRecordAction = null;
        androidx.databinding.ObservableBoolean viewModelIsPlaying = null;
        OnClickListenerImpl2 viewModelPlayRecord = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputHint = null;
        // Read once into a local so that every branch below works with the same view model even if
        // setViewModel runs during the pass.
        MessengerInputViewModel viewModel = mViewModel;

        // 0x7f5 is every view-model bit plus 0x200 and 0x400, leaving out only the include bits
        // 0x2 and 0x8; e.g. after only the duration changes, dirtyFlags is 0x1, which passes here
        // and then only the 0x601 branch.
        if ((dirtyFlags & 0x7f5L) != 0) {


            // Each mask is 0x600 plus the field's own bit, so it fires when the view model is
            // replaced (0x200), on invalidateAll (0x400), or when that field alone changes.
            if (((dirtyFlags & 0x601L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.recordDuration
                    viewModelRecordDuration = viewModel.getRecordDuration();
                }
                // Re-subscribes local id 0 to the current observable, dropping the old one; with
                // null the id is left unregistered and the duration stays null.
                updateRegistration(0, viewModelRecordDuration);


                if (viewModelRecordDuration != null) {
                    // read viewModel.recordDuration.get()
                    viewModelRecordDurationGet = viewModelRecordDuration.get();
                }
            }
            // Listeners depend only on the view model reference, so they are rebuilt only on 0x200
            // or 0x400; with a null view model each stays null and the views lose their handlers.
            if (((dirtyFlags & 0x600L) != 0)) {

                if (viewModel != null) {
                    // read viewModel::audioRecord
                    viewModelAudioRecord = (((mViewModelAudioRecordAndroidViewViewOnClickListener == null) ? (mViewModelAudioRecordAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelAudioRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::deleteAudioRecord
                    viewModelDeleteAudioRecord = (((mViewModelDeleteAudioRecordAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAudioRecordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeleteAudioRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::cancelAudioRecord
                    viewModelCancelAudioRecord = (((mViewModelCancelAudioRecordAndroidViewViewOnClickListener == null) ? (mViewModelCancelAudioRecordAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelCancelAudioRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::stopAudioRecord
                    viewModelStopAudioRecord = (((mViewModelStopAudioRecordAndroidViewViewOnClickListener == null) ? (mViewModelStopAudioRecordAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelStopAudioRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::startAudioRecord
                    viewModelStartAudioRecord = (((mViewModelStartAudioRecordAndroidViewViewOnClickListener == null) ? (mViewModelStartAudioRecordAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelStartAudioRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::playRecord
                    viewModelPlayRecord = (((mViewModelPlayRecordAndroidViewViewOnClickListener == null) ? (mViewModelPlayRecordAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelPlayRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::submit
                    viewModelSubmit = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::camera
                    viewModelCamera = (((mViewModelCameraAndroidViewViewOnClickListener == null) ? (mViewModelCameraAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCameraAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if (((dirtyFlags & 0x604L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.startRecordAction
                    viewModelStartRecordAction = viewModel.getStartRecordAction();
                }
                // Local id 2 is tied to startRecordAction; a later change comes back as
                // onFieldChange(2, …) and raises bit 0x4.
                updateRegistration(2, viewModelStartRecordAction);


                if (viewModelStartRecordAction != null) {
                    // read viewModel.startRecordAction.get()
                    viewModelStartRecordActionGet = viewModelStartRecordAction.get();
                }
            }
            if (((dirtyFlags & 0x610L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.textMessage
                    viewModelTextMessage = viewModel.getTextMessage();
                }
                // Local id 4 watches textMessage, the same field the inverse listener writes to.
                updateRegistration(4, viewModelTextMessage);


                if (viewModelTextMessage != null) {
                    // read viewModel.textMessage.get()
                    viewModelTextMessageGet = viewModelTextMessage.get();
                }
            }
            if (((dirtyFlags & 0x620L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.inputHint
                    viewModelInputHint = viewModel.getInputHint();
                }
                updateRegistration(5, viewModelInputHint);


                if (viewModelInputHint != null) {
                    // read viewModel.inputHint.get()
                    viewModelInputHintGet = viewModelInputHint.get();
                }
            }
            if (((dirtyFlags & 0x640L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.stopRecordAction
                    viewModelStopRecordAction = viewModel.getStopRecordAction();
                }
                updateRegistration(6, viewModelStopRecordAction);


                if (viewModelStopRecordAction != null) {
                    // read viewModel.stopRecordAction.get()
                    viewModelStopRecordActionGet = viewModelStopRecordAction.get();
                }
            }
            if (((dirtyFlags & 0x680L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.cancelRecordAction
                    viewModelCancelRecordAction = viewModel.getCancelRecordAction();
                }
                updateRegistration(7, viewModelCancelRecordAction);


                if (viewModelCancelRecordAction != null) {
                    // read viewModel.cancelRecordAction.get()
                    viewModelCancelRecordActionGet = viewModelCancelRecordAction.get();
                }
            }
            // 0x700 is isPlaying's own bit 0x100 plus the view-model and all bits; with no view
            // model or field the value stays false.
            if (((dirtyFlags & 0x700L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                updateRegistration(8, viewModelIsPlaying);


                if (viewModelIsPlaying != null) {
                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = viewModelIsPlaying.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // Mapping of buttons to view model actions: actionAudio to audioRecord,
            // actionAudioDelete to deleteAudioRecord, actionCamera to camera, actionSubmit to
            // submit.
            this.actionAudio.setOnClickListener(viewModelAudioRecord);
            this.actionAudioDelete.setOnClickListener(viewModelDeleteAudioRecord);
            this.actionCamera.setOnClickListener(viewModelCamera);
            this.actionSubmit.setOnClickListener(viewModelSubmit);
            // The record buttons map as cancel to cancelAudioRecord, finish to stopAudioRecord,
            // play to playRecord and start to startAudioRecord.
            this.audioRecordCancelButton.setOnClickListener(viewModelCancelAudioRecord);
            this.audioRecordFinishButton.setOnClickListener(viewModelStopAudioRecord);
            this.audioRecordPlayButton.setOnClickListener(viewModelPlayRecord);
            this.audioRecordStartButton.setOnClickListener(viewModelStartAudioRecord);
            // Both included layouts receive the same view model, possibly null, whenever it is
            // replaced or everything is invalidated.
            this.messengerImageContainer.setViewModel(viewModel);
            this.messengerImagePick.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The button labels come from the view model's action strings; a null string from a
            // missing field is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioRecordCancelButton, viewModelCancelRecordActionGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The duration, possibly null, is formatted by the app's own adapter rather than being
            // set as text directly.
            de.brirevio.radioapp.internal.databinding.TextViewBindingAdapter.setRecordDuration(this.audioRecordDurationTextView, viewModelRecordDurationGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioRecordFinishButton, viewModelStopRecordActionGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // setActivated exists only from API 11, so the playing state is applied only on such
            // builds; the button's activated state then mirrors isPlaying.
            if (getBuildSdkInt() >= 11) {
                audioRecordPlayButton.setActivated(viewModelIsPlayingGet);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioRecordStartButton, viewModelStartRecordActionGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The hint is set on the TextInputEditText itself, not on an enclosing layout.
            this.textMessage.setHint(viewModelInputHintGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, viewModelTextMessageGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Installed only when the 0x400 bit is set, since the watcher does not depend on the
            // view model; it calls the inverse listener on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textMessageandroidTextAttrChanged);
        }
        // Included bindings run after this layout's own views are updated, so they see the view
        // model set just above.
        executeBindingsOn(messengerImageContainer);
        executeBindingsOn(messengerImagePick);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Handler that forwards a click to deleteAudioRecord on the view model it was last given.
         */
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            // Returns null for a null view model so that the caller would install no listener; in
            // executeBindings it is only called with a non-null one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged; a null value would throw here, which is why a
            // null view model yields no listener.
            this.value.deleteAudioRecord(arg0);
        }
    }

    /**
     * Handler that forwards a click to audioRecord, bound to actionAudio.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl6 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.audioRecord(arg0);
        }
    }

    /**
     * Handler that forwards a click to playRecord, bound to audioRecordPlayButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl2 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.playRecord(arg0);
        }
    }

    /**
     * Handler that forwards a click to startAudioRecord, bound to audioRecordStartButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl4 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.startAudioRecord(arg0);
        }
    }

    /**
     * Handler that forwards a click to cancelAudioRecord, bound to audioRecordCancelButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl5 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelAudioRecord(arg0);
        }
    }

    /**
     * Handler that forwards a click to camera, bound to actionCamera.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl1 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.camera(arg0);
        }
    }

    /**
     * Handler that forwards a click to submit, bound to actionSubmit.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl7 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
        }
    }

    /**
     * Handler that forwards a click to stopAudioRecord, bound to audioRecordFinishButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;

        public OnClickListenerImpl3 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.stopAudioRecord(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recordDuration
        flag 1 (0x2L): messengerImageContainer
        flag 2 (0x4L): viewModel.startRecordAction
        flag 3 (0x8L): messengerImagePick
        flag 4 (0x10L): viewModel.textMessage
        flag 5 (0x20L): viewModel.inputHint
        flag 6 (0x40L): viewModel.stopRecordAction
        flag 7 (0x80L): viewModel.cancelRecordAction
        flag 8 (0x100L): viewModel.isPlaying
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
