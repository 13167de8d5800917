/*
 * Connects a MessengerInputViewModel to a ConstraintLayout holding camera, cancel and file
 * buttons. Three observable string fields of the view model supply the button texts, and three
 * reusable click listeners pass clicks on to the view model's onCamera, cancelImagePick and onFile
 * methods. invalidateAll, setViewModel and the onChange handlers record what changed as bits in
 * mDirtyFlags and then ask for a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose bits are set.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewMessengerImagePickBindingImpl extends ViewMessengerImagePickBinding  {

    /**
     * Both of these are null, so mapBindings is told of no included layouts and of no views that
     * are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These listener instances are cached so that each rebind reuses the same object and only
     * changes the view model it calls.
     */
    @Nullable
    private OnClickListenerImpl mViewModelCancelImagePickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnFileAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnCameraAndroidViewViewOnClickListener;

    public ViewMessengerImagePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for 4 bound views, and the casts in the private constructor
        // read them from the returned array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMessengerImagePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable fields this binding watches, with local ids 0 to
        // 2 as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // This clears the tags that mapBindings used to find these views once they have been
        // stored in fields.
        this.messengerImageContainer.setTag(null);
        this.pickImageCameraButton.setTag(null);
        this.pickImageCancelButton.setTag(null);
        this.pickImageFileButton.setTag(null);
        setRootTag(root);
        // Every view is drawn once on creation, before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, and that is enough because each mask
                // tested in executeBindings (0x1f, 0x19, 0x1a, 0x18, 0x1c) includes 0x10, so this
                // one bit selects every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock as the writers, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than the view model's leaves this binding unchanged and returns
        // false, so the caller can tell the value was not accepted.
        boolean variableSet = true;
        // 16 is the generated id of the viewModel variable
        if (16 == variableId) {
            setViewModel((de.brirevio.radioapp.messenger.view.MessengerInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.brirevio.radioapp.messenger.view.MessengerInputViewModel ViewModel) {
        // Bit 0x8 is in every mask used by executeBindings, so a new view model makes the next
        // pass read all three fields again and rebuild all three listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This notifies observers of this binding that its viewModel property has changed, using
        // the same id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for each observable: 0 for
        // cancelImageAction, 1 for onFileAction and 2 for onCameraAction. An unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelImageAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnFileAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOnCameraAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelImageAction(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelImageAction, int fieldId) {
        // A fieldId of 0 marks a change of the whole observable, which is what ObservableField.set
        // sends. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFileAction(androidx.databinding.ObservableField<java.lang.String> ViewModelOnFileAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCameraAction(androidx.databinding.ObservableField<java.lang.String> ViewModelOnCameraAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so a change made while this pass
        // runs sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCancelImageActionGet = null;
        java.lang.String viewModelOnFileActionGet = null;
        de.brirevio.radioapp.messenger.view.MessengerInputViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelImageAction = null;
        java.lang.String viewModelOnCameraActionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnFileAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnCameraAction = null;
        OnClickListenerImpl viewModelCancelImagePickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnFileAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnCameraAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so the whole read section is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the cancelImageAction bit 0x1, the view model bit 0x8 and the
            // invalidate bit 0x10. For example, a change to onFileAction alone (0x2) skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelImageAction
                        viewModelCancelImageAction = viewModel.getCancelImageAction();
                    }
                    // The observable registered in slot 0 is replaced on every pass through this
                    // block. When the value is null because there is no view model, the earlier
                    // observable stops being watched.
                    updateRegistration(0, viewModelCancelImageAction);


                    if (viewModelCancelImageAction != null) {
                        // read viewModel.cancelImageAction.get()
                        viewModelCancelImageActionGet = viewModelCancelImageAction.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onFileAction
                        viewModelOnFileAction = viewModel.getOnFileAction();
                    }
                    updateRegistration(1, viewModelOnFileAction);


                    if (viewModelOnFileAction != null) {
                        // read viewModel.onFileAction.get()
                        viewModelOnFileActionGet = viewModelOnFileAction.get();
                    }
            }
            // The listeners are only rebuilt when the view model changes or everything is
            // invalidated. With a null view model they stay null, which removes the buttons' click
            // handling below.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    viewModelCancelImagePickAndroidViewViewOnClickListener = (mViewModelCancelImagePickAndroidViewViewOnClickListener == null) ? (mViewModelCancelImagePickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCancelImagePickAndroidViewViewOnClickListener;
                    viewModelCancelImagePickAndroidViewViewOnClickListener = viewModelCancelImagePickAndroidViewViewOnClickListener.setValue(viewModel);


                    viewModelOnFileAndroidViewViewOnClickListener = (mViewModelOnFileAndroidViewViewOnClickListener == null) ? (mViewModelOnFileAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnFileAndroidViewViewOnClickListener;
                    viewModelOnFileAndroidViewViewOnClickListener = viewModelOnFileAndroidViewViewOnClickListener.setValue(viewModel);


                    viewModelOnCameraAndroidViewViewOnClickListener = (mViewModelOnCameraAndroidViewViewOnClickListener == null) ? (mViewModelOnCameraAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCameraAndroidViewViewOnClickListener;
                    viewModelOnCameraAndroidViewViewOnClickListener = viewModelOnCameraAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCameraAction
                        viewModelOnCameraAction = viewModel.getOnCameraAction();
                    }
                    updateRegistration(2, viewModelOnCameraAction);


                    if (viewModelOnCameraAction != null) {
                        // read viewModel.onCameraAction.get()
                        viewModelOnCameraActionGet = viewModelOnCameraAction.get();
                    }
            }
        }
        // This uses the same 0x18 mask as the listener block above, so the buttons receive exactly
        // the listeners built in this pass, or null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.pickImageCameraButton.setOnClickListener(viewModelOnCameraAndroidViewViewOnClickListener);
            this.pickImageCancelButton.setOnClickListener(viewModelCancelImagePickAndroidViewViewOnClickListener);
            this.pickImageFileButton.setOnClickListener(viewModelOnFileAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text is null when the view model or its onCameraAction field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickImageCameraButton, viewModelOnCameraActionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickImageCancelButton, viewModelCancelImageActionGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickImageFileButton, viewModelOnFileActionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;
        public OnClickListenerImpl setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is installed, so onClick only
            // runs while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The call assumes value is non-null, which holds because executeBindings installs
            // this listener only after setValue has been given a view model.
            this.value.cancelImagePick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;
        public OnClickListenerImpl1 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFile(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.messenger.view.MessengerInputViewModel value;
        public OnClickListenerImpl2 setValue(de.brirevio.radioapp.messenger.view.MessengerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCamera(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cancelImageAction
        flag 1 (0x2L): viewModel.onFileAction
        flag 2 (0x4L): viewModel.onCameraAction
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
