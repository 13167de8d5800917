/*
 * Concrete binding for the channel row: it takes the root layout, cover image and name text from
 * the inflated views, keeps one ChannelItem, and writes the channel's cover URL and name into the
 * views on each rebind. Setters and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, then walks item, channel, name and URL, stopping at
 * any null.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

public class ItemRadioListChannelItemBindingImpl extends ItemRadioListChannelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRadioListChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the image and 2 the text, matching the casts
        // below; no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioListChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            , (de.brirevio.radioapp.presentation.view.image.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemRadioListImageView.setTag(null);
        this.itemRadioListTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes both views even before any item is set, with a
        // null name and URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13 is the same id this binding reports in notifyPropertyChanged; any other id, such as
        // one of DataBindingPresenter's shared vars, returns false and changes nothing.
        if (13 == variableId) {
            setRadioListItem((de.brirevio.radioapp.domain.model.radiolist.ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioListItem(@Nullable de.brirevio.radioapp.domain.model.radiolist.ChannelItem RadioListItem) {
        this.mRadioListItem = RadioListItem;
        synchronized(this) {
            // Marked dirty even when the same item is set again, so every set leads to a full
            // rewrite.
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
            // Taking and clearing the flags under the lock lets a set that arrives while views are
            // written mark a fresh pass. Example: the constructor leaves 0x2, setRadioListItem
            // makes it 0x3, and this pass reads 0x3, leaves 0 and rewrites both views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.radiolist.ChannelItem radioListItem = mRadioListItem;
        java.lang.String radioListItemChannelName = null;
        de.brirevio.radioapp.domain.model.Channel radioListItemChannel = null;
        java.lang.String radioListItemChannelCoverImageURL = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (radioListItem != null) {
                // read radioListItem.channel
                radioListItemChannel = radioListItem.getChannel();
            }


                if (radioListItemChannel != null) {
                    // read radioListItem.channel.name
                    radioListItemChannelName = radioListItemChannel.getName();
                    // read radioListItem.channel.coverImageURL
                    radioListItemChannelCoverImageURL = radioListItemChannel.getCoverImageURL();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is built again from the color resource on every pass.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.itemRadioListImageView, radioListItemChannelCoverImageURL, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(itemRadioListImageView, R.color.placeholder)),
                (java.lang.Float) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRadioListTextView, radioListItemChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListItem
        flag 1 (0x2L): null
    flag mapping end*/
}
