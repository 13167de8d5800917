package de.ralnelin.advertisement.banner;

import android.content.Context;

public interface IBannerFrameworkController {
    /**
     * DFP test ad unit id for banners.
     */
    public static final String DFP_BANNER_TEST_ID = "/6499/example/banner";

    /**
     * Define which test devices are allowed to access DFP Test-Ads.
     * @param context The application context.
     */
    public String[] getTestDevices(Context context);


    /**
     * Called when a banner has been shown, used for capping.
     */
    public void notifyBannerShown();

    /**
     * Opens the url in the given context; the default controller only logs.
     */
    public void openUrl(Context context, String url);

    /**
     * BannerLoader calls this after its first onAdFailedToLoad. Results go back to the same
     * request controller, which is now in fallback mode.
     */
    public void loadFallbackBanner(Context context, IBannerRequestController bannerRequestController);

    /**
     * Starts a banner request for the category; results arrive through the given controller's
     * callbacks.
     */
    public void loadBanner(Context context, String categoryKey, IBannerRequestController bannerRequestController);
}
