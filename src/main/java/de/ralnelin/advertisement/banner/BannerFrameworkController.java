package de.ralnelin.advertisement.banner;

import android.content.Context;

import de.ralnelin.android.logger.Log;

/**
 * This class is used to get the current instance of IBannerFrameworkController.
 * Initially, a default implementation is used which prints error messages. It must be replaced by a
 * concrete framework implementation using
 * {@link #setInstance(IBannerFrameworkController)}.
 */
public class BannerFrameworkController {
    static final String TAG = "BannerController";
    static final String[] DEFAULT_TEST_DEVICES = new String[0];
    /**
     * Placeholder controller used until setInstance is called. Its load methods only log, so no
     * request callback is ever invoked, and a BannerLoader started before setInstance stays
     * unfinished unless it is canceled.
     */
    static IBannerFrameworkController instance = new IBannerFrameworkController() {
        @Override
        public void loadFallbackBanner(Context context, IBannerRequestController bannerRequest) {
            Log.e(TAG, "Not implemented: loadFallbackBanner");
        }

        @Override
        public void loadBanner(Context context, String categoryKey, IBannerRequestController bannerRequestController) {
            Log.e(TAG, "Not implemented: loadBanner");
        }

        @Override
        public String[] getTestDevices(Context applicationContext) {
            // Shared empty array, so no test devices are registered by default.
            return DEFAULT_TEST_DEVICES;
        }

        @Override
        public void notifyBannerShown() {
            Log.e(TAG, "Not implemented: notifyBannerShown");
        }

        @Override
        public void openUrl(Context context, String url) {
            Log.e(TAG, "Not implemented: openUrl");

        }
    };

    public static IBannerFrameworkController getInstance() {
        return instance;
    }

    /**
     * Affects every later getInstance call, including a fallback requested by a loader that
     * started on the previous controller.
     */
    public static void setInstance(IBannerFrameworkController instance) {
        BannerFrameworkController.instance = instance;
    }
}
