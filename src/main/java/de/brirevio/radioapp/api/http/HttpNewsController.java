/*
 * Builds the news list shown to clients by merging promotions that are active right now ahead of
 * news items fetched over HTTP. Subscribing registers this object as a client of the
 * PromotionController, emits the current merged list and then fetches fresh news if the cache is
 * empty or older than a minute. New news arrives through fetchNews, and new promotions through
 * initOrUpdateData. Both replace their own list and call pushNewData, which rebuilds the merged
 * list from the two. The controller unregisters from promotions only when the last subscriber is
 * gone.
 */
package de.brirevio.radioapp.api.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.brirevio.radioapp.PromotionControllerClient;
import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.firebase.FirebaseNewsItem;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.CreationTimeComparator;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.domain.model.PromotionTimespan;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpNewsController implements NewsRxController, PromotionControllerClient {
    private static final String TAG = "HttpNewsController";
    protected OkHttpClient okHttpClient;
    protected PromotionController promotionController;
    private Gson gson;
    private final String newsEndpoint;
    /**
     * BehaviorSubject replays the last merged list to new subscribers. Its first value is the raw,
     * still empty news list.
     */
    private final Subject<List<NewsAndPromotionItem>> subject;
    private List<NewsAndPromotionItem> newsItems = new ArrayList<>();
    /**
     * Replaced wholesale by initOrUpdateData. buildCompleteNewsAndPromitionsList tolerates null
     * here.
     */
    private List<NewsAndPromotionItem> promotionItems = new ArrayList<>();
    private ReentrantLock requestingNewsLock = new ReentrantLock();
    private long lastTimeFetched = 0L;
    /**
     * 60 * 1000 = 60,000 ms, the minimum age of the news cache before a new request.
     */
    private long REFETCH_DELAY = 60 * 1000;

    public HttpNewsController(OkHttpClient okHttpClient, PromotionController promotionController, Gson gson, AppConfig appConfig) {
        this.okHttpClient = okHttpClient;
        this.promotionController = promotionController;
        this.gson = gson;
        newsEndpoint = appConfig.getEndpoints().get("news");
        subject = BehaviorSubject.createDefault(newsItems);
    }

    @Override
    public Flowable<List<NewsAndPromotionItem>> getNewsItems() {
        // No scheduler is applied, so the subscribe side effects, including the blocking request
        // in fetchNews, run on the thread that subscribes.
        return subject
                .doOnSubscribe(disposable -> onSubscribeClient())
                .doFinally(this::onUnSubscribeClient)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public void initOrUpdateData(List<NewsAndPromotionItem> data) {
        // Only the promotion half changes here. The cached news list is reused, so promotion
        // updates need no new request.
        this.promotionItems = data;
        pushNewData();
    }

    private void onSubscribeClient() throws Exception {
        // Registration comes first so promotion updates can reach this controller. The push then
        // gives the subscriber the merged list before the possibly slow request.
        this.promotionController.registerClient(this);
        pushNewData();
        fetchNews();
    }

    private void onUnSubscribeClient() {
        // Checked in doFinally, after this subscriber has left, so the registration stays while
        // any other subscriber remains.
        if (!subject.hasObservers()) {
            promotionController.unregisterClient(this);
        }
    }

    private void fetchNews() throws Exception {
        // Fetching needs stale or empty news and a free lock. A concurrent subscriber skips the
        // request and relies on the subject's cached value.
        if (shouldRefetchNews() && requestingNewsLock.tryLock()) {
            // release the lock even when the request fails, so later subscriptions can fetch again
            try {
                try (Response response = okHttpClient.newCall(new Request.Builder().url(newsEndpoint).build()).execute()) {
                    if (response.isSuccessful() || response.code() == 304) {
                        // A LinkedHashMap type token keeps the keys in the order of the JSON
                        // response before sorting.
                        Type type = new TypeToken<LinkedHashMap<String, FirebaseNewsItem>>() {
                        }.getType();
                        Map<String, FirebaseNewsItem> providedNews = gson.fromJson(response.body().string(), type);
                        newsItems = convertFirebaseNewsData(providedNews);
                        pushNewData();
                        // Set only after a successful parse, so a failing request leaves the next
                        // subscription free to retry.
                        lastTimeFetched = System.currentTimeMillis();
                    }
                }
            } finally {
                requestingNewsLock.unlock();
            }
        }
    }

    private boolean shouldRefetchNews() {
        // Example: fetched at 1,000,000, now 1,070,000, so 1,000,000 < 1,010,000 and news is
        // refetched. An empty result list always counts as stale.
        return newsItems.isEmpty() || lastTimeFetched < (System.currentTimeMillis() - REFETCH_DELAY);
    }

    private void pushNewData() {
        // Rebuilt on every push so that promotions whose timespan started or ended since the last
        // push are added or removed.
        List<NewsAndPromotionItem> data = preProcessProvidedData(newsItems);
        subject.onNext(data);
    }

    private List<NewsAndPromotionItem> convertFirebaseNewsData(Map<String, FirebaseNewsItem> providedNews) {
        ArrayList<NewsAndPromotionItem> itemList = new ArrayList<>();
        for (Map.Entry<String, FirebaseNewsItem> entry : providedNews.entrySet()) {
            try {
                FirebaseNewsItem firebaseNewsItem = entry.getValue();
                // Hidden items are skipped. Conversion failures are logged and skipped per entry.
                if(firebaseNewsItem.isVisible()) {
                    itemList.add(FirebaseConverters.convertFirebaseNewsItem(entry.getKey(), firebaseNewsItem));
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to convert firebase data", e);
            }
        }
        return itemList;
    }

    protected List<NewsAndPromotionItem> preProcessProvidedData(final List<NewsAndPromotionItem> newsItems) {
        // Collections.sort reorders the passed list in place, which here is the cached newsItems
        // field itself.
        Collections.sort(newsItems, new CreationTimeComparator(true));
        return buildCompleteNewsAndPromitionsList(newsItems);
    }

    private List<NewsAndPromotionItem> buildCompleteNewsAndPromitionsList(final List<NewsAndPromotionItem> newsItems) {
        List<NewsAndPromotionItem> completeArticleItems = new ArrayList<>();

        // With no promotions, the result is just the sorted news. Promotions, when present, always
        // come before any news item.
        if (promotionItems != null && !promotionItems.isEmpty()) {
            List<NewsAndPromotionItem> sortedPromotionItems = findActivePromotionItems();
            if (sortedPromotionItems != null) {
                completeArticleItems.addAll(sortedPromotionItems);
            }
        }
        if (newsItems != null) {
            completeArticleItems.addAll(newsItems);
        }
        return completeArticleItems;
    }

    /**
     * A promotion counts as active when one of its display timespans has non-null bounds and
     * strictly encloses now. Example: a span from 1,000 to 5,000 matches at now 3,000 but not at
     * 5,000, because the end must be greater than now. Matches are then sorted with the default
     * CreationTimeComparator.
     */
    private List<NewsAndPromotionItem> findActivePromotionItems() {
        // Read once into a local, so a concurrent initOrUpdateData cannot swap the list during the
        // loop.
        List<NewsAndPromotionItem> promotionItems = this.promotionItems;
        List<NewsAndPromotionItem> sortedPromotionItems = new ArrayList<>();
        long now = new GregorianCalendar().getTimeInMillis();
        for (NewsAndPromotionItem promotionItem : promotionItems) {
            if (promotionItem != null) {
                List<PromotionTimespan> displayTimespans = promotionItem.getDisplayTimespans();
                if (displayTimespans != null) {
                    for (PromotionTimespan timespan : displayTimespans) {
                        if (timespan != null && timespan.getStart() != null && timespan.getEnd() != null) {
                            if (timespan.getStart() < now && timespan.getEnd() > now) {
                                sortedPromotionItems.add(promotionItem);
                            }
                        }
                    }
                }
            }
        }
        Collections.sort(sortedPromotionItems, new CreationTimeComparator());
        return sortedPromotionItems;
    }
}
