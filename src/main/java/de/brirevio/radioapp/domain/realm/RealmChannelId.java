/*
 * Wraps one channel ID string in a Realm object so it can sit in RealmChannelHistory's list.
 */
package de.brirevio.radioapp.domain.realm;

import io.realm.RealmObject;

public class RealmChannelId extends RealmObject{
    String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
