/*
 * Shows a PlaylistItem in a playlist row. Artist, song title and on-air date go into three
 * TextViews, and the cover URL goes to the app's ImageViewBindingAdapter.loadImage along with a
 * placeholder drawable built from R.color.placeholder. The constructor maps the RelativeLayout
 * root and four children, clears their tags and calls invalidateAll, setting flag 0x2 for a full
 * first pass. setPlaylistItem sets flag 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, if either bit is set, rewrites all four views together.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four child views at 1 to 4, in the order the super
        // call unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the item's properties are read once per pass and not watched, so
        // changes inside an item show only after the item is set again or invalidateAll runs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playlistArtistTextView.setTag(null);
        this.playlistCoverImageView.setTag(null);
        this.playlistOnAirTimeTextView.setTag(null);
        this.playlistSongTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag; together with 0x1 it forms mask 0x3, so any invalidate
                // rewrites every view.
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
        // Only id 12 is accepted, the same id setPlaylistItem passes to notifyPropertyChanged.
        if (12 == variableId) {
            setPlaylistItem((de.brirevio.radioapp.domain.model.PlaylistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistItem(@Nullable de.brirevio.radioapp.domain.model.PlaylistItem PlaylistItem) {
        this.mPlaylistItem = PlaylistItem;
        synchronized(this) {
            // Flag 0x1 alone is enough for executeBindings to reread all four properties, because
            // the views share a single mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 0;
        }
        de.brirevio.radioapp.domain.model.PlaylistItem playlistItem = mPlaylistItem;
        java.lang.String playlistItemArtist = null;
        java.lang.String playlistItemSongTitle = null;
        java.lang.String playlistItemCoverURL = null;
        java.lang.String playlistItemOnAirDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four strings stay null, so the text views are cleared and
            // loadImage gets a null URL.
            if (playlistItem != null) {
                // read playlistItem.artist
                playlistItemArtist = playlistItem.getArtist();
                // read playlistItem.songTitle
                playlistItemSongTitle = playlistItem.getSongTitle();
                // read playlistItem.coverURL
                playlistItemCoverURL = playlistItem.getCoverURL();
                // read playlistItem.onAirDate
                playlistItemOnAirDate = playlistItem.getOnAirDate();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistArtistTextView, playlistItemArtist);
            // The placeholder drawable is rebuilt from the color resource on each pass. The last
            // argument is passed as a null Float.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.playlistCoverImageView, playlistItemCoverURL, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(playlistCoverImageView, R.color.placeholder)),
                (java.lang.Float) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistOnAirTimeTextView, playlistItemOnAirDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistSongTextView, playlistItemSongTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistItem
        flag 1 (0x2L): null
    flag mapping end*/
}
