/*
 * Declares the binding for a playlist row: four public views for artist, cover image, on-air time
 * and song title, plus the bindable PlaylistItem they display. The constructor only stores the
 * views the subclass passes in. setPlaylistItem is left to the subclass, and getPlaylistItem
 * returns the last stored value. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.item_playlist and casts the result. Those without a
 * component use DataBindingUtil's default component.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.PlaylistItem;

public abstract class ItemPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView playlistArtistTextView;
    @NonNull
    public final android.widget.ImageView playlistCoverImageView;
    @NonNull
    public final android.widget.TextView playlistOnAirTimeTextView;
    @NonNull
    public final android.widget.TextView playlistSongTextView;

    @Bindable
    protected PlaylistItem mPlaylistItem;

    /**
     * The view parameters follow the field order, not the view positions: the subclass passes the
     * artist from slot 3, the cover from 1, the on-air time from 2 and the song from 4.
     */
    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView playlistArtistTextView
        , android.widget.ImageView playlistCoverImageView
        , android.widget.TextView playlistOnAirTimeTextView
        , android.widget.TextView playlistSongTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistArtistTextView = playlistArtistTextView;
        this.playlistCoverImageView = playlistCoverImageView;
        this.playlistOnAirTimeTextView = playlistOnAirTimeTextView;
        this.playlistSongTextView = playlistSongTextView;
    }
    /**
     * The subclass stores the item, marks it dirty and requests a rebind. getPlaylistItem returns
     * null until then.
     */
    public abstract void setPlaylistItem(@Nullable PlaylistItem PlaylistItem);
    @Nullable
    public PlaylistItem getPlaylistItem() {
        return mPlaylistItem;
    }
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root. A null root supplies no layout params
        // under LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemPlaylistBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPlaylistBinding)inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemPlaylistBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is not attached anywhere; the caller adds getRoot() to a parent.
        return (ItemPlaylistBinding)inflateInternal(inflater, R.layout.item_playlist, null, false, component);
    }
    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This API is deprecated.
     * Use {@link ItemPlaylistBinding#bind(View)}
     */
    @Deprecated
    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_playlist layout for the lookup and cast to match.
        return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
    }
}
