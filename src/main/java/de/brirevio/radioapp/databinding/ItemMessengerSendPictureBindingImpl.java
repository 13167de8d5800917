/*
 * Keeps the sent-picture item views in step with a SendPictureMessage: its image is loaded into
 * the icon, its text fills the message view, and its isRunning observable shows or hides the
 * progress bar. setModel and the isRunning change callback OR bits into mDirtyFlags under the lock
 * and request a rebind; executeBindings takes and clears those bits, registers the current
 * isRunning observable on local slot 0, and writes only the views whose bits are set. No click
 * handling is wired up.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;

public class ItemMessengerSendPictureBindingImpl extends ItemMessengerSendPictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // content, bottomBarrier and arrow have no expressions and are looked up by id into slots
        // 4 to 6.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.bottomBarrier, 5);
        sViewsWithIds.put(R.id.arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessengerSendPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessengerSendPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches model.isRunning().
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (de.brirevio.radioapp.widget.IntermediateProgressBar) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x6 and 0x7, so it forces every view write.
                mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.messenger.model.Message.SendPictureMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.messenger.model.Message.SendPictureMessage Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in both masks, so a new model reloads image and text and re-registers
            // isRunning.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRunning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRunning(androidx.databinding.ObservableBoolean ModelIsRunning, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x1; 0x1 is in mask 0x7 but not 0x6, so the
        // rebind updates the progress bar and leaves image and text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        int modelIsRunningViewVISIBLEViewGONE = 0;
        boolean modelIsRunningGet = false;
        de.brirevio.radioapp.messenger.model.Message.SendPictureMessage model = mModel;
        androidx.databinding.ObservableBoolean modelIsRunning = null;
        android.net.Uri modelImage = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // isRunning is re-read on any of 0x1, 0x2 or 0x4, since a new model or a full
                // invalidation may bring a different observable.
                if ((dirtyFlags & 0x7L) != 0) {

                        if (model != null) {
                            // read model.isRunning()
                            modelIsRunning = model.isRunning();
                        }
                        // Registering on each pass moves the watch to the current model's
                        // observable.
                        updateRegistration(0, modelIsRunning);


                        // A null model or null observable leaves the flag false, which hides the
                        // progress bar.
                        if (modelIsRunning != null) {
                            // read model.isRunning().get()
                            modelIsRunningGet = modelIsRunning.get();
                        }


                        if ((dirtyFlags & 0x7L) != 0) {
                            if (modelIsRunningGet) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read modelIsRunning.get() ? View.VISIBLE : View.GONE
                        modelIsRunningViewVISIBLEViewGONE = ((modelIsRunningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Image and text are read only for 0x2 or 0x4, so a change in isRunning alone does
                // not reload the picture.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (model != null) {
                            // read model.text
                            modelText = model.getText();
                            // read model.image
                            modelImage = model.getImage();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, both the image and the text passed on here are null.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdpaterKt.loadImage(this.icon, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(modelIsRunningViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRunning()
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isRunning()?View.VISIBLE:View.GONE
        flag 4 (0x10L): model.isRunning()?View.VISIBLE:View.GONE
    flag mapping end*/
}
