/*
 * Loads channels over HTTP as a map of key to FirebaseChannel, from the path given at
 * construction, and converts the visible ones into a list of Channel. adaptHttpData both returns
 * the list and pushes it to the registered ChannelsControllerClient instances itself. Entries that
 * fail to convert are logged and dropped, so one bad record does not block the rest. Output order
 * is the map's iteration order, since no sort is applied.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.controller.ChannelsControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseChannel;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Retrieves the visible channels from the firebase HTTP interface
 * and pushes them to all registered clients.
 */
public class HttpChannelsController
        extends BaseFirebaseHttpDataProvidingController<Map<String, FirebaseChannel>, ChannelsControllerClient, List<Channel>>
        implements ChannelsController {

    private static final String TAG = "HttpChannelsController";

    /**
     * Fixed at construction and handed to the base class through getFirebasePath.
     */
    private String firebasePath;

    public HttpChannelsController(Application application, OkHttpClient httpClient, Gson gson, String firebasePath) {
        super(application, httpClient, gson);
        this.firebasePath = firebasePath;
    }

    @Override
    protected String getFirebasePath() {
        return this.firebasePath;
    }

    @Override
    protected List<Channel> adaptHttpData(Map<String, FirebaseChannel> firebaseData) {

        List<Channel> channels = new ArrayList<>();

        Iterator<Map.Entry<String, FirebaseChannel>> iterator = firebaseData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FirebaseChannel> pair = iterator.next();
            // The try covers both the visibility check and the conversion, so an exception from
            // either skips only the current entry. For example, entries x (visible), y (hidden)
            // and z (visible but failing to convert) yield a list with just x, and z is logged.
            try {
                FirebaseChannel firebaseChannel = pair.getValue();
                if (firebaseChannel.isVisible()) {
                    channels.add(FirebaseConverters.convertFirebaseChannel(pair.getKey(), firebaseChannel));
                }
            } catch (Exception e) {
                // channels that fail to convert are skipped
                Log.w(TAG, "Skipping channel " + pair.getKey(), e);
            }
        }
        // Clients are notified inside the adapter, before the list is returned, so they see the
        // same list instance the caller gets back.
        pushDataToClients(channels);
        return channels;
    }

    /**
     * The TypeToken subclass preserves Map<String, FirebaseChannel> through erasure so Gson
     * deserializes typed FirebaseChannel values.
     */
    @Override
    protected Type getFrontendDataType() {
        return new TypeToken<Map<String, FirebaseChannel>>() {
        }.getType();
    }
}
