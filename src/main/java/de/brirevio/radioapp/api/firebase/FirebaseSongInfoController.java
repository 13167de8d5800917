/*
 * Keeps a time-windowed, key-sorted map of song info entries in sync with one Firebase Realtime
 * Database path and pushes it to clients. createQuery limits listening to child keys from ten
 * minutes before to ten minutes after now and sets an expiry time. verifyConnection reports false
 * once that expiry or window has passed while connected, and refreshConnection hands off to the
 * base class's resetConnection. The child listener converts each snapshot, keeps only entries
 * whose end time still lies ahead, and pushes the whole map after each change that alters it.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.controller.firebase.BaseFirebaseQueryController;
import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseSongInfo;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseSongInfoController extends BaseFirebaseQueryController<SongInfoControllerClient, Map<Long, SongInfo>> implements SongInfoController {
    private static final String TAG = "FireSongInfoController";
    private final String firebasePath;
    private final String firebaseStorageRootPath;
    private final String[] firebasePaths;

    /**
     * Entries keyed by the numeric child key, so the TreeMap keeps them in ascending key order;
     * addOrUpdate replaces this reference with a freshly filtered map, so an earlier reference
     * stops seeing updates.
     */
    private Map<Long, SongInfo> songinfoMap = new TreeMap<>();

    /**
     * Query window bounds and expiry in epoch milliseconds; all stay 0 until createQuery runs, and
     * verifyConnection reads queryExpire 0 as no query built yet.
     */
    private long queryStart = 0;
    private long queryEnd = 0;
    private long queryExpire = 0;

    FirebaseSongInfoController(Application application, String firebasePath, String firebaseStorageRootPath) {
        super(application);
        this.firebasePath = firebasePath;
        this.firebaseStorageRootPath = firebaseStorageRootPath;

        // Throws only when both values are unfilled; one filled value is enough to pass.
        if (!StringUtils.isFilled(firebasePath) && !StringUtils.isFilled(firebaseStorageRootPath)) {
            throw new IllegalArgumentException("firebasePath and firebaseStorageRootPath must not be empty");
        }

        Log.i(TAG, "FirebaseSongInfoController construct for firebasePath = " + firebasePath);
        // The controller listens on exactly this one path.
        firebasePaths = new String[]{firebasePath.toString()};
    }

    @Override
    public String[] getFirebasePaths() {
        return firebasePaths;
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies() {
        // Interval in milliseconds the base class reads for dispatching data: 500 ms.
        return 500;
    }

    @Override
    protected Map<Long, SongInfo> preProcessProvidedData(Map<Long, SongInfo> dataObject) {
        // Data reaches clients unchanged.
        return dataObject;
    }


    @Override
    public boolean verifyConnection() {
        final long now = getTimeInMillis();
        // Reconnect is needed only when a query exists, the connection is up, and now is past the
        // expiry or outside the query window. Expiry lands 5 to 5.5 minutes after creation and
        // queryEnd 10 minutes after, so expiry normally decides first; queryStart > now only
        // happens if the clock moves backwards.
        boolean mustReconnect = queryExpire > 0
                && isConnectedState()
                && (queryExpire < now
                || (queryStart > now
                || queryEnd < now));
        if (mustReconnect) {
            boolean isExpired = queryExpire < now;
            boolean isInFuture = queryStart > now;
            boolean isEnd =  queryEnd < now;
            Log.i(TAG,  firebasePath + ": verifyConnection queryExpire = " + getScheduleTimeDisplay(queryExpire) +
                    " / queryStart = " + getScheduleTimeDisplay(queryStart) +
                    " / queryEnd = " + getScheduleTimeDisplay(queryEnd));
            Log.i(TAG, "mustReconnect: isExpired = " + isExpired
                    + " / isInFuture = " + isInFuture
            + " / " +  isEnd);
        }
        // True means the current query still holds; false tells the caller to reconnect.
        return !mustReconnect;
    }

    @Override
    public void refreshConnection() {
        Log.i(TAG, "Refresh Firebase Query: " + firebasePath);
        resetConnection();
    }

    @Override
    protected Query createQuery(String path, DatabaseReference reference) {
        // Query 10 minutes back and forward; the query expires after 5 minutes plus up to 30 seconds of jitter
        final long currentTimeInMillis = getTimeInMillis();
        // Example with now = 1,000,000,000,000: queryStart = 999,999,400,000, queryEnd =
        // 1,000,000,600,000, and queryExpire falls in [1,000,000,300,000, 1,000,000,330,000), the
        // random part spreading expiries of controllers created together.
        queryStart = (currentTimeInMillis - convertToMillis(10));
        queryExpire = (currentTimeInMillis + convertToMillis(5)) + (long) (Math.random() * 30 * 1000);
        queryEnd = currentTimeInMillis + convertToMillis(10);

        Log.i(TAG, path + ": createQuery queryExpire = " + getScheduleTimeDisplay(queryExpire) +
                 " / queryStart = " + getScheduleTimeDisplay(queryStart) +
                " / queryEnd = " + getScheduleTimeDisplay(queryEnd));

        // The bounds are passed as strings and compared against child keys, which matches numeric
        // order only while keys have the same digit count as these millisecond bounds.
        return reference.orderByKey().startAt("" + queryStart).endAt("" + queryEnd);
    }

    private String getScheduleTimeDisplay(long timeInMillies) {
        // Used only for log output, with a fixed pattern and German locale.
        return DateFormatUtils.convertMilliesToString(timeInMillies, "yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
    }

    @Override
    protected void addListeners(String path) {
        // Added, changed and moved children all go through addOrUpdate; removals drop the key
        // directly.
        addChildEventListener(path, new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                addOrUpdate(dataSnapshot);
            }

            private void addOrUpdate(DataSnapshot dataSnapshot) {
                try {
                    // Conversion runs before the key is parsed; a failure here or in parseLong is
                    // caught below and the snapshot is skipped without touching the map.
                    FirebaseSongInfo firebaseSongInfo = dataSnapshot.getValue(FirebaseSongInfo.class);
                    SongInfo songInfo = FirebaseConverters.convertFirebaseSongInfo(dataSnapshot.getKey(), firebaseSongInfo, firebaseStorageRootPath);
                    // sort by key
                    Long key = Long.parseLong(dataSnapshot.getKey());

                    // An entry that has already ended is dropped, and a push follows only when an
                    // earlier version of it was held. Each
                    // accepted entry also prunes every ended entry before the push.
                    if (isNowOrInFuture(songInfo)) {
                        // Example at now = 100: an entry ending at 150 is stored, and any held
                        // entry ending at 100 or earlier is pruned by the filter before the push.
                        songinfoMap.put(key, songInfo);
                        songinfoMap = filterCurrentOrFutureEntries(songinfoMap);
                        pushDataToClients(songinfoMap);
                    } else if (songinfoMap.remove(key) != null) {
                        pushDataToClients(songinfoMap);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Failed to parse songinfo", ex);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                addOrUpdate(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                // Removing a key that is not held changes nothing, yet clients are pushed the map
                // either way.
                songinfoMap.remove(Long.parseLong(dataSnapshot.getKey()));
                pushDataToClients(songinfoMap);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                addOrUpdate(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    private long getTimeInMillis() {
        // Epoch milliseconds; the calendar's time zone does not affect this value.
        return new GregorianCalendar().getTimeInMillis();
    }
    private long convertToMillis(int minutes) {
        // int arithmetic: 10 minutes gives 600,000, widened to long on return.
        return (minutes *60*1000);
    }

    @Override
    protected void onDisconnectFirebase() {
        super.onDisconnectFirebase();
        Log.i(TAG, "Disconnect: " + firebasePath);
    }

    @Override
    public Map<Long, SongInfo> constructInitialFrontendData() {
        // A new empty TreeMap, also used as the result container of filterCurrentOrFutureEntries
        // so filtered maps stay key-sorted.
        return new TreeMap<>();
    }


    /**
     * filters out expired song infos.
     * a song info is expired, if the end time of this item is in the past.
     *
     * @param songInfoMap the input map of song infos.
     * @return a map with expired songinfos filtered out.
     */
    protected Map<Long, SongInfo> filterCurrentOrFutureEntries(Map<Long, SongInfo> songInfoMap) {
        // Builds a new map rather than removing from the input while iterating its keys.
        final Map<Long, SongInfo> currentSongInfoMap = constructInitialFrontendData();
        for (Long pos : songInfoMap.keySet()) {
            SongInfo currentSongInfo = songInfoMap.get(pos);
            if (isNowOrInFuture(currentSongInfo)) {
                currentSongInfoMap.put(pos, currentSongInfo);
            }
        }
        return currentSongInfoMap;
    }

    /**
     * Tests if a song info is still current, i.e. the end time of this item is in the future.
     *
     * @param songInfo the SongInfo to test
     * @return true if the songinfo is not expired.
     */
    private boolean isNowOrInFuture(SongInfo songInfo) {
        // Strictly greater: an entry ending exactly now counts as ended.
        return songInfo.getEndTimeMillis() > getTimeInMillis();
    }
}
