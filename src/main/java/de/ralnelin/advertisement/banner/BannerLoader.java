/*
 * Loads one banner for a category and places it in a host ViewGroup. The constructor stores its
 * inputs and calls load at once, which hands the anonymous IBannerRequestController below to the
 * current BannerFrameworkController instance. The framework reports back through that controller:
 * init supplies the lifecycle handler, onViewReady attaches the view, and onAdFailedToLoad allows
 * one fallback attempt. Each outcome goes through finishLoading, which records the final state and
 * notifies the callbacks. The public onResume, onPause, onDestroy and cancel methods pass
 * lifecycle events to the handler, and the shared isCanceled flag makes later framework callbacks
 * discard their view.
 */
package de.ralnelin.advertisement.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.ralnelin.android.logger.Log;

/**
 * This is the default implementation for {@link IBannerLoader}
 * @see IBannerLoader
 */
public class BannerLoader implements IBannerLoader {
    private static final String TAG = "BannerLoader";
    private final Context context;
    private final String categoryKey;
    private ViewGroup rootView;
    private View adView;
    private IBannerLoader.Callbacks callbacks;
    private IBannerLifecycleHandler bannerLifecycleHandler;

    /**
     * isResumed becomes true once a view is shown, so cancel knows it must pause that view before
     * destroying it.
     */
    private boolean isResumed;
    private boolean isDestroyed;
    private boolean isCanceled;
    private boolean isLoadingFinished;
    /**
     * Set on the first load failure, so the next failure or "no banner" ends loading as failed
     * instead of retrying.
     */
    private boolean fallbackMode;
    /**
     * Stays null until finishLoading records one of the FINAL_STATE_ values.
     */
    Integer finalLoadingState;

    private IBannerRequestController bannerRequestController = new IBannerRequestController() {
        @Override
        public void init(IBannerLifecycleHandler bannerHandler) {
            bannerLifecycleHandler = bannerHandler;
        }

        @Override
        public Integer getMaxWidth() {
            // Converts the host's inner width from pixels to dp. For example, 1080 px with 24 px
            // padding on each side at density 3.0 gives 1032 / 3.0 = 344 dp, and the int cast
            // drops any fraction. The result is 0 when there is no root view or it has not been
            // laid out yet.
            Integer maxWidth = 0;
            if (rootView != null) {
                maxWidth = (int) ((rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight()) / context.getResources().getDisplayMetrics().density);
                if (maxWidth == 0) {
                    Log.w(TAG, "maxWidth is unknown");
                } else {
                    Log.i(TAG, "maxWidth = " + maxWidth + "dp");
                }
            }
            return maxWidth;
        }

        @Override
        public Integer getMaxHeight() {
            return null;
        }

        @Override
        public void notifyAdSize(Integer width, Integer height, String classname) {
            //noop
        }

        @Override
        public void onViewCreated(View view) {
            if (isCanceled) {
                return;
            }

            Log.i(TAG, "onViewCreated");
        }

        @Override
        public void onViewReady(View view) {
            // After a cancel, the arriving view is paused and then destroyed through the handler
            // instead of being shown.
            if (isCanceled) {
                if (bannerLifecycleHandler != null) {
                    bannerLifecycleHandler.onPause(view);
                    bannerLifecycleHandler.onDestroy(view);
                }
                return;
            }

            isResumed = true;
            adView = view;
            ViewGroup hostView = rootView;
            if (hostView != null) {
                // Clears earlier content so that the host holds only the new ad view.
                hostView.removeAllViews();
                hostView.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);

                Log.i(TAG, "onViewReady : ADDING " + adView.getClass().getCanonicalName() + " / View size: " + adView.getWidth() + " x " + adView.getHeight());
                hostView.addView(adView);

            } else {
                Log.e(TAG, "Root view is null");
            }

            finishLoading(FINAL_STATE_LOADED);
        }

        @Override
        public void onNoBannerToDisplay() {
            // In fallback mode the main ad has already failed, so an empty fallback counts as
            // LOADING_FAILED rather than NO_AD.
            if (fallbackMode) {
                finishLoading(FINAL_STATE_LOADING_FAILED);
                Log.e(TAG, "onNoBannerToDisplay in fallback mode - Ad failed to load because main ad failed");
            } else {
                finishLoading(FINAL_STATE_NO_AD);
                Log.i(TAG, "onNoBannerToDisplay - No banner to display");
            }
        }

