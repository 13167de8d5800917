/*
 * Turns objects read from the Firebase payload into the app's domain model through independent
 * static methods that share no state besides the log tag. Most methods take the Firebase node key
 * as the domain ID and copy fields one to one. ISO timestamps with time zone become milliseconds
 * through DateFormatUtils, and each link object is flattened into a single "type:href" string.
 * Channel conversion reuses the taxonomy converter, and the song conversion needs the playlist's
 * assetsurl to build cover URLs.
 */
package de.brirevio.radioapp.domain.firebase.converter;

import android.util.Log;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.domain.firebase.FirebaseChannel;
import de.brirevio.radioapp.domain.firebase.FirebaseChannelCategory;
import de.brirevio.radioapp.domain.firebase.FirebaseChatMessage;
import de.brirevio.radioapp.domain.firebase.FirebaseImageItem;
import de.brirevio.radioapp.domain.firebase.FirebaseLink;
import de.brirevio.radioapp.domain.firebase.FirebaseMenuItem;
import de.brirevio.radioapp.domain.firebase.FirebaseNativeNewsItem;
import de.brirevio.radioapp.domain.firebase.FirebaseNewsItem;
import de.brirevio.radioapp.domain.firebase.FirebasePromotionItem;
import de.brirevio.radioapp.domain.firebase.FirebasePromotionTimespan;
import de.brirevio.radioapp.domain.firebase.FirebaseSongInfo;
import de.brirevio.radioapp.domain.firebase.FirebaseTaxonomy;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.ChannelCategory;
import de.brirevio.radioapp.domain.model.ChatMessage;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.domain.model.PromotionTimespan;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.Stream;
import de.brirevio.radioapp.domain.model.Taxonomy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Class for converting objects derived from the firebase JSON payload to local
 * domain objects. Usually, the firebase objects correspond to the corresponding
 * domain object 1:1, so this class is mostly boilerplate code for conversion.
 *
 */
public class FirebaseConverters {
    private static final String TAG = "FirebaseConverters";

    /**
     * Builds a menu item. When the link is absent, both the link string and the tracking key stay
     * unset.
     */
    public static MenuItem convertFirebaseMenuItem(String id, FirebaseMenuItem firebaseMenuItem) {
        final MenuItem menuItem = new MenuItem();

        menuItem.setID(id);
        menuItem.setIcon(firebaseMenuItem.getImage());
        menuItem.setTitle(firebaseMenuItem.getTitle());
        menuItem.setOrder(firebaseMenuItem.getOrder());
        FirebaseLink link = firebaseMenuItem.getLink();
        if (link != null) {
            // A null href becomes an empty string, so type "web" with no href yields "web:" rather
            // than the word null.
            menuItem.setLink(link.getType() + ":" + (link.getHref() == null ? "" : link.getHref()));
            menuItem.setSzmtrackingkey(link.getSzmtrackingkey());
        }

        return menuItem;
    }

