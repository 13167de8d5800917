/*
 * Readable and writable topic ID, artist name and subscribed flag of an artist subscription.
 */
package de.brirevio.radioapp.domain.model;

public interface IArtistSubscription {

    String getTopicId();

    String getArtistName();

    void setArtistName(String artistName);

    boolean isSubscribed();

    void setTopicId(String topicId);

    void setSubscribed(boolean subscribed);
}