        @Override
        public void onAdFailedToLoad() {
            ViewGroup viewGroup = rootView;

            // The first failure of a load that is not canceled triggers one fallback request,
            // passing this same request controller so that the fallback's outcome arrives in these
            // callbacks. Any later failure, or a failure after cancel, hides the host and finishes
            // as LOADING_FAILED.
            if (!fallbackMode && !isCanceled) {
                fallbackMode = true;
                Log.e(TAG, "onAdFailedToLoad, try fallback ");
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                //try fallback
                BannerFrameworkController.getInstance().loadFallbackBanner(viewGroup.getContext(), bannerRequestController);
            } else {
                Log.e(TAG, "onAdFailedToLoad in fallbackMode");
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.setVisibility(View.GONE);
                }
                finishLoading(FINAL_STATE_LOADING_FAILED);
            }
        }
    };

    public BannerLoader(Context context, int adCategoryLabel, ViewGroup rootView) {
        this(context, adCategoryLabel, rootView, null);
    }

    /**
     * @param context The context used to display this {@link View}
     * @param categoryKey The key of the ad category this ad belongs to
     * @param rootView The rootview in which the actual view has to be added to
     */
    public BannerLoader(Context context, String categoryKey, ViewGroup rootView) {
        this(context, categoryKey, rootView, null);
    }

    public BannerLoader(Context context, int adCategoryLabel, ViewGroup rootView, IBannerLoader.Callbacks callbacks) {
        // Resolves the string resource id to the category key.
        this(context, context.getString(adCategoryLabel), rootView, callbacks);

    }

    public BannerLoader(Context context, String categoryKey, ViewGroup rootView, IBannerLoader.Callbacks callbacks) {
        this.context = context;
        this.categoryKey = categoryKey;
        this.rootView = rootView;
        this.callbacks = callbacks;
        // Start the loading / displaying of the adview
        load();
    }

    /**
     * Callbacks are notified only while still set, and onDestroy clears them, so nothing is
     * reported after destruction.
     */
    private void finishLoading(@FinalBannerLoadingState int finalState) {
        this.finalLoadingState = finalState;
        setLoadingFinished(true);
        if (callbacks != null) {
            callbacks.onFinishLoading(this, finalState);
        }
    }

    @Override
    public Integer getFinalLoadingState() {
        return finalLoadingState;
    }

    public void onResume() {
        // Nothing is forwarded after cancel or destroy, or before onViewReady has stored a view.
        if (isCanceled) return;

        if (bannerLifecycleHandler != null && adView != null) {
            bannerLifecycleHandler.onResume(adView);
        }
    }

    public void onPause() {
        if (isCanceled) return;

        if (bannerLifecycleHandler != null && adView != null) {
            bannerLifecycleHandler.onPause(adView);
        }
    }

    public void onDestroy() {
        // Local copies are kept because the fields are cleared further down.
        final IBannerLifecycleHandler bannerLifecycleHandler = this.bannerLifecycleHandler;
        final View adView = this.adView;

        // The isDestroyed guard limits the handler's onDestroy to one call, even when onDestroy
        // runs again or is reached from cancel.
        if (adView != null && bannerLifecycleHandler != null && !isDestroyed) {
            bannerLifecycleHandler.onDestroy(adView);
        }

        isDestroyed = true;
        // Marking the loader as canceled makes framework callbacks that arrive late discard their
        // view instead of attaching it to a released host.
        isCanceled = true;
        callbacks = null;
        rootView  = null;
        this.adView = null;
    }

    /*
     * Checks the required inputs and asks the current framework controller to load the banner
     * for the category.
     */
    private void load() {
        // Each missing input only logs and returns, so the framework is never asked and no final
        // state is recorded.
        if (isCanceled) {
            Log.i(TAG, "load banner canceled");
            return;
        }

        if (context == null) {
            Log.e(TAG, "Error: context is null");
            return;
        }

        if (categoryKey == null) {
            Log.e(TAG, "Error: categoryKey is null");
            return;
        }

        if (rootView == null) {
            Log.e(TAG, "Error: rootView is null");
            return;
        }

        Log.i(TAG, "Loading Banner for Ad Category: " + categoryKey);
        BannerFrameworkController.getInstance().loadBanner(context, categoryKey, bannerRequestController);
    }

    /**
     * Cancels any further loading and rendering steps of the adview managed by this object.
     */
    public void cancel() {
        // Repeated calls return at once, so the pause, destroy and CANCELED steps run only once.
        if (isCanceled) return;
        Log.i(TAG, "cancel()");

        isCanceled = true;

        if (adView != null) {
            // A view that is already showing is paused before it is destroyed, keeping the same
            // pause-then-destroy order as the canceled path in onViewReady.
            if (isResumed && bannerLifecycleHandler != null) {
                bannerLifecycleHandler.onPause(adView);
            }
            onDestroy();
        }

        // When a view existed, onDestroy has already cleared callbacks, so in that case this only
        // records CANCELED.
        finishLoading(FINAL_STATE_CANCELED);
    }

    @Override
    public boolean isLoadingFinished()
    {
        return isLoadingFinished;
    }

    public void setLoadingFinished(boolean isLoadingFinished)
    {
        this.isLoadingFinished = isLoadingFinished;
    }

    @Override
    public boolean isDestroyed()
    {
        return isDestroyed;
    }
}
