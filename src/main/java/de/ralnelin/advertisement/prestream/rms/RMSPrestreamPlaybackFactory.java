/*
 * Creates RMS prestream playbacks for the "rmsi" type, all sharing the loader passed in, and
 * supplies a debug ad configuration of that type.
 */
package de.ralnelin.advertisement.prestream.rms;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.AdvertisementData;
import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.prestream.PrestreamPlayback;
import de.ralnelin.advertisement.prestream.PrestreamPlaybackFactory;
import de.ralnelin.android.logger.Log;
import de.ralnelin.rms.RMSLoader;

import java.io.IOException;
import java.util.ArrayList;

public class RMSPrestreamPlaybackFactory implements PrestreamPlaybackFactory {

    private static final String TAG = "RMSPrestreamPlaybackFac";
    public static final String PRESTREAM_TYPE_RMSI = "rmsi";
    private RMSLoader rmsLoader;

    public RMSPrestreamPlaybackFactory(RMSLoader rmsLoader) {
        this.rmsLoader = rmsLoader;
    }

    /**
     * Exact, case-sensitive match, so "RMSI" and null are not supported.
     */
    @Override
    public boolean isSupportedType(String type) {
        return PRESTREAM_TYPE_RMSI.equals(type);
    }

    @Override
    public PrestreamPlayback create(FragmentActivity activity, IAdvertisementData data) throws IOException {
        Log.d(TAG, "CREATING RMSI PRESTREAM AD");
        RMSPrestreamPlayback playback = new RMSPrestreamPlayback(activity, rmsLoader);
        playback.setAdvertisementData(data);
        playback.validateAdvertisementData();
        return playback;
    }

    @Override
    public IAdvertisementData createDebugAdvertisementData() {
        AdvertisementData data = new AdvertisementData();
        data.setName(PRESTREAM_TYPE_RMSI);

        ArrayList<String> advIds = new ArrayList<>();
        advIds.add("1235");
        data.setIds(advIds);
        return data;
    }
}