    /**
     * Builds a promotion entry. Visibility is not set here, and display timespans are filled from
     * the "times" map.
     */
    public static NewsAndPromotionItem convertFirebasePromotionsItem(String id, FirebasePromotionItem firebasePromotionItem) {
        final NewsAndPromotionItem newsAndPromotionItem = new NewsAndPromotionItem();

        newsAndPromotionItem.setPromotion(true);

        newsAndPromotionItem.setID(id);
        newsAndPromotionItem.setCategory(firebasePromotionItem.getCategory());
        newsAndPromotionItem.setImageUrl(firebasePromotionItem.getImage());
        newsAndPromotionItem.setTitle(firebasePromotionItem.getTitle());
        newsAndPromotionItem.setOrder(firebasePromotionItem.getOrder());
        newsAndPromotionItem.setCreationTime(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebasePromotionItem.getCreationtime()));
        FirebaseLink link = firebasePromotionItem.getLink();
        if (link != null) {
            // The href is concatenated without a null check, so a missing href turns into the text
            // "null" after the colon.
            newsAndPromotionItem.setLink(link.getType() + ":" + link.getHref());
            newsAndPromotionItem.setSzmtrackingkey(link.getSzmtrackingkey());
        }
        // The list is created before the loop and filled through the getter, so callers get an
        // empty rather than a null list when no times exist.
        newsAndPromotionItem.setDisplayTimespans(new ArrayList<PromotionTimespan>());
        if (firebasePromotionItem.getTimes() != null) {
            Map<String, FirebasePromotionTimespan> times = firebasePromotionItem.getTimes();
            // Map keys are used only for lookup, and entries come out in the map's iteration
            // order. Null timespans are skipped, and a missing start or end leaves that bound at
            // the PromotionTimespan default.
            for (String key : times.keySet()) {
                FirebasePromotionTimespan firebasePromotionTimespan = times.get(key);
                if (firebasePromotionTimespan != null) {
                    PromotionTimespan promotionTimespan = new PromotionTimespan();
                    if (firebasePromotionTimespan.getStart() != null) {
                        promotionTimespan.setStart(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebasePromotionTimespan.getStart()));
                    }
                    if (firebasePromotionTimespan.getEnd() != null) {
                        promotionTimespan.setEnd(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebasePromotionTimespan.getEnd()));
                    }
                    newsAndPromotionItem.getDisplayTimespans().add(promotionTimespan);
                }
            }
        }

        return newsAndPromotionItem;
    }

    /**
     * Builds a news entry, which is always marked as non-promotion and visible and gets no display
     * timespans.
     */
    public static NewsAndPromotionItem convertFirebaseNewsItem(String id, FirebaseNewsItem firebaseNewsItem) {
        final NewsAndPromotionItem newsAndPromotionItem = new NewsAndPromotionItem();

        newsAndPromotionItem.setPromotion(false);

        newsAndPromotionItem.setVisible(true);

        newsAndPromotionItem.setID(id);
        newsAndPromotionItem.setOrder(firebaseNewsItem.getOrder());
        newsAndPromotionItem.setCategory(firebaseNewsItem.getCategory());
        newsAndPromotionItem.setImageUrl(firebaseNewsItem.getImage());
        newsAndPromotionItem.setTitle(firebaseNewsItem.getTitle());
        newsAndPromotionItem.setCreationTime(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebaseNewsItem.getCreationtime()));
        FirebaseLink link = firebaseNewsItem.getLink();
        if (link != null) {
            newsAndPromotionItem.setLink(link.getType() + ":" + link.getHref());
            newsAndPromotionItem.setSzmtrackingkey(link.getSzmtrackingkey());
        }

        return newsAndPromotionItem;
    }

    /**
     * Builds a native article by copying the scalar fields and flattening the nested image into
     * four image fields.
     */
    public static NativeNewsArticleItem convertFirebaseNativeNewsItem(String id, FirebaseNativeNewsItem firebaseNativeNewsItem) {
        final NativeNewsArticleItem nativeNewsArticleItem = new NativeNewsArticleItem();
        Log.d(TAG, "Convert datasnapshot key=[" + id + "]");

        nativeNewsArticleItem.setId(id);
        nativeNewsArticleItem.setDisplaydate(firebaseNativeNewsItem.getDisplaydate());
        nativeNewsArticleItem.setNid(firebaseNativeNewsItem.getNid());
        nativeNewsArticleItem.setOrder(firebaseNativeNewsItem.getOrder());
        nativeNewsArticleItem.setTid(firebaseNativeNewsItem.getTid());
        nativeNewsArticleItem.setUrl(firebaseNativeNewsItem.getUrl());

        nativeNewsArticleItem.setTitle(firebaseNativeNewsItem.getTitle());
        nativeNewsArticleItem.setSubtitle(firebaseNativeNewsItem.getSubtitle());
        nativeNewsArticleItem.setText(firebaseNativeNewsItem.getText());

        final FirebaseImageItem firebaseImageItem = firebaseNativeNewsItem.getImage();
        if (firebaseImageItem != null) {
            nativeNewsArticleItem.setImageCopyright(firebaseImageItem.getCopyright());
            nativeNewsArticleItem.setImageUrl(firebaseImageItem.getUrl());
            nativeNewsArticleItem.setImageHeight(firebaseImageItem.getHeight());
            nativeNewsArticleItem.setImageWidth(firebaseImageItem.getWidth());
        } else {
            // A missing image is only logged at debug level, and all four image fields stay unset.
            Log.d(TAG, "FirebaseImageItem can't be null NID =" + firebaseNativeNewsItem.getNid());
        }
        return nativeNewsArticleItem;
    }

    /**
     * Builds a channel. The HD and SD stream URLs are wrapped in one Stream object, and the
     * taxonomy is null when the payload has none.
     */
    public static Channel convertFirebaseChannel(String id, FirebaseChannel firebaseChannel) {
        final Channel channel = new Channel();

        channel.setID(id);
        channel.setVisible(firebaseChannel.isVisible());
        channel.setOrder(firebaseChannel.getOrder());
        channel.setCoverImageURL(firebaseChannel.getImage());
        channel.setName(firebaseChannel.getTitle());

        Stream stream = new Stream();
        stream.setHighQualityURL(firebaseChannel.getHdstream());
        stream.setLowQualityURL(firebaseChannel.getSdstream());
        channel.setStream(stream);

        channel.setMainChannel(firebaseChannel.isMainchannel());
        channel.setTopChannel(firebaseChannel.isTopchannel());
        channel.setTaxonomy(convertFirebaseTaxonomy(firebaseChannel.getTaxonomy()));

        String channelLinkName = firebaseChannel.getPlaylistid();
        // The null check comes before isFilled. When it fails, the link name is set explicitly to
        // null and an error is logged.
        if (channelLinkName != null && StringUtils.isFilled(channelLinkName)) {
            channel.setChannelLinkName(channelLinkName);
        } else {
            Log.e(TAG, "channelLinkName / playlistid is null or empty for channel " + id);
            channel.setChannelLinkName(null);
        }

        // The TreeSet sorts the tags and collapses duplicates. Nulls must be skipped because a
        // naturally ordered TreeSet throws on a null element. For example, ["rock", null, "pop",
        // "rock"] becomes {"pop", "rock"}.
        final TreeSet<String> tagSet = new TreeSet<>();
        final List<String> tags = firebaseChannel.getTags();
        if (tags != null) {
            for (String tag : tags) {
                if (tag != null) {
                    tagSet.add(tag);
                }
            }
        }
        channel.setTags(tagSet);


        return channel;
    }

    /**
     * Builds a category whose channel IDs are the keys of the "channels" map, ordered by their
     * integer values. An absent map gives an empty list.
     */
    public static ChannelCategory convertFirebaseChannelCategory(String id, FirebaseChannelCategory firebaseChannelCategory) {
        final ChannelCategory channelCategory = new ChannelCategory();

        channelCategory.setID(id);
        channelCategory.setOrder(firebaseChannelCategory.getOrder());
        channelCategory.setImageUrl(firebaseChannelCategory.getImage());
        channelCategory.setName(firebaseChannelCategory.getTitle());
        channelCategory.setOrder(firebaseChannelCategory.getOrder());

        final ArrayList<String> channelIdList = new ArrayList<>();
        final Map<String, Integer> firebaseChannelSet = firebaseChannelCategory.getChannels();
        if (firebaseChannelSet != null) {
            channelIdList.addAll(firebaseChannelSet.keySet());

            // sort keys by the value (which is an integer)
            Collections.sort(channelIdList, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    // Sorts ascending by the mapped integer, so {"a":2, "b":1} gives ["b", "a"]. A
                    // pair where either value is null compares as equal.
                    final Integer lhsInt = firebaseChannelSet.get(lhs);
                    final Integer rhsInt = firebaseChannelSet.get(rhs);
                    if (lhsInt != null && rhsInt != null) {
                        if (lhsInt.intValue() > rhsInt.intValue()) {
                            return 1;
                        } else if (lhsInt.intValue() < rhsInt.intValue()) {
                            return -1;
                        }
                    }
                    return 0;
                }
            });
        }
        channelCategory.setChannelIds(channelIdList);

        return channelCategory;
    }

    /**
     * Builds a chat message, with its ISO timestamp parsed into milliseconds.
     */
    public static ChatMessage convertFirebaseChatMessage(String id, FirebaseChatMessage firebaseChatMessage) {
        final ChatMessage chatMessage = new ChatMessage();

        chatMessage.setID(id);
        chatMessage.setName(firebaseChatMessage.getName());
        chatMessage.setMessage(firebaseChatMessage.getMessage());
        chatMessage.setTime(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebaseChatMessage.getTime()));

        return chatMessage;
    }

    /**
     * Mapping of the image reference id 2 image filename is transferred as cover, the
     * corresponding filename is mapped to full imageurl based on the given
     * assetsurl parameter.
     */
    public static SongInfo convertFirebaseSongInfo(String id, FirebaseSongInfo firebaseSongInfo, String assetsurl) {
        // The start time is parsed from the song's ISO date, and the end time is derived from it
        // further down.
        final SongInfo songInfo = new SongInfo();

        songInfo.setID(id);
        songInfo.setTitle(firebaseSongInfo.getTitle());
        songInfo.setArtist(firebaseSongInfo.getArtist());
        songInfo.setChannel(firebaseSongInfo.getChannel());
        songInfo.setDuration(firebaseSongInfo.getDuration());
        songInfo.setStartTimeMillis(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(firebaseSongInfo.getDate()));

        // Each non-null cover value is prefixed with assetsurl, and a slash is inserted only when
        // assetsurl does not already end with one. Both "assets" and "assets/" combined with
        // "a.jpg" give "assets/a.jpg". The entries are rewritten through Map.Entry.setValue, and
        // assetsurl must be non-null whenever a non-null cover value exists.
        songInfo.setCoverWithStringKey(firebaseSongInfo.getCover()); // map cover string string 2 int key string
        final Map<Integer, String> coverUrlSet = songInfo.getCover();
        if (coverUrlSet != null) {
            for (Map.Entry<Integer, String> entry: coverUrlSet.entrySet()) {
                if (entry.getValue() != null ) { // value != null required for expanding prefix
                    if (assetsurl.endsWith("/" )) {
                        entry.setValue(assetsurl + entry.getValue());
                    } else {
                        entry.setValue(assetsurl + "/" + entry.getValue());
                    }
                }

            }
        }

        songInfo.setTopic(firebaseSongInfo.getTopic());
        // to avoid later NullPointers because of having a startTime, set end time automatically using the given duration
        if (songInfo.getStartTimeMillis() != null) {
            int tempDuration = firebaseSongInfo.getDuration();
            if (tempDuration < 0) {
                tempDuration = 0;
            }
            songInfo.setEndTimeMillis(songInfo.getStartTimeMillis() + (tempDuration * 1000));
        } else {
            Log.e(TAG, "Cannot parse FirebaseSongInfo date: " + firebaseSongInfo.getDate());
        }

        return songInfo;
    }

    /**
     * Returns null for a null input. Otherwise it passes the ID, name, parent and the four tier
     * values, in that order, to the Taxonomy constructor.
     */
    public static Taxonomy convertFirebaseTaxonomy(FirebaseTaxonomy firebaseTaxonomy) {
        Taxonomy taxonomy = null;
        if (firebaseTaxonomy != null) {
            taxonomy = new Taxonomy(
                    firebaseTaxonomy.getId(),
                    firebaseTaxonomy.getName(),
                    firebaseTaxonomy.getParent(),
                    firebaseTaxonomy.getTier1(),
                    firebaseTaxonomy.getTier2(),
                    firebaseTaxonomy.getTier3(),
                    firebaseTaxonomy.getTier4()
            );
        }
        return taxonomy;
    }


}
