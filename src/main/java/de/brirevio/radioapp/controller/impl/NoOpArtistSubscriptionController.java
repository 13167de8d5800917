/*
 * Artist subscription controller for builds without the feature: it reports the feature
 * unavailable, stores nothing, and returns null for single lookups and a new empty list for
 * loadAll. Save and lookup calls log an error, while deletes, disable and client registration do
 * nothing silently.
 */
package de.brirevio.radioapp.controller.impl;

import android.util.Log;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.ArtistSubscriptionControllerClient;
import de.brirevio.radioapp.domain.model.IArtistSubscription;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class NoOpArtistSubscriptionController implements ArtistSubscriptionController {

    private static final String TAG = "NoOpArtSubscriptionCtl";

    @Override
    public void saveOrUpdate(SongInfo songInfo) {
        // not implemented
        Log.e(TAG, "saveOrUpdate: Not Available");
    }

    @Override
    public void saveOrUpdate(IArtistSubscription artistSubscription) {
        // not implemented
        Log.e(TAG, "saveOrUpdate: Not Available");
    }

    @Override
    public void saveOrUpdate(String appartistName, String channelKey, boolean notificationEnabled, boolean favorite) {
        // not implemented
        Log.e(TAG, "saveOrUpdate: Not Available");
    }

    @Override
    public IArtistSubscription getSubscription(String appartistName) {
        // not implemented
        Log.e(TAG, "getSubscription: Not Available");
        // Callers must handle null, since no subscription is ever found.
        return null;
    }

    @Override
    public List<IArtistSubscription> loadAll() {
        // not implemented
        Log.e(TAG, "getSubscription: Not Available");
        // A new empty list is returned on each call rather than null, so callers can iterate
        // without a check.
        return new ArrayList<>();
    }

    @Override
    public void delete(IArtistSubscription artistSubscription) {
        // not implemented
    }

    @Override
    public void deleteAll() {
        // not implemented
    }

    @Override
    public void disableAll() {
        // not implemented
    }

    @Override
    public boolean isFeatureAvailable() {
        // not implemented
        return false;
    }

    @Override
    public void registerClient(ArtistSubscriptionControllerClient controllerClient) {
        // not implemented
    }

    @Override
    public void unregisterClient(ArtistSubscriptionControllerClient controllerClient) {
        // not implemented
    }

}
