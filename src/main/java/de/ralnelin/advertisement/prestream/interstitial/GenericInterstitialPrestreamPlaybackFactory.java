/*
 * Builds interstitial-backed prestream playbacks for a configurable list of ad type names. Every
 * playback created here gets the one shared PrestreamInterstitialController, and no debug ad can
 * be produced for these types.
 */
package de.ralnelin.advertisement.prestream.interstitial;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.prestream.InterstitialDebugException;
import de.ralnelin.advertisement.prestream.PrestreamPlayback;
import de.ralnelin.advertisement.prestream.PrestreamPlaybackFactory;

import java.io.IOException;
import java.util.List;

public class GenericInterstitialPrestreamPlaybackFactory implements PrestreamPlaybackFactory {

    private final PrestreamInterstitialController prestreamInterstitialController;
    private final List<String> supportedTypes;

    public GenericInterstitialPrestreamPlaybackFactory(PrestreamInterstitialController prestreamInterstitialController, List<String> supportedTypes) {
        this.prestreamInterstitialController = prestreamInterstitialController;
        this.supportedTypes = supportedTypes;
    }

    /**
     * Matches case-insensitively against the configured names, so "Interstitial" matches an entry
     * "interstitial". A null type or a null list yields false, and an empty list matches nothing.
     */
    @Override
    public boolean isSupportedType(String type) {
        if (type == null) {
            return false;
        }
        if (supportedTypes != null) {
            for (int i = 0; i < supportedTypes.size(); i++) {
                if (type.equalsIgnoreCase(supportedTypes.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The ad's name becomes the category handed to the controller for the automatic show.
     */
    @Override
    public PrestreamPlayback create(FragmentActivity activity, IAdvertisementData data) throws IOException {
        return new InterstitialPrestreamPlayback(activity, prestreamInterstitialController, data.getName(), data);
    }

    /**
     * Always throws, so a request for debug data for these types ends in
     * InterstitialDebugException rather than a usable configuration.
     */
    @Override
    public IAdvertisementData createDebugAdvertisementData() throws InterstitialDebugException {
        throw new InterstitialDebugException();
    }
}
