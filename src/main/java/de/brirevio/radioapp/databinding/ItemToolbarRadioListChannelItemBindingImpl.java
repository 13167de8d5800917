/*
 * Shows a ChannelItem's channel cover image in one ImageView, using a placeholder drawable built
 * from a color resource. Dirty bits are set only by setRadioListItem and invalidateAll. No
 * observable is registered, so changes inside an item that is already set are not shown until the
 * item is set again or the binding is invalidated.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter;

public class ItemToolbarRadioListChannelItemBindingImpl extends ItemToolbarRadioListChannelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemToolbarRadioListChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemToolbarRadioListChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which agrees with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.itemRadioListImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full rebind; the 0x3 mask in executeBindings admits both
                // this flag and flag 0x1 from setRadioListItem.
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
        // Any id other than 13 returns false and leaves the variable unset.
        if (13 == variableId) {
            setRadioListItem((ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRadioListItem(@Nullable ChannelItem RadioListItem) {
        // No equality check is made, so passing the same item again still marks flag 0x1 and
        // rebinds.
        this.mRadioListItem = RadioListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelItem radioListItem = mRadioListItem;
        String channelItemChannelToCoverImageURLZeroFallback = null;
        Channel channelItemChannel = null;

        // The null checks go from the item to its channel; if either is null, the URL stays null
        // and loadImage receives null as its source.
        if ((dirtyFlags & 0x3L) != 0) {
                if (radioListItem != null) {
                    // read radioListItem.channel
                    channelItemChannel = radioListItem.getChannel();
                }
                if (channelItemChannel != null) {
                    // read radioListItem.channel.coverImageURL
                    channelItemChannelToCoverImageURLZeroFallback = channelItemChannel.getCoverImageURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder color is looked up and converted to a drawable on every pass; the
            // last argument is a null Float.
            ImageViewBindingAdapter.loadImage(this.itemRadioListImageView, channelItemChannelToCoverImageURLZeroFallback, Converters.convertColorToDrawable(getColorFromResource(itemRadioListImageView, R.color.placeholder)), (Float)null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListItem
        flag 1 (0x2L): null
    flag mapping end*/

}
