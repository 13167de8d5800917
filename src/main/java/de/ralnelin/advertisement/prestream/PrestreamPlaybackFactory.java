/*
 * Contract for one prestream source: it says which type strings it handles, builds playbacks for
 * them and supplies debug advertisement data.
 */
package de.ralnelin.advertisement.prestream;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;

import java.io.IOException;

public interface PrestreamPlaybackFactory {
    boolean isSupportedType(String prestreamType);
    PrestreamPlayback create(FragmentActivity fragmentActivity, IAdvertisementData advertisementData) throws IOException;

    IAdvertisementData createDebugAdvertisementData() throws InterstitialDebugException;
}
