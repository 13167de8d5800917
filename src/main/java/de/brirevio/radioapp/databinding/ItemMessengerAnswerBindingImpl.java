/*
 * Wires a messenger answer row. The model's text goes to the message TextView, the icon resource
 * sets both the icon's image and its visibility, and a click on content forwards the clicked view
 * and the current model to the event handler. Each setter ORs one dirty bit (model 0x1, icon 0x2,
 * handler 0x4), notifies observers and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the flags under the binding's lock and updates only the views
 * whose inputs changed. The click listener is created once in the constructor and reads the
 * handler and model when the click happens, so later setter calls take effect without reattaching
 * it.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.messenger.EventHandler;
import de.brirevio.radioapp.messenger.model.Message;

public class ItemMessengerAnswerBindingImpl extends ItemMessengerAnswerBinding implements de.brirevio.radioapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrow reaches the binding only through this id table, in slot 4.
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemMessengerAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 come from the layout's binding tags, 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessengerAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: arrow is slot 4, content 1, icon 2, message
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.content.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new de.brirevio.radioapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone also passes the 0x9, 0xa and 0xe masks, so a full invalidation
                // rewrites the text, the icon and the click listener together.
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
        // Ids 10, 7 and 5 select model, icon resource and event handler; any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setModel((Message) variable);
        }
        else if (7 == variableId) {
            setIconResource((Integer) variable);
        }
        else if (5 == variableId) {
            setEventHandler((EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Message Message) {
        this.mModel = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIconResource(@Nullable Integer IconResource) {
        this.mIconResource = IconResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable EventHandler EventHandler) {
        // No view update in executeBindings depends on bit 0x4 alone. The handler is read when a
        // click arrives, so setting it only stores the reference for later clicks.
        this.mEventHandler = EventHandler;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.messenger.model.Message model = mModel;
        java.lang.Integer iconResource = mIconResource;
        int iconResourceialisedIconResource0 = 0;
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;
        java.lang.String modelText = null;
        int androidDatabindingSafeUnboxIconResource = 0;
        boolean iconResourceNotNull = false;

        // 0x9 means either the model changed or everything was invalidated. A null model leaves
        // modelText null, which clears the message view.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // safeUnbox would map null to 0. The explicit check leaves the default 0 in place
                // for a null icon anyway.
                if (iconResource != null) {
                    // read safe_unbox(iconResource)
                    androidDatabindingSafeUnboxIconResource = androidx.databinding.ViewDataBinding.safeUnbox(iconResource);
                }

            // 0xa means the icon changed or everything was invalidated. For example, a null icon
            // gives iconResourceNotNull false, visibility GONE and an image resource of 0.
            if ((dirtyFlags & 0xaL) != 0) {
                // read iconResource != null
                iconResourceNotNull = iconResource != null;
                if((dirtyFlags & 0xaL) != 0) {
                    if(iconResourceNotNull) {
                            // Bits 0x20 and 0x10 record which branch of the visibility conditional
                            // was taken, following the flag mapping below. They are set only on
                            // the local copy.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read iconResource != null ? View.VISIBLE : View.GONE
                    iconResourceialisedIconResource0 = ((iconResourceNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation, in practice the constructor's first pass, attaches the click
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.content.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A non-null icon of 0 still makes the icon VISIBLE, because visibility tests only for
            // null, not for the value.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdpaterKt.setImageResource(this.icon, androidDatabindingSafeUnboxIconResource);
            this.icon.setVisibility(iconResourceialisedIconResource0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.message, modelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model
        de.brirevio.radioapp.messenger.model.Message model = mModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        de.brirevio.radioapp.messenger.EventHandler eventHandler = mEventHandler;



        // With no handler set, a click is ignored. The model is passed as it is and may be null.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {








            // callbackArg_0 is the clicked view, which is content, since only content carries this
            // listener.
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
        flag 4 (0x10L): iconResource != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): iconResource != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
