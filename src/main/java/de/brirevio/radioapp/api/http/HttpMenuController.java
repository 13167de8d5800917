/*
 * Loads menu items over HTTP as a map of key to FirebaseMenuItem, from the path given at
 * construction, and turns the visible ones into a list of MenuItem sorted with OrderComparator.
 * Entries that throw during the visibility check or conversion are logged and skipped. Until data
 * arrives, constructInitialFrontendData supplies an empty list. Unlike HttpChannelsController,
 * adaptHttpData doesn't call pushDataToClients itself; it only returns the sorted list.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.MenuControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseMenuItem;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.OrderComparator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Retrieves the visible menu items from the firebase HTTP interface.
 */
public class HttpMenuController
        extends BaseFirebaseHttpDataProvidingController<Map<String, FirebaseMenuItem>, MenuControllerClient, List<MenuItem>>
        implements MenuController {

    private static final String TAG = "HttpMenuController";

    /**
     * Fixed at construction and returned to the base class on every fetch.
     */
    private String firebasePath;

    public HttpMenuController(Application application, OkHttpClient httpClient, Gson gson, String firebasePath) {
        super(application, httpClient, gson);
        this.firebasePath = firebasePath;
    }

    @Override
    protected String getFirebasePath() {
        return this.firebasePath;
    }

    @Override
    protected List<MenuItem> adaptHttpData(Map<String, FirebaseMenuItem> firebaseData) {
        List<MenuItem> items = new ArrayList<>();
        Iterator<Map.Entry<String, FirebaseMenuItem>> iterator = firebaseData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FirebaseMenuItem> pair = iterator.next();
            // A failing entry is dropped while the rest of the map is still processed; for
            // example, three entries with one throwing produce at most two items.
            try {
                FirebaseMenuItem firebaseMenuItem = pair.getValue();
                if (firebaseMenuItem.isVisible()) {
                    items.add(FirebaseConverters.convertFirebaseMenuItem(pair.getKey(), firebaseMenuItem));
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to convert firebase data", e);
            }
        }
        // Sorted by order, as the Firebase menu controller does.
        Collections.sort(items, new OrderComparator());
        return items;
    }
    @Override
    public List<MenuItem> constructInitialFrontendData() {
        return new ArrayList<>();
    }

    /**
     * TypeToken captures the generic map type so Gson produces FirebaseMenuItem values rather than
     * untyped maps.
     */
    @Override
    protected Type getFrontendDataType() {
        return new TypeToken<Map<String, FirebaseMenuItem>>() {
        }.getType();
    }

}
