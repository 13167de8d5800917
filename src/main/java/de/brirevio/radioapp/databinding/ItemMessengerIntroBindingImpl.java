/*
 * Binds an intro message model to a list item: setting the model or event handler records a dirty
 * bit and requests a rebind, and executeBindings later copies the headline and text into two text
 * views and attaches a click listener to the content view. The mDirtyFlags field is shared state
 * guarded by synchronizing on the binding; setters OR in bits, executeBindings takes and clears
 * them in one step, and only the bits present decide which views are written. A click on the
 * content view goes through a callback object into _internalCallbackOnClick, which passes the view
 * and the current model to the event handler if one is set.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;

public class ItemMessengerIntroBindingImpl extends ItemMessengerIntroBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The arrow has no bound expression, so it is found by its id and placed in slot 4 of the
        // bindings array; slots 0 to 3 hold the root and the bound views.
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMessengerIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 5 slots, using sViewsWithIds for the views
        // matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessengerIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the lookup tags now that these views sit in the bindings array.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageIntroHeadline.setTag(null);
        this.messageIntroText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first executeBindings attaches the click listener and,
        // because 0x8 is inside mask 0x9, also writes headline and text even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone reaches every write in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable ids 10, 7 and 5 are accepted; any other id returns false so the caller
        // knows the variable is not used by this layout.
        if (10 == variableId) {
            setModel((de.brirevio.radioapp.messenger.model.Message.Intro) variable);
        }
        else if (7 == variableId) {
            setIconResource((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setEventHandler((de.brirevio.radioapp.messenger.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.brirevio.radioapp.messenger.model.Message.Intro Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIconResource(@Nullable java.lang.Integer IconResource) {
        // Stores the value without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads it.
        this.mIconResource = IconResource;
    }
    public void setEventHandler(@Nullable de.brirevio.radioapp.messenger.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x4 lies outside both masks tested in executeBindings, so a new handler triggers a
            // rebind that writes no views; the handler is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the lock means a setter that runs during the rebind sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHeadline = null;
        de.brirevio.radioapp.messenger.model.Message.Intro model = mModel;
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;
        java.lang.String modelText = null;

        // Mask 0x9 is the model bit (0x1) or full invalidation (0x8). With a null model both
        // strings stay null and both text views are cleared.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.headline
                    modelHeadline = model.getHeadline();
                    // read model.text
                    modelText = model.getText();
                }
        }
        // The listener is attached only on full invalidation, since mCallback1 is fixed once the
        // constructor has run.
        if ((dirtyFlags & 0x8L) != 0) {

            this.content.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageIntroHeadline, modelHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageIntroText, modelText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        de.brirevio.radioapp.messenger.model.Message.Intro model = mModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;



        // Handler and model are read at click time, so a click uses whatever was last set even if
        // no rebind has run since; with no handler the click is ignored.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {



            eventHandler.onEvent(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): iconResource
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
