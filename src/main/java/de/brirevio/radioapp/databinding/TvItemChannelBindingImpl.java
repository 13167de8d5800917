/*
 * Binds a ChannelItem to a channel tile: the channel's cover image URL goes to an ImageView and
 * its name goes to a TextView inside a FrameLayout root. Changes arrive only through
 * setChannelItem or invalidateAll, and each sets a dirty bit and requests a rebind.
 * executeBindings reads both values from the same Channel and writes the image and the text in one
 * block, so they update together.
 */
package de.brirevio.radioapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter;

public class TvItemChannelBindingImpl extends TvItemChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view, kept so that its tag can be cleared; no data is bound to it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public TvItemChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root FrameLayout, 1 is the image and 2 is the
        // text, which matches the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvItemChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.channelImageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the 0x3 mask also admits flag 0x1 from setChannelItem.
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
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setChannelItem((ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChannelItem(@Nullable ChannelItem ChannelItem) {
        this.mChannelItem = ChannelItem;
        synchronized(this) {
            // Flag 0x1 is set even when the same item is passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens under the lock, bits set during this pass trigger the next
            // pass.
            mDirtyFlags = 0;
        }
        ChannelItem channelItem = mChannelItem;
        String channelItemChannelToNameZeroFallback = null;
        String channelItemChannelToCoverImageURLZeroFallback = null;
        Channel channelItemChannel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (channelItem != null) {
                    // read channelItem.channel
                    channelItemChannel = channelItem.getChannel();
                }
                // With a null item or a null channel, both strings stay null, so the text is
                // cleared and loadImage receives a null URL.
                if (channelItemChannel != null) {
                    // read channelItem.channel.name and channelItem.channel.coverImageURL
                    channelItemChannelToNameZeroFallback = channelItemChannel.getName();
                    channelItemChannelToCoverImageURLZeroFallback = channelItemChannel.getCoverImageURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes null for both the placeholder drawable and the Float argument.
            ImageViewBindingAdapter.loadImage(this.channelImageView, channelItemChannelToCoverImageURLZeroFallback, (Drawable) null, (Float)null);
            TextViewBindingAdapter.setText(this.textView, channelItemChannelToNameZeroFallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the Channel appear only after setChannelItem is
        // called again.
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelItem
        flag 1 (0x2L): null
    flag mapping end*/

}
