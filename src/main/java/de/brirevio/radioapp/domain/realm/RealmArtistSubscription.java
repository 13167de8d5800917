/*
 * A Realm-stored artist subscription, one row per topic ID, holding the artist name and a
 * subscribed flag and exposed through the IArtistSubscription interface.
 */
package de.brirevio.radioapp.domain.realm;

import de.brirevio.radioapp.domain.model.IArtistSubscription;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmArtistSubscription extends RealmObject implements IArtistSubscription {
    /**
     * As primary key, topicId must be unique, so two stored records cannot share a topic ID.
     */
    @PrimaryKey
    private String topicId;

    private String artistName;
    private boolean subscribed;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows.
     */
    public RealmArtistSubscription() {
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public boolean isSubscribed() {
        return subscribed;
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
