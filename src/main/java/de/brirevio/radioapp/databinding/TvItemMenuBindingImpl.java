/*
 * Binds a MenuItem to a row that has an icon ImageView and a title TextView under a LinearLayout
 * root. setMenuItem or invalidateAll marks a dirty bit and requests a rebind. executeBindings then
 * passes the item's icon string to the image adapter and its title to the text view in the same
 * block.
 */
package de.brirevio.radioapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter;

public class TvItemMenuBindingImpl extends TvItemMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view, kept only so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public TvItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the LinearLayout root, 1 is the icon and 2 is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdditionalImageView.setTag(null);
        this.tvAdditionalTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the 0x3 mask also lets flag 0x1 from setMenuItem
                // through.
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
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setMenuItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItem(@Nullable MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // The bit is set unconditionally, so setting the same item again also rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes reading and clearing the flags a single step, so bits set during this
        // pass schedule the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItem menuItem = mMenuItem;
        String menuItemIconZeroFallback = null;
        String menuItemTitleZeroFallback = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so the title text is cleared and loadImage
                // receives a null icon.
                if (menuItem != null) {
                    // read menuItem.title
                    menuItemTitleZeroFallback = menuItem.getTitle();
                    // read menuItem.icon
                    menuItemIconZeroFallback = menuItem.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon string takes the source position of loadImage, with null for the
            // placeholder drawable and the Float.
            ImageViewBindingAdapter.loadImage(this.tvAdditionalImageView, menuItemIconZeroFallback, (Drawable) null, (Float)null);
            TextViewBindingAdapter.setText(this.tvAdditionalTextView, menuItemTitleZeroFallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside MenuItem appear only after
        // setMenuItem is called again.
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): null
    flag mapping end*/

}
