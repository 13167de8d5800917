/*
 * Pages through channel cover images in a ViewPager that appears endless: getCount reports
 * Integer.MAX_VALUE whenever any channel exists, and getItem wraps each position onto the real
 * list with modulo. channelItemInfoMap holds one ChannelItemInfo per channel ID with the newest
 * image view, position, song info and play flag; instantiateItem creates or refreshes it and
 * destroyItem detaches the view from it. updateSonginfo, setPlayingState and setPlayingStateToAll
 * change those flags and then call loadCoverImage. That shows the song cover while a channel plays
 * and has one, and the channel cover otherwise. getItemPosition compares the stored channel with
 * the one now at its position, so notifyDataSetChanged recreates only pages whose channel or cover
 * changed.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter;

import java.util.List;
import java.util.Map;

public class ChannelAdapter extends PagerAdapter {

    /**
     * getCount switches to the endless count only when the real channel count is above this value.
     */
    public static final int MIN_SIZE_INFINITY_PAGER = 0;

    private final String TAG = ChannelAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private Context context;
    private List<Channel> channels;
    private OnChannelClickListener onChannelClickListener;
    /**
     * Keyed by channel ID, so pages at different positions that show the same channel share one
     * entry.
     */
    private Map<String, ChannelItemInfo> channelItemInfoMap = new ArrayMap<>();
    /**
     * Last positive measured height of a cover view, reused when a view has not been measured yet.
     */
    private Integer measuredHeightFallback;

    public ChannelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void updateSonginfo(Channel channel, SongInfo songInfo, boolean isPlay) {

        // Only a channel that already has an entry is updated; otherwise nothing changes.
        ChannelItemInfo currentPlayedChannelItemInfo = channelItemInfoMap.get(channel.getID());
        if (currentPlayedChannelItemInfo == null) {
            return;
        }

        // Clears the play flag on every other channel and reloads its image, so afterwards only
        // this channel can show a song cover.
        for (ChannelItemInfo channelItemInfo : channelItemInfoMap.values()) {
            if (currentPlayedChannelItemInfo == channelItemInfo) {
                continue;
            }
            if (channelItemInfo.isPlayed) {
                channelItemInfo.isPlayed = false;
                loadCoverImage(channelItemInfo);
            }
        }

        currentPlayedChannelItemInfo.setSongInfo(songInfo);
        currentPlayedChannelItemInfo.setPlayed(isPlay);

        // Reloads last so the image reflects the new song info and play flag together.
        loadCoverImage(currentPlayedChannelItemInfo);
    }

    /**
     * Sets the flag on every known channel but reloads only the images whose flag actually
     * changes.
     */
    public void setPlayingStateToAll(boolean isPlay) {
        for (ChannelItemInfo channelItemInfo : channelItemInfoMap.values()) {
            if (channelItemInfo.isPlayed != isPlay) {
                channelItemInfo.isPlayed = isPlay;
                loadCoverImage(channelItemInfo);
            }
        }
    }

    public void setPlayingState(Channel channel, boolean isPlay) {
        if (channel == null) {
            return;
        }

        // Channels that have never had a page are skipped.
        ChannelItemInfo channelItemInfo = channelItemInfoMap.get(channel.getID());
        if (channelItemInfo == null) {
            return;
        }

        channelItemInfo.setPlayed(isPlay);
        loadCoverImage(channelItemInfo);
    }

    public OnChannelClickListener getOnChannelClickListener() {
        return onChannelClickListener;
    }

    public void setOnChannelClickListener(OnChannelClickListener onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    public Channel getItem(int position) {

        // Example: with 3 channels, position 7 maps to channels.get(1) because 7 % 3 is 1.
        int realCount = getRealCount();
        if (realCount > 0) {
            return channels.get(position % realCount);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE as the count so the user can keep swiping in both directions
        // from a middle position.
        if (getRealCount() > MIN_SIZE_INFINITY_PAGER) {
            // Infinity
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object instantiate) {
        // Each page object is its inflated view, so the match is by identity.
        return view == (View) instantiate;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Channel channel = getItem(position);
        // Reuses song info stored earlier for this channel ID, so a recreated page can still show
        // it.
        SongInfo songInfo = getSonginfoFromChannel(channel);

        View instantiateView = inflater.inflate(R.layout.item_channel, container, false);
        // The cast assumes the root of item_channel is an ImageView.
        ImageView channelImageView = (ImageView) instantiateView;
        // PagerAdapter expects instantiateItem to add the page view to the container itself.
        container.addView(instantiateView);

        // The same channel can be instantiated at many positions. The info keeps the song info from
        // its first creation but always points at the newest image view, channel and position.
        ChannelItemInfo channelItemInfo = channelItemInfoMap.get(channel.getID());
        if (channelItemInfo == null ) {
            channelItemInfo = new ChannelItemInfo(position, channelImageView, channel, songInfo, false);
            channelItemInfoMap.put(channel.getID(), channelItemInfo);
        } else {
            channelItemInfo.channelImageView = channelImageView;
            channelItemInfo.channel = channel;
            channelItemInfo.position = position;
        }

        // Needed for OnClickListener in item view
        instantiateView.setTag(R.id.item_channel, channelItemInfo);

        // Loading here gives a new page the right cover for the stored play state at once.
        loadCoverImage(channelItemInfo);

        // One shared listener serves every page; it finds the channel through the view tag.
        instantiateView.setOnClickListener(OnItemViewClickListener);

        return instantiateView;
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof View) {
            View instantiateView = (View) object;
            Object tag = instantiateView.getTag(R.id.item_channel);
            if (tag instanceof ChannelItemInfo) {

                ChannelItemInfo channelItemInfo = (ChannelItemInfo) tag;
                // This is the newest position stored for the channel, because instantiateItem
                // overwrites it for each new page of that channel.
                int position = channelItemInfo.getPosition();
                Channel oldChannel = channelItemInfo.getChannel();
                Channel currentChannel = getItem(position);
                if (isChannelChanged(oldChannel, currentChannel)) {
                    Log.d(TAG, "POSITION_NONE");
                    return POSITION_NONE;
                } else {
                    Log.d(TAG, "POSITION_UNCHANGED");
                    return POSITION_UNCHANGED;
                }
            }
        }
        // Objects without a ChannelItemInfo tag fall back to the default result, which treats the
        // page as unchanged.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if (object instanceof View) {
            View instantiateView = (View) object;

            ImageView cleanImageView = null;
            if (instantiateView instanceof ImageView) {
                cleanImageView = (ImageView) instantiateView;
            }

            if (cleanImageView != null) {

                Object tag = instantiateView.getTag(R.id.item_channel);
                if (tag instanceof ChannelItemInfo) {
                    ChannelItemInfo channelItemInfo = (ChannelItemInfo) tag;
                    // Clears the reference only if it still points at this view. Another page of
                    // the same channel may have replaced it, and that newer view must keep
                    // receiving image updates.
                    if (channelItemInfo.channelImageView == cleanImageView) {
                        channelItemInfo.channelImageView = null;
                    }
                }

                // Glide's clear cancels any pending load for the view before the view is dropped.
                Glide.with(context).clear(cleanImageView);
            }

            // Removing the view from the container mirrors the addView done in instantiateItem.
            container.removeView(instantiateView);
        }
    }

    private void loadCoverImage(ChannelItemInfo channelItemInfo) {
        // An entry whose page was destroyed has no image view, so state changes for it are kept
        // without loading anything.
        if (channelItemInfo == null || channelItemInfo.channelImageView == null) {
            return;
        }

        Channel channel = channelItemInfo.channel;
        SongInfo songInfo = channelItemInfo.songInfo;

        String imageUrl = channel.getCoverImageURL();
        int measuredHeight = 0;
        if (measuredHeightFallback != null) {
            measuredHeight = measuredHeightFallback;
        }

        // The song cover is used only when song info exists, the channel is marked played and a
        // cover is present; otherwise the channel cover URL stays.
        if (songInfo != null && channelItemInfo.isPlayed && songInfo.getCover() != null) {
            // Keep the last known height if the view is not measured yet
            int currentHeight = channelItemInfo.channelImageView.getMeasuredHeight();
            if (currentHeight > 0) {
                measuredHeightFallback = currentHeight;
                measuredHeight = currentHeight;
            }
            // Example: a measured view of height 300 stores 300 and requests getCover(300). A
            // later view not yet measured reports 0, so 300 is reused. Before any measurement the
            // height passed is 0.
            imageUrl = songInfo.getCover(measuredHeight);
        }

        ImageViewBindingAdapter.loadImage(channelItemInfo.channelImageView, imageUrl, null, null);
    }

    private boolean isChannelChanged(Channel oldChannel, Channel newChannel) {
        // The page counts as changed when either channel is null, the IDs differ, or the cover URL
        // differs.
        return
                oldChannel == null ||
                        newChannel == null ||
                        !oldChannel.getID().equals(newChannel.getID()) ||
                        !oldChannel.equalsCoverImageNullSafe(newChannel.getCoverImageURL());
    }

    private final View.OnClickListener OnItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onChannelClickListener != null) {

                Object tag = v.getTag(R.id.item_channel);
                if (tag instanceof ChannelItemInfo) {
                    ChannelItemInfo channelItemInfo = (ChannelItemInfo) tag;
                    // The channel comes from the shared info, so it is the channel most recently
                    // stored for that ID.
                    Channel channel = channelItemInfo.getChannel();
                    onChannelClickListener.onChannel(channel);
                }

            }
        }
    };

    private SongInfo getSonginfoFromChannel(Channel channel) {

        SongInfo result = null;

        // Returns null for a channel that has no entry yet.
        ChannelItemInfo channelItemInfo = channelItemInfoMap.get(channel.getID());
        if (channelItemInfo != null) {
            result = channelItemInfo.getSongInfo();
        }

        return result;
    }

    private int getRealCount() {
        // A null list counts as zero channels, which makes getCount 0 and getItem return null.
        if (channels != null) {
            return channels.size();
        } else {
            return 0;
        }
    }

    /**
     * Mutable per-channel state that the outer class also reads and writes through its fields
     * directly; instances live in channelItemInfoMap and in page view tags.
     */
    class ChannelItemInfo {

        private int position;

        private ImageView channelImageView;
        private Channel channel;
        private SongInfo songInfo;
        private boolean isPlayed;

        public ChannelItemInfo(int position, ImageView channelImageView, Channel channel, SongInfo songInfo, boolean isPlayed) {
            this.position = position;
            this.channelImageView = channelImageView;
            this.channel = channel;
            this.songInfo = songInfo;
            this.isPlayed = isPlayed;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }

        public SongInfo getSongInfo() {
            return songInfo;
        }

        public void setSongInfo(SongInfo songInfo) {
            this.songInfo = songInfo;
        }

        public boolean isPlayed() {
            return isPlayed;
        }

        public void setPlayed(boolean played) {
            isPlayed = played;
        }
    }

    public interface OnChannelClickListener {
        void onChannel(Channel channel);
    }
}
