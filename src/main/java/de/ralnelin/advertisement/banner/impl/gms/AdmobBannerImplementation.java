/*
 * Creates an AdMob AdView banner for the banner request controller. It registers the shared
 * lifecycle handler, takes the first configured id as the ad unit id, sizes the view with the
 * first entry from getAdViewSizes, hands the view to the controller and starts loading. Load
 * results come back through the listener, which reports failures, increases capping and passes the
 * loaded view on.
 */
package de.ralnelin.advertisement.banner.impl.gms;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import de.ralnelin.advertisement.adconfig.AdvertisementDataUtil;
import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.banner.BannerFrameworkController;
import de.ralnelin.advertisement.banner.IBannerRequestController;
import de.ralnelin.android.logger.Log;

import java.io.IOException;

public class AdmobBannerImplementation extends AbstractGoogleBannerImplementation {
    private static final String TAG = "AdmobBannerImplementation";
    public boolean cappingNotified;

    @Override
    public void create(Context context, IAdvertisementData advertisementData, final IBannerRequestController bannerRequestController) throws IOException {
        Log.i(TAG, "CREATING BANNER - TYPE ADMOB / AdView");
        bannerRequestController.init(GmsBannerLifecycleHandler.getInstance());

        String admobId = null;
        // Only the first id is used. A null or empty id list stops creation with an IOException
        // before any view is built.
        if (advertisementData.getIds() != null && advertisementData.getIds().size() > 0) {
            admobId = (String) advertisementData.getIds().get(0);

        } else {
            throw new IOException("No banner id given");
        }

        final AdView adView = new AdView(context);
        AdSize[] adSizes = getAdViewSizes(bannerRequestController, advertisementData);
        // An empty size array means no configured size fit the controller's limits, and creation
        // stops here. Otherwise the chosen size is reported to the controller before the view uses
        // it.
        if(adSizes == null || adSizes.length == 0 || adSizes[0] == null){
            throw new IOException("Cannot find a matching advertisementData size");

        } else {
            bannerRequestController.notifyAdSize(adSizes[0].getWidth(), adSizes[0].getHeight(), adSizes[0].toString());
        }

        adView.setAdSize(adSizes[0]);
        adView.setAdUnitId(admobId);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                bannerRequestController.onAdFailedToLoad();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Capping is increased only while isCappingAlreadyNotified reports false, so
                // further loads on the same view only log.
                if (!isCappingAlreadyNotified()) {
                    increaseCappingOnShowingBanner();
                } else {
                    Log.w(TAG, "BANNER UPDATED. CAPPING ALREADY NOTIFIED");
                }
                bannerRequestController.onViewReady(adView);
            }
        });
        // The controller receives the view before loading starts, so it already holds it when a
        // listener callback arrives.
        bannerRequestController.onViewCreated(adView);

        // Load Ad
        AdRequest.Builder adRequestBuilder = createAdRequestBuilder(context, advertisementData);
        adView.loadAd(adRequestBuilder.build());
    }

    /**
     * Creates an AdRequest.Builder with the configured test devices and the custom targeting extras.
     *
     * @return the prepared builder
     */
    public AdRequest.Builder createAdRequestBuilder(Context context, IAdvertisementData advertisementData) {
        // Adds every test device from the framework controller, then attaches the custom targeting
        // bundle from the advertisement data as AdMob network extras.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        String[] testDevices = BannerFrameworkController.getInstance().getTestDevices(context);
        for(String testDevice : testDevices){
            adRequestBuilder.addTestDevice(testDevice);
        }

        // set custom targets
        adRequestBuilder.addNetworkExtras(new AdMobExtras(AdvertisementDataUtil.getCustomTargetingBundle(advertisementData)));

        return adRequestBuilder;
    }

}
