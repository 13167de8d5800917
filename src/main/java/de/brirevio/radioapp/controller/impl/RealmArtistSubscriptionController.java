/*
 * Stores artist subscriptions in the default Realm and mirrors each change to the push
 * subscription controller and to registered clients. Every public method that touches storage
 * opens the default Realm, writes inside a transaction and closes the instance before returning.
 * Reads hand back detached copies, so callers can use them after the Realm is closed. Single saves
 * commit first, then update push, then notify clients; delete notifies clients before updating
 * push; deleteAll runs disableAll before removing rows.
 */
package de.brirevio.radioapp.controller.impl;

import android.util.Log;

import de.ralnelin.android.lang.GenericsUtils;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.controller.clientregistry.BaseClientRegistry;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.ArtistSubscriptionControllerClient;
import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.domain.model.IArtistSubscription;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.realm.RealmArtistSubscription;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmArtistSubscriptionController extends BaseClientRegistry<ArtistSubscriptionControllerClient> implements ArtistSubscriptionController {

    private static final String TAG = "ArtistSubscriptionCtl";

    /**
     * Receives one update per saved or deleted topic, or one bulk unsubscribe from disableAll.
     */
    private final PushSubscriptionController pushSubscriptionController;

    /**
     * The constructor reads every entry once just to log its state, topic and artist, so the
     * default Realm must be usable when this object is built.
     */
    public RealmArtistSubscriptionController(final PushSubscriptionController pushSubscriptionController) {
        this.pushSubscriptionController = pushSubscriptionController;

        final List<IArtistSubscription> entries = loadAll();
        Log.i(TAG, "Entries count: " + entries.size());
        for (final IArtistSubscription entry : entries) {
            Log.i(TAG, entry.isSubscribed() + ": " + entry.getTopicId() + " / " + entry.getArtistName());
        }
    }

    @Override
    public boolean isFeatureAvailable() {
        return true;
    }

    @Override
    public void saveOrUpdate(final SongInfo songInfo) throws InvalidArtistOrTopicException {
        // A null ID is rejected even though the ID is not stored; topic and artist are checked
        // later by the four-argument overload.
        if (songInfo == null || songInfo.getID() == null) {
            Log.e(TAG, "saveOrUpdate: Invalid songInfo null argument");
            throw new InvalidArtistOrTopicException();
        }

        // Passing true means unsubscribing from a song info deletes the stored row instead of
        // keeping it with subscribed false.
        saveOrUpdate(songInfo.getTopic(), songInfo.getDisplayArtistSong(), songInfo.isSubscribedToArtist(), true);
    }

    @Override
    public void saveOrUpdate(final IArtistSubscription artistSubscription) throws InvalidArtistOrTopicException {
        if (artistSubscription == null) {
            Log.e(TAG, "saveOrUpdate: Invalid artistSubscription null argument");
            throw new InvalidArtistOrTopicException();
        }

        // Passing false keeps an unsubscribed entry as a row with subscribed false.
        saveOrUpdate(artistSubscription.getTopicId(), artistSubscription.getArtistName(), artistSubscription.isSubscribed(), false);
    }

    @Override
    public void saveOrUpdate(final String topicId, final String artistName, final boolean subscribe, final boolean removeIfUnsubscribed) throws InvalidArtistOrTopicException {
        // Both values must pass StringUtils.isFilled; otherwise nothing is written, pushed or
        // notified.
        if (!StringUtils.isFilled(topicId) || !StringUtils.isFilled(artistName)) {
            Log.e(TAG, "saveOrUpdate: Invalid topic id or artist name");
            throw new InvalidArtistOrTopicException();
        }

        Log.e(TAG, "saveOrUpdate: topicId [" + topicId + "] artistName[" + artistName + "] subscribed[" + subscribe + "]");
        // The detached object is built even on the delete path, because push and clients still
        // receive its topic and flag afterwards.
        final RealmArtistSubscription artistSubscription = new RealmArtistSubscription();
        artistSubscription.setTopicId(topicId);
        artistSubscription.setArtistName(artistName);
        artistSubscription.setSubscribed(subscribe);

        final Realm realm = getRealmInstance();
        realm.beginTransaction();
        // Example: subscribe false with removeIfUnsubscribed true deletes every row with that
        // topic; subscribe false with removeIfUnsubscribed false upserts a row with subscribed
        // false.
        if (!subscribe && removeIfUnsubscribed) {
            realm.where(RealmArtistSubscription.class).equalTo("topicId", topicId).findAll().deleteAllFromRealm();
        } else {
            realm.copyToRealmOrUpdate(artistSubscription);
        }
        realm.commitTransaction();
        realm.close();

        // Push is only updated after the commit succeeded, using the requested flag.
        pushSubscriptionController.updateSubscription(artistSubscription.getTopicId(), artistSubscription.isSubscribed());

        notifyArtistSubscriptionChanged(artistSubscription);
    }

    @Override
    public IArtistSubscription getSubscription(final String topicId) {
        // Invalid input yields null here instead of the exception the save methods throw.
        if (!StringUtils.isFilled(topicId)) {
            Log.e(TAG, "getSubscriptionRealm: Invalid null argument");
            return null;
        }

        final Realm realm = getRealmInstance();

        final RealmArtistSubscription result = realm.where(RealmArtistSubscription.class).equalTo("topicId", topicId).findFirst();
        // The managed result becomes unusable once the Realm is closed, so it is copied first.
        final RealmArtistSubscription resultCopy = ((result != null) ? realm.copyFromRealm(result) : null);
        realm.close();

        return resultCopy;
    }

    @SuppressWarnings("unused")
    protected RealmResults<RealmArtistSubscription> loadAllRealm() {
        final Realm realm = getRealmInstance();
        return realm.where(RealmArtistSubscription.class).findAll().sort("artistName");
    }

    @Override
    public List<IArtistSubscription> loadAll() {
        final Realm realm = getRealmInstance();

        // The detached list is sorted by artist name; unsafeCast bridges the element type, since a
        // list of RealmArtistSubscription is not a List of IArtistSubscription.
        final List result = GenericsUtils.unsafeCast(realm.copyFromRealm(realm.where(RealmArtistSubscription.class).findAll().sort("artistName")));
        realm.close();

        return result;
    }

    @Override
    public void delete(final IArtistSubscription artistSubscription) {
        // Null or an unfilled topic returns silently, with no exception and no notification.
        if (artistSubscription == null || !StringUtils.isFilled(artistSubscription.getTopicId())) {
            return;
        }
        final Realm realm = getRealmInstance();
        realm.beginTransaction();

        realm.where(RealmArtistSubscription.class).equalTo("topicId", artistSubscription.getTopicId()).findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();

        notifyArtistSubscriptionChanged(artistSubscription);
        // Push is always switched off for the topic, whatever the passed subscribed flag says.
        pushSubscriptionController.updateSubscription(artistSubscription.getTopicId(), false);
    }

    @Override
    public void disableAll() {
        final Realm realm = getRealmInstance();
        realm.beginTransaction();

        final List<String> subscribedTopics = new ArrayList<String>();
        final RealmResults<RealmArtistSubscription> resultSubscriptions = realm.where(RealmArtistSubscription.class).findAll();
        for (int x = 0; x < resultSubscriptions.size(); x++) {
            final RealmArtistSubscription artistSubscription = resultSubscriptions.get(x);
            // Changes to managed objects inside the transaction are persisted at commit.
            artistSubscription.setSubscribed(false);

            subscribedTopics.add(artistSubscription.getTopicId());
        }

        realm.commitTransaction();
        realm.close();

        // Clients get one bulk callback instead of one per topic; with an empty store, push
        // receives an empty list.
        notifyRemovedAllArtistSubscription();
        pushSubscriptionController.unsubscribeAll(subscribedTopics);
    }

    @Override
    public void deleteAll() {
        // disableAll runs first so push and clients are told while the rows still exist; the
        // deletion itself sends no further notification.
        disableAll();

        final Realm realm = getRealmInstance();
        realm.beginTransaction();
        realm.where(RealmArtistSubscription.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Benachrichtige alle Controller-Clients über die veraenderten IArtistSubscription
     *
     * @param artistSubscription IArtistSubscription
     */
    private void notifyArtistSubscriptionChanged(final IArtistSubscription artistSubscription) {
        // Clients come from the registry in BaseClientRegistry.
        for (ArtistSubscriptionControllerClient client : getClients()) {
            client.onArtistSubscriptionChanged(artistSubscription);
        }
    }

    /**
     * Benachrichtige alle Controller-Clients über die veraenderten IArtistSubscription Liste
     */
    private void notifyRemovedAllArtistSubscription() {
        for (final ArtistSubscriptionControllerClient client : getClients()) {
            client.onRemovedAllArtistSubscription();
        }
    }

    private Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    /**
     * The registry hooks below are empty, so registering or unregistering clients needs no setup.
     */
    @Override
    protected void onBeforeFirstClientRegistered() {

    }

    @Override
    protected void onRegisterClient(final ArtistSubscriptionControllerClient newClient) {

    }

    @Override
    protected void onAfterFirstClientRegistered() {

    }

    @Override
    protected void onAllClientsUnregistered() {

    }

    @Override
    protected void onUnregisterClient(final ArtistSubscriptionControllerClient removedClient) {

    }
}
