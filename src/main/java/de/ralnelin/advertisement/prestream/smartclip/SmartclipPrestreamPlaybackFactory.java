/*
 * Provides the "smartclip" prestream type. isSupportedType matches the type string, and create
 * builds a SmartClipPrestreamPlayback, attaches the data and validates it before returning it.
 * createDebugAdvertisementData builds sample data whose single id is a test ad URL.
 */
package de.ralnelin.advertisement.prestream.smartclip;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.AdvertisementData;
import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.prestream.PrestreamPlayback;
import de.ralnelin.advertisement.prestream.PrestreamPlaybackFactory;
import de.ralnelin.android.logger.Log;

import java.io.IOException;
import java.util.ArrayList;

public class SmartclipPrestreamPlaybackFactory implements PrestreamPlaybackFactory {
    private static final String TAG = "SmartclipFactory";

    /**
     * smartclip prestream type.
     */
    public static final String PRESTREAM_TYPE_SMART_CLIP = "smartclip";

    @Override
    public boolean isSupportedType(String type) {
        // Calling equals on the constant keeps a null type from throwing; the match is
        // case-sensitive, so "SmartClip" is not supported.
        return PRESTREAM_TYPE_SMART_CLIP.equals(type);
    }

    @Override
    public PrestreamPlayback create(FragmentActivity fragmentActivity, IAdvertisementData advertisementData) throws IOException {
        Log.d(TAG, "CREATING SMARTCLIP PRESTREAM AD");
        final SmartClipPrestreamPlayback prestreamPlayback = new SmartClipPrestreamPlayback(fragmentActivity);
        prestreamPlayback.setAdvertisementData(advertisementData);
        // Validation runs after the data has been set, and any IOException it throws propagates to
        // the caller with no playback returned.
        prestreamPlayback.validateAdvertisementData();
        return prestreamPlayback;
    }

    @Override
    public IAdvertisementData createDebugAdvertisementData() {
        final AdvertisementData data = new AdvertisementData();
        data.setName(PRESTREAM_TYPE_SMART_CLIP);

        final ArrayList<String> adConfiguration = new ArrayList<>();
        // This single entry becomes the id that SmartClipPrestreamPlayback reads as the first id
        // and passes to the view as the preroll.
        adConfiguration.add("https://des.smartclip.net/ads?t=de&p=9372&pl=testa&test=ms_vast2_nofc&sz=400x320&rnd=[random]");

        data.setIds(adConfiguration);
        return data;
    }
}
