/*
 * Forwards resume, pause and destroy events to Google Mobile Ads banner views by calling the
 * matching method on a PublisherAdView or AdView. Any other view type, and null, is ignored. Both
 * banner implementations register the one shared instance with their controller.
 */
package de.ralnelin.advertisement.banner.impl.gms;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import de.ralnelin.advertisement.banner.IBannerLifecycleHandler;
import de.ralnelin.android.logger.Log;

public class GmsBannerLifecycleHandler implements IBannerLifecycleHandler {
    private static final String TAG = "GmsBannerLifecycleHandler";
    private static IBannerLifecycleHandler instance;

    /**
     * Lazily creates the shared instance on the first call, and later calls return that same
     * object.
     */
    public static IBannerLifecycleHandler getInstance () {
        if (instance == null) {
            instance = new GmsBannerLifecycleHandler();
        }
        return instance;
    }

    @Override
    public void onResume(View view) {
        // Null views and views of other types are skipped, so the controller may pass any banner
        // view.
        if (view != null) {
            if (view instanceof PublisherAdView) {
                Log.i(TAG, "RESUMING PUBLISHER AD VIEW");
                ((PublisherAdView)view).resume();

            } else if (view instanceof AdView) {
                Log.i(TAG, "RESUMING AD VIEW");
                ((AdView)view).resume();
            }
        }
    }

    @Override
    public void onPause(View view) {
        if (view != null) {
            if (view instanceof PublisherAdView) {
                Log.i(TAG, "PAUSING PUBLISHER AD VIEW");
                ((PublisherAdView)view).pause();

            } else if (view instanceof AdView) {
                Log.i(TAG, "PAUSING AD VIEW");
                ((AdView)view).pause();
            }
        }
    }

    @Override
    public void onDestroy(View view) {
        if (view != null) {
            // PublisherAdView is tested before AdView, and all three callbacks use the same order.
            if (view instanceof PublisherAdView) {
                Log.i(TAG, "DESTROYING PUBLISHER AD VIEW");
                ((PublisherAdView)view).destroy();

            } else if (view instanceof AdView) {
                Log.i(TAG, "DESTROYING AD VIEW");
                ((AdView)view).destroy();
            }
        }
    }
}
