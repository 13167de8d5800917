/*
 * Binds one StudioMessengerItem to a row whose single text view shows the item's title. Setting
 * the item or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, reads getTitle, and passes it to
 * TextViewBindingAdapter.setText. The text view has no id, so it is held only in the private
 * mboundView1 and is not exposed by the abstract base.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a StudioMessengerItem's title.
 */
public class ItemRadioListStudioMessangerBindingImpl extends ItemRadioListStudioMessangerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private because the text view has no id, so the base class has no public field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRadioListStudioMessangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root, and 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRadioListStudioMessangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The index matches the two slots counted in the public constructor. A different layout
        // would fail at this cast.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must come after both view fields are set, because it starts the first pass with flag
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any pending 0x1 bit, but 0x2 alone still passes mask 0x3, so
                // nothing is lost.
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
        // 13 is the id for radioListItem. Any other id returns false without touching the item.
        if (13 == variableId) {
            setRadioListItem((de.brirevio.radioapp.domain.model.StudioMessengerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioListItem(@Nullable de.brirevio.radioapp.domain.model.StudioMessengerItem RadioListItem) {
        this.mRadioListItem = RadioListItem;
        synchronized(this) {
            // OR keeps a pending 0x2, so a set that follows invalidateAll still leaves 0x3.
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
            // Clearing under the lock means a set made during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.StudioMessengerItem radioListItem = mRadioListItem;
        java.lang.String radioListItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null, so the text view is set with null and an old
                // title does not remain.
                if (radioListItem != null) {
                    // read radioListItem.title
                    radioListItemTitle = radioListItem.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every dirty pass, including the first pass from the constructor, which
            // happens before any item is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, radioListItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListItem
        flag 1 (0x2L): null
    flag mapping end*/
}
