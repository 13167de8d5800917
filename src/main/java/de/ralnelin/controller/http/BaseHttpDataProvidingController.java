package de.ralnelin.controller.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;

import de.ralnelin.controller.dataprovider.BaseLazyDisconnectDataProvidingController;
import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Provides the data of one HTTP GET of getUrl(): Gson reads the JSON body as getFrontendDataType(), adaptHttpData turns
 * it into the clients' data on the handler's thread, and the result is pushed to the clients. The request is made when
 * the first client registers (again after the lazy disconnect) and on performRequest(). A failed request is logged and
 * leaves the data as it was.
 */
public abstract class BaseHttpDataProvidingController<HTTP_DATA, FRONTEND_INTERFACE extends DataProvidingControllerClient<FRONTEND_DATA>, FRONTEND_DATA>
        extends BaseLazyDisconnectDataProvidingController<FRONTEND_INTERFACE, FRONTEND_DATA> {

    private static final String TAG = "BaseHttpDPC";

    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final AtomicBoolean performingRequest = new AtomicBoolean(false);
    private volatile Call call;

    public BaseHttpDataProvidingController(Application application, OkHttpClient okHttpClient, Gson gson) {
        super(application);
        this.okHttpClient = okHttpClient;
        this.gson = gson;
    }

    protected abstract String getUrl();

    /**
     * The type Gson reads the response as (HTTP_DATA, usually from a TypeToken).
     */
    protected abstract Type getFrontendDataType();

    /**
     * Turns the response into the clients' data; its result is pushed to them. Not called when the body is JSON null.
     */
    protected abstract FRONTEND_DATA adaptHttpData(HTTP_DATA httpData);

    /**
     * Plain HTTP needs no Google Play Services.
     */
    @Override
    protected boolean isServicesAvailable() {
        return true;
    }

    @Override
    protected void handleConnect() {
        performRequest();
    }

    @Override
    protected void handleDisconnect() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /**
     * Pushes at once: data comes only once per request.
     */
    @Override
    protected long getDataDispatchHandlerIntervalMillies() {
        return 0;
    }

    /**
     * True from performRequest until its response has been handled.
     */
    protected boolean getPerformingRequest() {
        return performingRequest.get();
    }

    /**
     * Starts the request unless one is running.
     */
    protected void performRequest() {
        if (!performingRequest.compareAndSet(false, true)) {
            return;
        }
        final String url = getUrl();
        call = okHttpClient.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final HTTP_DATA httpData = gson.fromJson(body.charStream(), getFrontendDataType());
                    getHandler().post(() -> {
                        performingRequest.set(false);
                        if (httpData == null) {
                            Log.w(TAG, "No data at " + url);
                        } else {
                            pushDataToClients(adaptHttpData(httpData));
                        }
                    });
                } catch (Exception e) {
                    onRequestFailed(url, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailed(url, e);
            }
        });
    }

    private void onRequestFailed(String url, Exception e) {
        performingRequest.set(false);
        Log.e(TAG, "Request failed: " + url, e);
    }
}
