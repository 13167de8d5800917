/*
 * Keeps the sent-audio item views in step with a Message: its text fills the message view, its
 * isRunning observable shows or hides the progress bar, and its isPlaying observable sets the
 * icon's activated state. Setters and observable change callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind; executeBindings takes the bits, re-reads only the parts of the model
 * those bits cover, re-registers the two observables on local slots 0 and 1, and writes only the
 * affected views. A tap on the icon runs through a callback object into _internalCallbackOnClick,
 * which passes the view and current model to the event handler.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;

public class ItemMessengerSendAudioBindingImpl extends ItemMessengerSendAudioBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // content and arrow carry no expressions, so they are found by id into slots 4 and 5;
        // slots 1 to 3 hold the bound icon, message and progress bar.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMessengerSendAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessengerSendAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches model.isRunning() and slot 1 watches model.isPlaying().
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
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
        // listeners
        mCallback1 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full refresh because every mask tested in executeBindings
                // includes it.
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
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.messenger.model.Message) variable);
        }
        else if (5 == variableId) {
            setEventHandler((de.brirevio.radioapp.messenger.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.messenger.model.Message Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of masks 0x14, 0x15 and 0x16, so a new model refreshes the text,
            // progress visibility and icon state and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable de.brirevio.radioapp.messenger.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings; the handler is read only when the icon is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration; returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRunning(androidx.databinding.ObservableBoolean ModelIsRunning, int fieldId) {
        // fieldId 0 stands for a change of the whole observable, as ObservableBoolean.set reports
        // it; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPlaying(androidx.databinding.ObservableBoolean ModelIsPlaying, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        androidx.databinding.ObservableBoolean modelIsRunning = null;
        de.brirevio.radioapp.messenger.model.Message model = mModel;
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;
        int modelIsRunningViewVISIBLEViewGONE = 0;
        boolean modelIsRunningGet = false;
        androidx.databinding.ObservableBoolean modelIsPlaying = null;
        boolean modelIsPlayingGet = false;

        // 0x17 covers isRunning, isPlaying, model and full invalidation, so a change of only the
        // handler (0x8) skips every model read.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x14L) != 0) {
                        if (model != null) {
                            // read model.text
                            modelText = model.getText();
                        }
                }
                // Example: with model.isRunning() true the progress bar becomes VISIBLE; false, a
                // null model or a null observable gives GONE.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.isRunning()
                            modelIsRunning = model.isRunning();
                        }
                        // Registering on every pass makes slot 0 follow the observable of
                        // whichever model is current.
                        updateRegistration(0, modelIsRunning);


                        if (modelIsRunning != null) {
                            // read model.isRunning().get()
                            modelIsRunningGet = modelIsRunning.get();
                        }


                        if ((dirtyFlags & 0x15L) != 0) {
                            if (modelIsRunningGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read modelIsRunning.get() ? View.VISIBLE : View.GONE
                        modelIsRunningViewVISIBLEViewGONE = ((modelIsRunningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With a null model or a null observable, modelIsPlayingGet stays false and the
                // icon is set not activated.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (model != null) {
                            // read model.isPlaying()
                            modelIsPlaying = model.isPlaying();
                        }
                        updateRegistration(1, modelIsPlaying);


                        if (modelIsPlaying != null) {
                            // read model.isPlaying().get()
                            modelIsPlayingGet = modelIsPlaying.get();
                        }
                }
        }
        // The click listener is attached only on full invalidation, since mCallback1 is fixed
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.icon.setOnClickListener(mCallback1);
        }
        // setActivated needs API level 11, hence the check on getBuildSdkInt().
        if ((dirtyFlags & 0x16L) != 0 && getBuildSdkInt() >= 11) {

            this.icon.setActivated(modelIsPlayingGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(modelIsRunningViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        de.brirevio.radioapp.messenger.model.Message model = mModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;



        // Handler and model are read at click time, so a tap with no handler set does nothing.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {



            eventHandler.onEvent(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRunning()
        flag 1 (0x2L): model.isPlaying()
        flag 2 (0x4L): model
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isRunning()?View.VISIBLE:View.GONE
        flag 6 (0x40L): model.isRunning()?View.VISIBLE:View.GONE
    flag mapping end*/
}
