/*
 * Serves the native news article list as a stream and refreshes it from an HTTP endpoint when
 * clients subscribe. getNativeNewsItems wraps a BehaviorSubject, so each new subscription triggers
 * fetchNews. fetchNews downloads the JSON and parses it with Gson. The result is converted into
 * article items, stored in nativeNewsItems and emitted to every subscriber through pushNewData.
 * The cached list, the fetch timestamp and the lock are shared by all subscriptions, so at most
 * one request runs at a time.
 */
package de.brirevio.radioapp.api.http;

import android.util.Log;

import com.google.gson.Gson;

import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.domain.firebase.FirebaseNativeNewsItem;
import de.brirevio.radioapp.domain.firebase.FirebaseNativeNewsResponse;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpNativeNewsController implements NativeNewsRxController {
    private static final String TAG = "HttpNativeNewsCont";
    protected OkHttpClient okHttpClient;
    private Gson gson;
    private final String nativeNewsEndpoint;
    /**
     * Starts out holding the empty initial list, so a subscriber gets the current list at once
     * (empty before the first successful fetch), followed by each newly fetched list.
     */
    private final Subject<List<NativeNewsArticleItem>> subject;
    private List<NativeNewsArticleItem> nativeNewsItems = new ArrayList<>();
    /**
     * Guards fetchNews with tryLock. A subscription that finds a request already running skips
     * fetching and keeps the cached value.
     */
    private ReentrantLock requestingNewsLock = new ReentrantLock();
    /**
     * Zero means no fetch has succeeded yet, so the age check in shouldRefetchNews passes on the
     * first call.
     */
    private long lastTimeFetched = 0L;
    /**
     * Minimum age of the cached list before another request is made: 60 * 1000 = 60,000 ms, one
     * minute.
     */
    private long REFETCH_DELAY = 60 * 1000;

    public HttpNativeNewsController(OkHttpClient okHttpClient, Gson gson, AppConfig appConfig) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        nativeNewsEndpoint = appConfig.getEndpoints().get("nativeNews");
        subject = BehaviorSubject.createDefault(nativeNewsItems);
    }

    @Override
    public Flowable<List<NativeNewsArticleItem>> getNativeNewsItems() {
        // Subscribing runs onSubscribeClient on an io thread, so the blocking request stays off
        // the main thread, and results are delivered on the main thread. LATEST keeps only the
        // newest list for a slow consumer.
        return subject
                .doOnSubscribe(disposable -> onSubscribeClient())
                .doFinally(this::onUnSubscribeClient)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onSubscribeClient() throws Exception {
        fetchNews();
    }

    private void onUnSubscribeClient() {
    }

    private void fetchNews() throws Exception {
        // Both checks must pass: the data is missing or stale, and no other request holds the
        // lock. tryLock returns immediately instead of waiting.
        if(shouldRefetchNews() && requestingNewsLock.tryLock()) {
            // release the lock even when the request fails, so later subscriptions can fetch again
            try {
                try (Response response = okHttpClient.newCall(new Request.Builder().url(nativeNewsEndpoint).build()).execute()) {
                // A 304 answer is also parsed, and it still updates the list and the timestamp.
                if (response.isSuccessful() || response.code() == 304) {
                    FirebaseNativeNewsResponse firebaseNewsResponse = gson.fromJson(response.body().string(), FirebaseNativeNewsResponse.class);
                    nativeNewsItems = convertFirebaseNativeNewsData(firebaseNewsResponse.getArticles());
                    pushNewData();
                    // The timestamp is set only after a successful parse and push, so a failed
                    // request leaves the data counted as stale.
                    lastTimeFetched = System.currentTimeMillis();
                }
                }
            } finally {
                requestingNewsLock.unlock();
            }
        }
    }

    private boolean shouldRefetchNews() {
        // Example: with a last fetch at 1,000,000 and now at 1,050,000, the check is 1,000,000 <
        // 990,000, false, so there is no refetch unless the list is empty. At 1,070,000 it is
        // 1,000,000 < 1,010,000, which is true.
        return nativeNewsItems.isEmpty() || lastTimeFetched < (System.currentTimeMillis() - REFETCH_DELAY);
    }

    private void pushNewData() {
        subject.onNext(nativeNewsItems);
    }

    /**
     * Each map key is handed to the converter together with its entry. An entry that throws is
     * logged and dropped, so one bad article does not discard the rest.
     */
    private List<NativeNewsArticleItem> convertFirebaseNativeNewsData(Map<String, FirebaseNativeNewsItem> providedNews) {
        ArrayList<NativeNewsArticleItem> itemList = new ArrayList<>();
        for (Map.Entry<String, FirebaseNativeNewsItem> entry : providedNews.entrySet()) {
            try {
                itemList.add(FirebaseConverters.convertFirebaseNativeNewsItem(entry.getKey(), entry.getValue()));
            } catch (Exception e) {
                Log.e(TAG, "Failed to convert firebase data", e);
            }
        }
        return itemList;
    }
}
