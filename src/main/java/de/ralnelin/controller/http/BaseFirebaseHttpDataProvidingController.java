/*
 * Builds the request URL for a realtime-database REST read by joining a base URL from a string
 * resource, a path supplied by the subclass and the ".json" suffix. It also sets the HTTP base
 * class's frontend-data hooks to start with no data and to pass provided data through unchanged,
 * so a subclass only has to supply getFirebasePath.
 */
package de.ralnelin.controller.http;

import android.app.Application;

import com.google.gson.Gson;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import okhttp3.OkHttpClient;

public abstract class BaseFirebaseHttpDataProvidingController<HTTP_DATA, FRONTEND_INTERFACE extends DataProvidingControllerClient<FRONTEND_DATA>, FRONTEND_DATA> extends BaseHttpDataProvidingController<HTTP_DATA, FRONTEND_INTERFACE, FRONTEND_DATA> {

    private final String firebaseDatabaseUrl;

    public BaseFirebaseHttpDataProvidingController(Application application, OkHttpClient okHttpClient, Gson gson) {
        super(application, okHttpClient, gson);

        // The base URL is read once at construction, so a change to the resource takes effect only
        // in controllers built afterwards.
        this.firebaseDatabaseUrl = application.getString(de.brirevio.radioapp.R.string.firebase_database_url);
    }

    @Override
    protected String getUrl() {
        // For example, base "db" and path "news" give "db/news.json"; a path with leading or
        // trailing slashes would be joined as is.
        return firebaseDatabaseUrl + "/" + getFirebasePath() + ".json";
    }

    @Override
    protected FRONTEND_DATA constructInitialFrontendData() {
        return null;
    }

    @Override
    protected FRONTEND_DATA preProcessProvidedData(FRONTEND_DATA frontendData) {
        return frontendData;
    }

    protected abstract String getFirebasePath();
}
