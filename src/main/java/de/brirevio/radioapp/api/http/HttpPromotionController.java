/*
 * Loads promotion items from a Firebase HTTP path by filling in the hooks of
 * BaseFirebaseHttpDataProvidingController. It gives the path to request, the Gson type for the
 * JSON (a map from key to FirebasePromotionItem), the conversion of that map into a list of
 * NewsAndPromotionItem, and an empty list as initial data. It also implements PromotionController,
 * with PromotionControllerClient as the client type, so news controllers can register to receive
 * the converted promotions.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.PromotionControllerClient;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.firebase.FirebasePromotionItem;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpPromotionController extends BaseFirebaseHttpDataProvidingController<Map<String, FirebasePromotionItem>,
        PromotionControllerClient,
        List<NewsAndPromotionItem>>
        implements PromotionController {
    private final static String TAG = "HttpPromotionController";
    /**
     * Supplied by the caller and returned unchanged by getFirebasePath.
     */
    private String firebasePath;

    public HttpPromotionController(Application application, OkHttpClient client, Gson gson, String firebasePath) {
        super(application, client, gson);
        this.firebasePath = firebasePath;
    }

    @Override
    protected String getFirebasePath() {
        return firebasePath;
    }

    @Override
    protected List<NewsAndPromotionItem> adaptHttpData(Map<String, FirebasePromotionItem> providedItems) {
        // Each entry's key is passed with its value to the converter. An entry whose conversion
        // throws is logged and left out, so the result can be shorter than the map, or empty.
        ArrayList<NewsAndPromotionItem> itemList = new ArrayList<>();
        for (Map.Entry<String, FirebasePromotionItem> entry : providedItems.entrySet()) {
            try {
                FirebasePromotionItem firebasePromotionItem = entry.getValue();
                itemList.add(FirebaseConverters.convertFirebasePromotionsItem(entry.getKey(), firebasePromotionItem));
            } catch (Exception e) {
                Log.e(TAG, "Failed to convert firebase data", e);
            }
        }
        return itemList;
    }

    @Override
    public List<NewsAndPromotionItem> constructInitialFrontendData() {
        return new ArrayList<>();
    }

    @Override
    protected Type getFrontendDataType() {
        // Gson needs this type token to build the generic map, since the type arguments are not
        // available at runtime otherwise.
        return new TypeToken<Map<String, FirebasePromotionItem>>() {
        }.getType();
    }
}
