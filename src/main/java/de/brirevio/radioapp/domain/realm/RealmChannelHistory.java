/*
 * A Realm-stored channel history: an ordered list of channel IDs under a primary key that the
 * constructor fixes at 0, so instances share one history row.
 */
package de.brirevio.radioapp.domain.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmChannelHistory extends RealmObject{
    @PrimaryKey
    protected int ID;
    private RealmList<RealmChannelId> channelHistory;


    public RealmChannelHistory(){
        ID = 0;
    }

    public RealmList<RealmChannelId> getChannelHistory() {
        return channelHistory;
    }

    public void setChannelHistory(RealmList<RealmChannelId> channelHistory) {
        this.channelHistory = channelHistory;
    }
}
