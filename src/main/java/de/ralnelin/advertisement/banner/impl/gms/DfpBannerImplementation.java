/*
 * Creates a PublisherAdView banner for the banner request controller, following the same steps as
 * the AdMob variant. It registers the shared lifecycle handler, uses the first id as the ad unit
 * id, requests the first size from getAdViewSizes, hands the view over and loads a publisher
 * request. The listener forwards failures, increases capping only while it is not yet notified,
 * and passes the loaded view to the controller.
 */
package de.ralnelin.advertisement.banner.impl.gms;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import de.ralnelin.advertisement.adconfig.AdvertisementDataUtil;
import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.banner.BannerFrameworkController;
import de.ralnelin.advertisement.banner.IBannerRequestController;
import de.ralnelin.android.logger.Log;

import java.io.IOException;
import java.util.List;

public class DfpBannerImplementation extends AbstractGoogleBannerImplementation {
    private static final String TAG = "DfpBannerImplementation";

    @Override
    public void create(Context context, IAdvertisementData advertisementData, final IBannerRequestController bannerRequestController) throws IOException {
        Log.i(TAG, "CREATING BANNER - TYPE DFP / PublisherAdView");

        bannerRequestController.init(GmsBannerLifecycleHandler.getInstance());

        List<String> ids = advertisementData.getIds();
        // A null or empty id list stops creation with an IOException before a view is built.
        if (ids == null || ids.size() < 1) {
           throw new IOException("No DFP Ids found");
        }

        final PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(ids.get(0));
        final AdSize[] adSizes = getAdViewSizes(bannerRequestController, advertisementData);

        // An empty size array means no configured size fit the controller's limits. Otherwise the
        // first size is reported to the controller before it is set on the view.
        if(adSizes == null || adSizes.length == 0 || adSizes[0] == null){
            throw new IOException("Cannot find a matching advertisementData size");

        } else {
            bannerRequestController.notifyAdSize(adSizes[0].getWidth(), adSizes[0].getHeight(), adSizes[0].toString());
        }

        // setAdSizes accepts several sizes, but only the first fitting one is passed, which
        // matches the size reported to the controller.
        adView.setAdSizes(adSizes[0]);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                bannerRequestController.onAdFailedToLoad();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Capping is counted only while isCappingAlreadyNotified reports false, so later
                // loads of the same view only log.
                if (!isCappingAlreadyNotified()) {
                    increaseCappingOnShowingBanner();
                } else {
                    Log.w(TAG, "BANNER UPDATED. CAPPING ALREADY NOTIFIED");
                }
                bannerRequestController.onViewReady(adView);
            }
        });

        // The view goes to the controller before loading starts, so the controller already holds
        // it when a callback arrives.
        bannerRequestController.onViewCreated(adView);
        PublisherAdRequest.Builder builder = createPublisherAdRequestBuilder(context, advertisementData);
        adView.loadAd(builder.build());
    }

    /**
     * Creates a PublisherAdRequest.Builder with the configured test devices and the custom targeting extras.
     *
     * @return the prepared builder
     */
    public PublisherAdRequest.Builder createPublisherAdRequestBuilder(Context context, IAdvertisementData advertisementData) {
        // Adds every configured test device, then wraps the custom targeting bundle from the
        // advertisement data in AdMob network extras.
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        String[] testDevices = BannerFrameworkController.getInstance().getTestDevices(context);
        for(String testDevice : testDevices){
            builder.addTestDevice(testDevice);
        }

        // set custom targets
        builder.addNetworkExtras(new AdMobExtras(AdvertisementDataUtil.getCustomTargetingBundle(advertisementData)));

        return builder;
    }
}
