/*
 * Turns the ad configuration kept at a configurable firebase path into a
 * DefaultAdvertisementConfigurationContainer. The constructor hands the application, OkHttp client
 * and Gson to the base controller and keeps only the path. getFirebasePath and getFrontendDataType
 * tell the base what to read and as which type, and adaptHttpData turns the String that was read
 * into the container.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;

import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer;
import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.AdvertisementDataControllerClient;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

/**
 * Reads the ad configuration from the firebase HTTP interface: the path holds the whole configuration as one JSON
 * string, parsed as FirebaseAdvertisementDataController does. A string that fails to parse pushes null.
 */
public class HttpAdvertisementDataController
        extends BaseFirebaseHttpDataProvidingController<String, AdvertisementDataControllerClient, DefaultAdvertisementConfigurationContainer>
        implements AdvertisementDataController {

    private static final String TAG = "HttpAdvertDataCont";

    /**
     * Set once at construction and returned unchanged by getFirebasePath.
     */
    private final String firebasePath;

    public HttpAdvertisementDataController(Application application, OkHttpClient httpClient, Gson gson, String firebasePath) {
        super(application, httpClient, gson);
        this.firebasePath = firebasePath;
    }

    @Override
    protected String getFirebasePath() {
        return firebasePath;
    }

    @Override
    protected Type getFrontendDataType() {
        // String matches the first type argument, so the value arrives as raw JSON text for
        // adaptHttpData to parse.
        return String.class;
    }

    @Override
    protected DefaultAdvertisementConfigurationContainer adaptHttpData(String adsJsonString) {
        // Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON, so catching
        // RuntimeException covers that and any other unchecked parse error.
        try {
            return new Gson().fromJson(adsJsonString, DefaultAdvertisementConfigurationContainer.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "Failed to parse data", e);
            return null;
        }
    }
}
