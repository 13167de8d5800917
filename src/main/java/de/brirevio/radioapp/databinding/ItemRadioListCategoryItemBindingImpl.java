/*
 * Binds one CategoryItem to a row that shows a square image. setRadioListItem and invalidateAll
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the category's image URL, and passes it to
 * ImageViewBindingAdapter.loadImage with a placeholder drawable. No field inside the item is
 * observed, so the image changes only when the item is set again or everything is invalidated.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

/**
 * Shows a CategoryItem's image, read through radioListItem.channelCategory.
 */
public class ItemRadioListCategoryItemBindingImpl extends ItemRadioListCategoryItemBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and has no views that are
     * found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRadioListCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the LinearLayout root, 1 the square image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRadioListCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.brirevio.radioapp.presentation.view.image.SquareImageView) bindings[1]
            );
        // The views are stored from the bindings array, so their tags are no longer needed and are
        // cleared.
        this.itemRadioListImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Must run last, after every view field is set: it sets flag 0x2, so the first pass runs
        // even while the item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x2 replaces any pending bits and still passes
                // mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for radioListItem; any other id returns false and leaves the item
        // unchanged. A value of the wrong type fails at the cast.
        if (13 == variableId) {
            setRadioListItem((de.brirevio.radioapp.domain.model.radiolist.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioListItem(@Nullable de.brirevio.radioapp.domain.model.radiolist.CategoryItem RadioListItem) {
        this.mRadioListItem = RadioListItem;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. The bit 0x1 on its own also passes mask
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a setRadioListItem call made during this pass sets its
            // bit again for the next pass.
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.radiolist.CategoryItem radioListItem = mRadioListItem;
        de.brirevio.radioapp.domain.model.ChannelCategory radioListItemChannelCategory = null;
        java.lang.String radioListItemChannelCategoryImageUrl = null;

        // For example, flags 0x1 after a set, 0x2 after invalidateAll, or 0x3 after both all give
        // a nonzero result with 0x3, so any pending bit rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
            if (radioListItem != null) {
                // read radioListItem.channelCategory
                radioListItemChannelCategory = radioListItem.getChannelCategory();
            }


                // A null item or a null channelCategory leaves the URL null, and loadImage still
                // runs with the placeholder.
                if (radioListItemChannelCategory != null) {
                    // read radioListItem.channelCategory.imageUrl
                    radioListItemChannelCategoryImageUrl = radioListItemChannelCategory.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder color is read through the image view and turned into a drawable
            // again on every pass.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.itemRadioListImageView, radioListItemChannelCategoryImageUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(itemRadioListImageView, R.color.placeholder)),
                (java.lang.Float) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListItem
        flag 1 (0x2L): null
    flag mapping end*/
}
