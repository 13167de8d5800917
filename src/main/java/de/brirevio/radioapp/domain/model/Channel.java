/*
 * Model of a radio channel stored with Realm: the ID is the primary key and taxonomy is kept out
 * of persistence. It holds link name, tags, cover and song info URLs, stream, visibility and main
 * or top flags, plus an order used for sorting through OrderAware. Two helpers derive values: one
 * compares a cover URL null-safely, the other picks the stream's high or low quality URL.
 */
package de.brirevio.radioapp.domain.model;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Set;

/**
 * Channel object.
 */
public class Channel implements OrderAware {

    /**
     * Realm primary key, so each stored channel needs a unique ID.
     */
    @PrimaryKey
    private String ID;
    private boolean visible;

    private String channelLinkName;
    private String name;
    private Set<String> tags;
    private String songInfoURL;
    private String coverImageURL;
    private Stream stream;
    private boolean mainChannel;
    private boolean topChannel;
    /**
     * Ignored by Realm, so the taxonomy is not persisted with the channel.
     */
    @Ignore
    private Taxonomy taxonomy;
    /**
     * SZM category.
     */
    private String SZMCategory;

    /**
     * The default Integer.MAX_VALUE places channels without an explicit order after all others
     * under OrderComparator.
     */
    private int order = Integer.MAX_VALUE;

    /**
     * Non-static inner class, so constructing it with new needs an enclosing Channel instance.
     */
    public class Wrapper {
        private List<Channel> channels;

        public List<Channel> getChannels() {
            return channels;
        }

        public void setChannels(List<Channel> channels) {
            this.channels = channels;
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getChannelLinkName() {
        return channelLinkName;
    }

    public void setChannelLinkName(String channelLinkName) {
        this.channelLinkName = channelLinkName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getSongInfoURL() {
        return songInfoURL;
    }

    public void setSongInfoURL(String songInfoURL) {
        this.songInfoURL = songInfoURL;
    }

    public String getCoverImageURL() {
        return coverImageURL;
    }

    public void setCoverImageURL(String coverImageURL) {
        this.coverImageURL = coverImageURL;
    }

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public boolean isMainChannel() {
        return mainChannel;
    }

    public void setMainChannel(boolean mainChannel) {
        this.mainChannel = mainChannel;
    }

    public boolean isTopChannel() {
        return topChannel;
    }

    public void setTopChannel(boolean topChannel) {
        this.topChannel = topChannel;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(Taxonomy taxonomy) {
        this.taxonomy = taxonomy;
    }

    /**
     * Equality done only with coverImage URL.
     */
    public boolean equalsCoverImageNullSafe(String coverImageURL) {
        // When this URL is null, the result is true only for a null argument; otherwise plain
        // string equality is used.
        if(this.coverImageURL == null) {
            return coverImageURL == null;
        }
        return this.coverImageURL.equals(coverImageURL);
    }

    /**
     * Get stream URL depending on if low or high quality has been set.
     */
    public String getStreamUrl(boolean isHighQuality) {
        // Returns null when no stream is set; with a stream, true picks the high quality URL and
        // false the low one.
        return stream != null ? (isHighQuality ? stream.getHighQualityURL() : stream.getLowQualityURL()) : null;
    }
}
