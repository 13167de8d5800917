/*
 * Binds a Message to a chat row. The message text goes into the message TextView, and the
 * message's isRunning ObservableBoolean shows the progress bar (VISIBLE) or hides it (GONE). The
 * constructor maps the inflated views, hands them to the parent class and calls invalidateAll so
 * the first pass writes every view. setModel and changes to the watched isRunning value set bits
 * in mDirtyFlags under the object lock. executeBindings takes and clears those bits, then writes
 * only the views whose masks match.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

public class ItemMessengerSendTextBindingImpl extends ItemMessengerSendTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get fixed slots after the bound views at 0 to 2,
        // so the content layout lands at 3 and the arrow at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessengerSendTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-entry array, one per mapped view, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessengerSendTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 is the one registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (de.brirevio.radioapp.widget.IntermediateProgressBar) bindings[2]
            );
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
                // Flag 0x4 falls inside both masks used by executeBindings, 0x7 and 0x6, so the
                // next pass rewrites the text and the bar visibility.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.messenger.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.brirevio.radioapp.messenger.model.Message Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 is in mask 0x6, so the text is reread. It is also in 0x7, so isRunning is
            // reread and registered again for the new model.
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
        // Only fieldId 0 marks flag 0x1. That bit is in 0x7 but not 0x6, so an isRunning flip
        // updates the bar without rereading the text.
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
            // Reading and zeroing in one locked step means a setModel arriving after this point
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.messenger.model.Message model = mModel;
        java.lang.String modelText = null;
        androidx.databinding.ObservableBoolean modelIsRunning = null;
        int progressBarVisibilityAndroidViewViewGONEModelIsRunningViewVISIBLEViewGONE = 0;
        boolean modelIsRunningGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read model.text
                    modelText = ((dirtyFlags & 0x6L) != 0 && (model) != null) ? model.getText() : null;


                    // read model.isRunning
                    modelIsRunning = ((model) != null) ? model.isRunning() : null;
                    // read model.isRunning.get()
                    modelIsRunningGet = ((modelIsRunning) != null) ? modelIsRunning.get() : false;
                    // Puts the current isRunning observable in slot 0, replacing whatever was
                    // there, so its changes reach onFieldChange. A null model registers null.
                    updateRegistration(0, modelIsRunning);
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelIsRunningGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read model.isRunning.get() ? View.VISIBLE : View.GONE
                    progressBarVisibilityAndroidViewViewGONEModelIsRunningViewVISIBLEViewGONE = ((modelIsRunningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model, or a pass without 0x6 bits, leaves modelText null, which clears the
            // text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibilityAndroidViewViewGONEModelIsRunningViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRunning
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isRunning.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isRunning.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
