/*
 * Fills the navigation row's TextView with the title of the bound MenuItem. The constructor maps
 * the root LinearLayout and the text view, clears their tags and calls invalidateAll, which sets
 * flag 0x4 so the first pass runs. setMenuItem sets flag 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and rewrites the text when 0x1 or 0x4 was set.
 * No observable fields are registered, so only setter or invalidate calls lead to a rewrite.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNavigationMenuitemBindingImpl extends ItemNavigationMenuitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNavigationMenuitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the title view at 1. No id-only views exist, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNavigationMenuitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each view carried so mapBindings could locate it.
        this.itemNavigationTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 9 goes to setMenuItem and 14 to setSelected. For 14 the Object is unboxed to boolean,
        // so passing null throws a NullPointerException.
        if (9 == variableId) {
            setMenuItem((de.brirevio.radioapp.domain.model.MenuItem) variable);
        }
        else if (14 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable de.brirevio.radioapp.domain.model.MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // Flags are touched only inside synchronized(this), so this update cannot interleave
            // with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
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
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.MenuItem menuItem = mMenuItem;
        java.lang.String menuItemTitle = null;

        // Mask 0x5 covers flag 0x1 (menuItem) and 0x4 (invalidateAll).
        if ((dirtyFlags & 0x5L) != 0) {

                    // read menuItem != null ? menuItem.title : null
                    menuItemTitle = ((menuItem) != null) ? menuItem.getTitle() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemNavigationTextView.setText(menuItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
