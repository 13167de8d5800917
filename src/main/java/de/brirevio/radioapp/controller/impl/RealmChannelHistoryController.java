/*
 * Keeps an in-memory ChannelHistory whose size comes from the channel_history_size resource, and
 * copies it to and from Realm on demand. store converts the current id list into a
 * RealmChannelHistory holding a RealmList of RealmChannelId. restore reads the first stored record
 * into a fresh ChannelHistory and replaces the field.
 */
package de.brirevio.radioapp.controller.impl;

import android.app.Application;
import android.util.Log;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.ChannelHistoryController;
import de.brirevio.radioapp.domain.model.ChannelHistory;
import de.brirevio.radioapp.domain.realm.RealmChannelHistory;
import de.brirevio.radioapp.domain.realm.RealmChannelId;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RealmChannelHistoryController implements ChannelHistoryController {
    private static final String TAG = "ChannelHistoryCntl";

    private final Application application;

    private ChannelHistory channelHistory;

    public RealmChannelHistoryController(final Application application) {
        this.application = application;

        // Until restore runs, the history starts empty with the configured capacity.
        this.channelHistory = new ChannelHistory(application.getResources().getInteger(R.integer.channel_history_size));
    }

    @Override
    public ChannelHistory getChannelHistory() {
        return this.channelHistory;
    }

    @Override
    public void store() {
        Log.i(TAG, "Store channel history to realm");
        final RealmChannelHistory realmChannelHistory = new RealmChannelHistory();

        final List<String> localHistory = channelHistory.getChannelIdHistory();
        // A new list keeps the stored entries in the same order as the current history.
        realmChannelHistory.setChannelHistory(new RealmList<RealmChannelId>());

        for (final String channelId : localHistory) {
            final RealmChannelId realmChannelId = new RealmChannelId();
            realmChannelId.setChannelId(channelId);

            realmChannelHistory.getChannelHistory().add(realmChannelId);
        }

        final Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(realmChannelHistory);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void restore() {
        Log.i(TAG, "Restore channel history from realm");

        final ChannelHistory localHistory = new ChannelHistory(application.getResources().getInteger(R.integer.channel_history_size));

        final Realm realm = Realm.getDefaultInstance();
        // Only the first stored record is read back.
        final RealmChannelHistory realmHistory = realm.where(RealmChannelHistory.class).findFirst();

        final List<String> channelIdHistory = new ArrayList<>();

        // A missing record or list still initialises the history, just with no ids.
        if (realmHistory == null || realmHistory.getChannelHistory() == null) {
            Log.w(TAG, "Nothing to restore");
        } else {
            for (final RealmChannelId realmChannelId : realmHistory.getChannelHistory()) {
                channelIdHistory.add(realmChannelId.getChannelId());
            }
        }

        // The ids were copied into plain strings, so closing here leaves them usable.
        realm.close();
        localHistory.init(channelIdHistory);

        // The field is replaced, so objects returned earlier by getChannelHistory do not see
        // restored ids.
        channelHistory = localHistory;
    }
}
