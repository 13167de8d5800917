package de.ralnelin.advertisement.banner;

import android.view.View;

public interface IBannerRequestController {

    /**
     * Is called when the ad implementation is created but not yet requested. The given
     * handler is used to deliver lifecycle events later.
     * @param lifecycleHandler an implementation of {@link IBannerLifecycleHandler}
     */
    void init(IBannerLifecycleHandler lifecycleHandler);

    /**
     * Called when the ad view exists but is not ready yet; BannerLoader ignores it after cancel.
     */
    void onViewCreated(View view);

    /**
     * Delivers the finished view for attaching; BannerLoader then reports FINAL_STATE_LOADED.
     */
    void onViewReady(View view);

    /**
     * Available width in dp, or 0 when it is unknown.
     */
    Integer getMaxWidth();

    /**
     * Null means unbounded.
     */
    Integer getMaxHeight();

    void onNoBannerToDisplay();

    void onAdFailedToLoad();

    void notifyAdSize(Integer width, Integer height, String classname);
}
