/*
 * Binds a NavigationItem and a SettingsEventHandler to the link row: the model's text goes into
 * the text view, and taps on the trailing image go to the handler. Setters set a bit in
 * mDirtyFlags and request a rebind, and executeBindings snapshots and clears the bits and
 * refreshes only the affected views. Bit 0x1 marks the model, 0x2 the handler and 0x4 a full
 * refresh, which also wires the click listener.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSettingsLinkBindingImpl extends ItemSettingsLinkBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemSettingsLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at index 0, text at 1 and the trailing image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.drawableEnd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass fills the text and attaches the image's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 10 selects the model and id 1 the handler, the ids also sent to
        // notifyPropertyChanged; others return false.
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.settings.model.content.NavigationItem) variable);
        }
        else if (1 == variableId) {
            setActionHandler((de.brirevio.radioapp.settings.interfaces.SettingsEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.settings.model.content.NavigationItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5 but not in 0x4, so only the text is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable de.brirevio.radioapp.settings.interfaces.SettingsEventHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No mask contains 0x2, so the rebind leaves the views untouched; the click callback
            // reads the new handler when the image is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock so a setter running during this pass sets its bit
            // again for the next one.
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.settings.model.content.NavigationItem model = mModel;
        de.brirevio.radioapp.settings.interfaces.SettingsEventHandler actionHandler = mActionHandler;
        java.lang.String modelText = null;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x5 is nonzero, so the text is read here
        // and the listener attached below.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the text null and the view empty.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on the image, not on the text or the root, so only taps on the
            // image reach the handler.
            this.drawableEnd.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        de.brirevio.radioapp.settings.model.content.NavigationItem model = mModel;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        de.brirevio.radioapp.settings.interfaces.SettingsEventHandler actionHandler = mActionHandler;



        // sourceId is ignored since there is one callback; with no handler a tap does nothing, and
        // the model handed on may be null.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {


            actionHandler.onEvent(callbackArg_0, model);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
