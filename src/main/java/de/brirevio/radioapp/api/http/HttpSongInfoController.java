/*
 * Loads the song schedule for one Firebase path and keeps only songs that have not ended, keyed by
 * their start timestamps. adaptHttpData converts the parsed map, drops finished entries and
 * records a query window around the current time. It then hands the result to the clients of the
 * base data controller. verifyConnection compares the clock against that window and reports false
 * once it has expired, so the caller can call refreshConnection, which triggers a new request.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.controller.http.BaseFirebaseHttpDataProvidingController;
import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseSongInfo;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.lang.reflect.Type;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpSongInfoController extends BaseFirebaseHttpDataProvidingController<Map<String, FirebaseSongInfo>,
        SongInfoControllerClient,
        Map<Long, SongInfo>>
        implements SongInfoController {
    private final static String TAG = "HttpSongInfoController";
    private final String firebasePath;
    private final String firebaseStorageRootPath;
    /**
     * The three query fields stay zero until adaptHttpData has run once. verifyConnection treats a
     * zero expiry as "nothing to check yet".
     */
    private long queryStart = 0;
    private long queryEnd = 0L;
    private long queryExpire = 0;

    public HttpSongInfoController(Application application, OkHttpClient client, Gson gson, String firebasePath, String firebaseStorageRootPath) {
        super(application, client, gson);
        this.firebasePath = firebasePath;
        this.firebaseStorageRootPath = firebaseStorageRootPath;
        // Throws only when neither path is filled. One filled path is enough to pass.
        if (!StringUtils.isFilled(firebasePath) && !StringUtils.isFilled(firebaseStorageRootPath)) {
            throw new IllegalArgumentException("firebasePath and firebaseStorageRootPath must not be empty");
        }
        Log.i(TAG, "HttpSongInfoController construct for firebasePath = " + firebasePath);
    }

    @Override
    protected String getFirebasePath() {
        return firebasePath;
    }

    @Override
    protected Type getFrontendDataType() {
        return new TypeToken<Map<String, FirebaseSongInfo>>() {
        }.getType();
    }

    @Override
    protected Map<Long, SongInfo> constructInitialFrontendData() {
        // Gson's LinkedTreeMap keeps insertion order, so entries keep the order in which they were
        // added.
        return new LinkedTreeMap<>();
    }

    @Override
    protected Map<Long, SongInfo> adaptHttpData(Map<String, FirebaseSongInfo> providedData) {
        Map<Long, SongInfo> songInfos = constructInitialFrontendData();
        for (Map.Entry<String, FirebaseSongInfo> entry : providedData.entrySet()) {
            try {
                FirebaseSongInfo firebaseSongInfo = entry.getValue();
                SongInfo songInfo = FirebaseConverters.convertFirebaseSongInfo(entry.getKey(), firebaseSongInfo, firebaseStorageRootPath);
                // Keys must be numeric timestamps. A non-numeric key throws NumberFormatException,
                // and the catch below drops that entry.
                Long songInfoTimestamp = Long.parseLong(entry.getKey());
                if(isNowOrInFuture(songInfo)) {
                    songInfos.put(songInfoTimestamp, songInfo);
                }
            } catch (Exception e) {
                // entries that cannot be converted are skipped
            }
        }

        final long now = getTimeInMillis();
        // Adds 0 to 30,000 ms to the expiry, so controllers that load data at the same moment do
        // not all expire together.
        final double randomOverlap = Math.random() * 30_000;
        queryStart = now - convertToMillis(10);
        // Example at now = 0: queryStart is -600,000, queryExpire falls between 300,000 and
        // 330,000, and queryEnd is 600,000. The expiry always comes before the end.
        queryExpire = now + convertToMillis(5) + (long) randomOverlap;
        queryEnd = now + convertToMillis(10);
        // Filters again with a fresh clock reading, because songs can end while the map is being
        // built.
        Map<Long, SongInfo> resultSongInfoEntries = filterCurrentOrFutureEntries(songInfos);
        pushDataToClients(resultSongInfoEntries);
        return resultSongInfoEntries;
    }

    protected Map<Long, SongInfo> filterCurrentOrFutureEntries(Map<Long, SongInfo> songInfos) {
        Map<Long, SongInfo> results = constructInitialFrontendData();
        for (Long timestamp : songInfos.keySet()) {
            SongInfo songInfo = songInfos.get(timestamp);
            if(isNowOrInFuture(songInfo)) {
                results.put(timestamp, songInfo);
            }
        }
        return results;
    }

    private boolean isNowOrInFuture(SongInfo songInfo) {
        // Strictly greater, so a song ending exactly now is dropped.
        return songInfo.getEndTimeMillis() > getTimeInMillis();
    }

    private long convertToMillis(int i) {
        // Example: 10 gives 10 * 60 * 1000 = 600,000 ms.
        return i * 60 * 1000;
    }

    private long getTimeInMillis() {
        return new GregorianCalendar().getTimeInMillis();
    }

    @Override
    public boolean verifyConnection() {
        // Returns true without checking while no data has arrived yet or a request is still
        // running.
        if (this.queryExpire > 0 && !getPerformingRequest()) {

            long now = getTimeInMillis();
            boolean isExpired = this.queryExpire < now;
            // Now before queryStart can only happen when the clock went backwards since the last
            // load.
            boolean isInFuture = queryStart > now;
            boolean isEnded = queryEnd < now;

            boolean mustReconnect = isExpired || isInFuture || isEnded;

            if (mustReconnect) {
                Log.i(TAG, firebasePath + ": verifyConnection queryExpire = " + getScheduleTimeDisplay(this.queryExpire) +
                        " / queryStart = " + getScheduleTimeDisplay(queryStart) +
                        " / queryEnd = " + getScheduleTimeDisplay(queryEnd));
                Log.i(TAG, "mustReconnect: isExpired = " + isExpired + " / isInFuture = " + isInFuture + " / " + isEnded);
            }

            // True means the data is still valid. False asks the caller to reconnect.
            return !mustReconnect;
        }
        return true;
    }

    @Override
    public void refreshConnection() {
        // Starts a new request in the base class. Its data comes back through adaptHttpData, which
        // resets the query window.
        this.performRequest();
    }

    private String getScheduleTimeDisplay(long dateTime) {
        return DateFormatUtils.convertMilliesToString(dateTime, "yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
    }
}
