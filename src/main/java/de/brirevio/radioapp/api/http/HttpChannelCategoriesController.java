/*
 * Loads channel categories over HTTP as a map of key to FirebaseChannelCategory, which the base
 * class deserializes using the type from getFrontendDataType and the path from getFirebasePath.
 * adaptHttpData turns that map into ChannelCategoriesData, keeping only the visible entries.
 * Before any data arrives, constructInitialFrontendData supplies an object that already marks
 * categories as supported by the backend. Category order follows the map's iteration order,
 * because no sort is applied.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelCategoriesControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseChannelCategory;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.ChannelCategoriesData;
import de.brirevio.radioapp.domain.model.ChannelCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Retrieves the visible channel categories from the firebase HTTP interface.
 */
public class HttpChannelCategoriesController
        extends BaseFirebaseHttpDataProvidingController<Map<String, FirebaseChannelCategory>, ChannelCategoriesControllerClient, ChannelCategoriesData>
        implements ChannelCategoriesController {

    /**
     * Set once in the constructor and returned unchanged to the base class on each request.
     */
    private String firebasePath;

    public HttpChannelCategoriesController(Application application, OkHttpClient httpClient, Gson gson, String firebasePath) {
        super(application, httpClient, gson);
        this.firebasePath = firebasePath;
    }

    /**
     * Returns the configured path as given; this class neither validates nor joins it.
     */
    @Override
    protected String getFirebasePath() {
        return this.firebasePath;
    }

    @Override
    public ChannelCategoriesData constructInitialFrontendData() {
        ChannelCategoriesData channelCategoriesData = new ChannelCategoriesData();
        // Flagging support up front lets clients tell category support apart from the case where
        // categories simply haven't loaded yet.
        channelCategoriesData.setBackendSupportChannelCategories(true);
        // Setups without category support must inject
        // NoChannedCategoriesSupportedFrontendController instead of this controller.
        return channelCategoriesData;
    }


    /**
     * Adds nothing beyond the base class; it only re-declares the protected accessor here.
     */
    @Override
    protected ChannelCategoriesData getProvidedData() {
        return super.getProvidedData();
    }

    @Override
    protected ChannelCategoriesData adaptHttpData(Map<String, FirebaseChannelCategory> firebaseData) {
        // A null response yields null rather than an empty category list, so callers must handle
        // both.
        if (firebaseData == null) {
            return null;
        }

        List<ChannelCategory> channelCategories = new ArrayList<>();

        Iterator<Map.Entry<String, FirebaseChannelCategory>> iterator = firebaseData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FirebaseChannelCategory> pair = iterator.next();
            FirebaseChannelCategory firebaseChannelCategory = pair.getValue();
            // Conversion runs without a try/catch, so unlike the channel and menu controllers an
            // exception from an entry aborts the whole adaptation. For example, of entries a
            // (visible), b (hidden) and c (visible), only a and c are converted.
            if (firebaseChannelCategory.isVisible()) {
                // The map key is passed to the converter along with the value, so the key becomes
                // part of the converted ChannelCategory.
                channelCategories.add(FirebaseConverters.convertFirebaseChannelCategory(pair.getKey(), firebaseChannelCategory));
            }
        }

        ChannelCategoriesData channelCategoriesData = new ChannelCategoriesData();
        channelCategoriesData.setChannelCategories(channelCategories);
        return channelCategoriesData;
    }
    /**
     * An anonymous TypeToken subclass keeps the full generic map type despite erasure, so Gson can
     * build FirebaseChannelCategory values instead of untyped maps.
     */
    @Override
    protected Type getFrontendDataType() {
        return new TypeToken<Map<String, FirebaseChannelCategory>>() {}.getType();
    }
}
