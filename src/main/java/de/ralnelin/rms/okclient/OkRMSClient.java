/*
 * Fetches URLs with OkHttp, either fire-and-forget or blocking for the body text, and loads images
 * into views with Picasso. Every request is built by createRequest, which subclasses can override.
 */
package de.ralnelin.rms.okclient;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.ralnelin.android.logger.Log;
import de.ralnelin.rms.RMSClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkRMSClient implements RMSClient {

    private static final String TAG = "OkRMSClient";
    private final OkHttpClient client;

    public OkRMSClient() {
        this.client = new OkHttpClient.Builder().build();
    }

    public OkRMSClient(OkHttpClient client) {
        this.client = client;
    }

    protected Request createRequest(String url) {
        return new Request.Builder().url(url).build();
    }

    public void getAsync(String url) {
        Request request = createRequest(url);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is only closed, which releases its connection; its content is
                // discarded.
                response.close();
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives. Returns null when there is no body;
     * otherwise it reads the whole body into a string.
     */
    public String get(String url) throws IOException {
        Request request = createRequest(url);
        final ResponseBody body = client.newCall(request).execute().body();
        if (body == null) {return null;}
        final String s = body.string();
        body.close();
        return s;
    }

    public void loadImage(String url, final ImageView imageView) {
        // A null view makes the call a no-op, as in cancelLoadingImage.
        if (imageView==null) {
            return;
        }
        // fit() waits for the view's size and scales the image to it; centerInside keeps the
        // aspect ratio so that the whole image shows.
        Picasso.with(imageView.getContext())
                .load(url).fit().centerInside().into(imageView);
    }

    public void cancelLoadingImage(ImageView imageView) {
        if (imageView==null) {return;}
        Picasso.with(imageView.getContext()).cancelRequest(imageView);
    }
}
