/*
 * Manages the bottom banner ad of an activity. It waits for advertisement data from
 * AdvertisementController, then creates a BannerLoader for the current category in the bottom
 * container and shows or hides that container according to the loader's final state. A load is
 * triggered by new data through the registered client, by onResume when the banner is missing or
 * has failed, and by every fragment back-stack change. All of these go through loadBottomAd, whose
 * shared 3-second window in minReloadDelayReferenceTimeMillies throttles them. The host must set
 * the bottom container, pair onResume with onPause, and call destroyView and onDestroy to release
 * the views and the loader.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import de.ralnelin.advertisement.banner.BannerLoader;
import de.ralnelin.advertisement.banner.IBannerLoader;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.AdvertisementControllerClient;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;

import java.util.GregorianCalendar;

import javax.inject.Inject;

public class AdvertisementPresenterImpl extends BaseActivityPresenter
        implements AdvertisementPresenter {

    private static final String TAG = "AdvertisementPresenter";

    @Inject
    AdvertisementController advertisementController;

    private ViewGroup bottomContainer;
    private ViewGroup companionContainer;
    private boolean companionContainerLock;
    private BannerLoader bottomBannerLoader;
    /**
     * Set to true the first time the client sees data with a new timestamp, and never reset. Until
     * then, loadBottomAd returns without loading.
     */
    private boolean advertisementDataInitialized;
    /**
     * Holds the time of the last started or successfully finished load. It starts at 0, so the
     * first load is never throttled.
     */
    private long minReloadDelayReferenceTimeMillies = 0L;

    /**
     * Registered only between onResume and onPause. A reload happens only when the controller's
     * data timestamp differs from the last one this client saw.
     */
    private AdvertisementControllerClient advertisementControllerClient = new AdvertisementControllerClient() {

        // Starts at -1, so any first timestamp other than -1 counts as new.
        private long advertisementDataTimestampMillies = -1L;

        @Override
        public void initOrUpdateData(AdvertisementController advertisementController) {
            if (advertisementController.hasAdvertisementData()) {
                // Example: the client last saw 1000 and the controller now reports 2000, so the
                // data is marked ready, 2000 is stored and a reload starts. A later call that
                // still reports 2000 only logs.
                if (advertisementDataTimestampMillies != advertisementController.getAdvertisementDataTimestampMillies()) {
                    Log.i(TAG, "Advertisement Data arrived. Load banner because new data arrived. Call loadBottomAd");
                    advertisementDataInitialized = true;
                    advertisementDataTimestampMillies = advertisementController.getAdvertisementDataTimestampMillies();
                    loadBottomAd();
                } else {
                    Log.i(TAG, "Advertisement Data arrived. keep banner - data unchanged");
                }
            } else {
                Log.w(TAG, "No Advertisement Data arrived yet. Skip loading banner");
            }
        }
    };

    /**
     * Reloads the banner on every back-stack change, whether a fragment is pushed or popped. The
     * name of the top entry is read only for the log.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener(){
        @Override
        public void onBackStackChanged() {
            int bsCount = getSupportFragmentManager().getBackStackEntryCount();
            String tag = "(empty)";
            if(bsCount > 0) {
                FragmentManager.BackStackEntry bse = getSupportFragmentManager().getBackStackEntryAt(bsCount - 1);
                if(bse != null) {
                    tag = bse.getName();
                }
            }

            Log.i(TAG, "onBackStackChanged: Banner loadBottomAd for [#" + bsCount + ": " + tag + "]");
            loadBottomAd();
        }
    };

    /**
     * Remembered across reloads. loadBottomAd(String) overwrites it even when that load is then
     * skipped, so later no-argument reloads use the newest category.
     */
    private String advertisementCategory = "home";

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Base members are injected first, then this class's advertisementController field.
        super.inject(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void loadDecorationIcon(ImageView imageView) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Starts a load when there is no loader, when its final state is failed, no-ad or canceled, or
     * when it has no final state but is destroyed. A banner that is loaded or still loading is
     * kept.
     */
    @Override
    public void requireBottomAd() {
        boolean requireNewAd;
        if (bottomBannerLoader != null) {
            Integer finalState = bottomBannerLoader.getFinalLoadingState();
            if(finalState != null) {
                switch (finalState) {
                    case IBannerLoader.FINAL_STATE_LOADING_FAILED:
                    case IBannerLoader.FINAL_STATE_NO_AD:
                    case IBannerLoader.FINAL_STATE_CANCELED:
                        requireNewAd = true;
                        break;
                    default:
                        requireNewAd = false;
                        // Don't load - banner already loaded
                        break;
                }
            } else if(bottomBannerLoader.isDestroyed()) {
                requireNewAd = true;
            } else {
                requireNewAd = false;
            }
        } else {
            requireNewAd = true;
        }

        if (requireNewAd) {
            Log.i(TAG, "requireBottomAd: Banner loadBottomAd ");
            loadBottomAd();
        } else {
            Log.i(TAG, "requireBottomAd: Banner ad already loaded");
        }
    }

    @Override
    public void loadBottomAd() {
        loadBottomAd(advertisementCategory);
    }

    @Override
    public void loadBottomAd(String category) {
        advertisementCategory = category;

        Log.i(TAG, "loadBottomAd: " + category + " / advertisementDataInitialized = " + advertisementDataInitialized);

        if (!advertisementDataInitialized) {
            Log.e(TAG, "loadBottomAd: Data did not arrive yet.");
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            if (bottomContainer != null) {

                // Example: with the reference at 10,000 ms, a call at 12,500 ms returns early
                // because only 2,500 ms have passed. A call at 13,000 ms proceeds and moves the
                // reference to 13,000.
                long currentTimeMillies = new GregorianCalendar().getTimeInMillis();

                if (currentTimeMillies - minReloadDelayReferenceTimeMillies < 3000) {
                    Log.w(TAG, "loadBottomAd: SKIPPED. Min Delay of 3 seconds not yet reached (possible support lib bug).");
                    return;
                }
                // The reference is stamped before loading begins, so calls made while a load is
                // running are throttled as well.
                minReloadDelayReferenceTimeMillies = currentTimeMillies;

                // Only one loader is kept at a time: the previous one is canceled before the new
                // one takes the field.
                abortBannerLoader();
                bottomBannerLoader = new BannerLoader(activity, category, bottomContainer, new IBannerLoader.Callbacks() {
                    @Override
                    public void onFinishLoading(IBannerLoader bannerLoader, int state) {
                        // destroyView may have released the container while the load was running.
                        // In that case the result is ignored.
                        if(bottomContainer == null) {
                            return;
                        }

                        switch (state) {
                            case IBannerLoader.FINAL_STATE_LOADED:
                                Log.i(TAG, "BannerLoader BANNER LOADED - SET VISIBLE");
                                bottomContainer.setVisibility(View.VISIBLE);
                                // A successful load restarts the 3-second window, so a trigger
                                // that arrives right after the banner appears does not replace it.
                                minReloadDelayReferenceTimeMillies = new GregorianCalendar().getTimeInMillis();
                                break;
                            case IBannerLoader.FINAL_STATE_LOADING_FAILED:
                            case IBannerLoader.FINAL_STATE_CANCELED:
                            case IBannerLoader.FINAL_STATE_NO_AD:
                                Log.i(TAG, "BannerLoader finished with state: " + getStateDisplayName(state)
                                        + " / - SET AD VIEW GONE");
                                // GONE rather than INVISIBLE, so a missing banner takes no layout
                                // space.
                                bottomContainer.setVisibility(View.GONE);
                                break;
                            default:
                                Log.e(TAG, "Unknown BannerLoader state: " + state);
                                break;
                        }
                    }
                });

                Log.i(TAG, "Bottom BannerLoader created: " + bottomBannerLoader.hashCode());
            } else {
                Log.e(TAG, "bottomContainer null");
            }
        } else {
            Log.e(TAG, "Activity null");
        }
    }

    /**
     * Used only in log messages. Unknown states keep their numeric value.
     */
    private String getStateDisplayName(int state) {
        switch (state) {
            case IBannerLoader.FINAL_STATE_CANCELED:
                return "FINAL_STATE_CANCELED";
            case IBannerLoader.FINAL_STATE_LOADED:
                return "FINAL_STATE_LOADED";
            case IBannerLoader.FINAL_STATE_LOADING_FAILED:
                return "FINAL_STATE_LOADING_FAILED";
            case IBannerLoader.FINAL_STATE_NO_AD:
                return "FINAL_STATE_NO_AD";
            default:
                return "UNKNOWN_STATE(int " + state + ")";
        }
    }

    /**
     * Cancels the loader and forgets it, leaving the container's visibility unchanged.
     */
    private void abortBannerLoader() {
        if (bottomBannerLoader != null) {
            Log.i(TAG, "Abort Bottom BannerLoader: " + bottomBannerLoader.hashCode());

            bottomBannerLoader.cancel();
            bottomBannerLoader = null;
        }
    }

    @Override
    public ViewGroup getCompanionAdContainer() {
        return companionContainer;
    }

    @Override
    public void lockAdContainerForCompanionAd(boolean lock) {
        companionContainerLock = lock;
    }

    @Override
    public void clearCompanionAdContainer() {
        if (companionContainer != null) {
            companionContainer.removeAllViews();
        }
    }

    @Override
    public int getAdVideoContainerId() {
        return R.id.video_player_view;
    }

    /**
     * The container starts hidden, and only a FINAL_STATE_LOADED callback makes it visible. A null
     * container throws at setVisibility.
     */
    @Override
    public void initBottomContainerView(ViewGroup container) {
        bottomContainer = container;
        bottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void initCompanionAdView(ViewGroup companionAdView) {
        companionContainer = companionAdView;
    }

    @Override
    public void onResume() {
        // Registers for data, resumes any existing loader, checks whether a new banner is needed,
        // then listens for back-stack changes. onPause undoes every step except the check.
        advertisementController.registerClient(advertisementControllerClient);
        if (bottomBannerLoader != null) {
            bottomBannerLoader.onResume();
        }
        requireBottomAd();

        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    public void onPause() {
        advertisementController.unregisterClient(advertisementControllerClient);
        if (bottomBannerLoader != null) {
            bottomBannerLoader.onPause();
        }
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    public void destroyView() {
        // After this, pending loader callbacks see null and return, and loadBottomAd logs and
        // skips until a container is set again.
        bottomContainer = null;
        companionContainer = null;
    }

    @Override
    public void onDestroy() {
        // The loader is destroyed rather than canceled, and the client reference is dropped after
        // it.
        if (bottomBannerLoader != null) {
            bottomBannerLoader.onDestroy();
            bottomBannerLoader = null;
        }
        advertisementControllerClient = null;
    }
}
