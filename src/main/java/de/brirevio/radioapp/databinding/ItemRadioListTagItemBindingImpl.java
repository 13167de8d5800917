/*
 * Binds one TagItem to a row whose text view shows the tag's display text. setRadioListItem and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, reads getDisplayText, and passes it to TextViewBindingAdapter.setText.
 * The text view is public in the base class as itemRadioListTextView, and the root FrameLayout
 * stays private.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a TagItem's display text.
 */
public class ItemRadioListTagItemBindingImpl extends ItemRadioListTagItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRadioListTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root, and 1 is the text view passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRadioListTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The view is already stored by the base constructor, so its tag is no longer needed and
        // is cleared here.
        this.itemRadioListTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step: flag 0x2 makes the first pass run while the item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, and 0x2 still passes mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 13 is the id for radioListItem. Other ids return false, and a value that is not a
        // TagItem fails at the cast.
        if (13 == variableId) {
            setRadioListItem((de.brirevio.radioapp.domain.model.radiolist.TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioListItem(@Nullable de.brirevio.radioapp.domain.model.radiolist.TagItem RadioListItem) {
        this.mRadioListItem = RadioListItem;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.radiolist.TagItem radioListItem = mRadioListItem;
        java.lang.String radioListItemDisplayText = null;

        // For example, flags of 0x1, 0x2 or 0x3 each give a nonzero result with 0x3, so the text
        // is rebound. Only 0 skips the pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the display text null, so the view is set with null.
                if (radioListItem != null) {
                    // read radioListItem.displayText
                    radioListItemDisplayText = radioListItem.getDisplayText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every dirty pass, so the text always follows the item that is currently set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRadioListTextView, radioListItemDisplayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListItem
        flag 1 (0x2L): null
    flag mapping end*/
}
