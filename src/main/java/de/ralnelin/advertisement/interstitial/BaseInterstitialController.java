package de.ralnelin.advertisement.interstitial;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.android.logger.Log;

/**
 * BaseInterstitialController will provide basic features for an InterstitialController.
 * To create an InterstitialController extend BaseInterstitialController and implement the abstract methods.
 * In order to support different Ad provider we adapted the factory pattern.
 * Implement constructInterstitialFactory in this controller to customize the instances of the different providers.
 */
public abstract class BaseInterstitialController implements InterstitialController, InterstitialLoaderListener {

    private static final String TAG = "BaseInterstitialController";
    protected InterstitialLoader interstitialLoader;
    protected InterstitialFactory interstitialFactory;
    protected Context context;
    private boolean isShowing;
    private boolean automaticShow;
    private AutomaticShowListener automaticShowListener;

    /**
     * Constructs an interstitial controller.
     * @param context to call the InterstitialController
     */
    public BaseInterstitialController(Context context) {
        this.context = context;
        // Runs during construction, before any subclass constructor body, so
        // constructInterstitialLoader and constructInterstitialFactory must not rely on subclass
        // fields.
        init();
    }

    /**
     * Initialises the used services. Can be overridden if additional steps are needed.
     */
    public void init() {
        interstitialLoader = constructInterstitialLoader();
        interstitialFactory = constructInterstitialFactory();
        // The factory is built before this call because the loader receives it here and uses it
        // for every later load.
        interstitialLoader.init(this, interstitialFactory);
    }


    /**
     * Constructs the interstitial factory instance used for providing the provider interstitial instances.
     *
     * @return custom interstitial factory instance
     */
    public abstract InterstitialFactory constructInterstitialFactory();

    /**
     * Constructs the interstitial loader instance.
     * @return interstitial loader instance
     */
    public abstract InterstitialLoader constructInterstitialLoader();

    /**
     * Get test devices for the interstitials.
     *
     * @return String array of test devices
     */
    @Override
    public abstract String[] getTestDevices(Context context);


    @Override
    public void preload(String category) {
        if (isShowing) {
            Log.e(TAG, "ERROR loadAndAutomaticShow(): Interstitial is currently showing");
            return;
        }
        // A plain preload cancels any pending automatic show, so a later onAdLoaded will not
        // display the ad.
        automaticShowListener = null;
        automaticShow = false;
        interstitialLoader.preloadAd(context, category, this);
    }


    @Override
    public void preload(String category, IAdvertisementData data) {
        if (isShowing) {
            Log.e(TAG, "ERROR loadAndAutomaticShow(): Interstitial is currently showing");
            return;
        }
        automaticShowListener = null;
        automaticShow = false;
        interstitialLoader.preloadAd(context, category, this, data);
    }

    @Override
    public void loadAndAutomaticShow(String category, IAdvertisementData data,  AutomaticShowListener automaticShowListener) {
        if (isShowing) {
            Log.e(TAG, "ERROR loadAndAutomaticShow(): Interstitial is currently showing");
            return;
        }

        // Automatic mode is set before preloadAd, so an onAdLoaded arriving during that call
        // already finds it set.
        this.automaticShowListener = automaticShowListener;
        automaticShow = true;
        interstitialLoader.preloadAd(context, category, this, data);
    }

    @Override
    public boolean abortAutomaticShow() {
        if (automaticShow) {
            automaticShow = false;
            automaticShowListener = null;
            // Returns true only when an automatic show was pending and no interstitial is on
            // screen yet.
            return !isShowing();
        } else {
            return false;
        }
    }

    @Override
    public void resetPreloadedInterstitial() {
        interstitialLoader.reset();
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public boolean show() {
        if(isShowing) {
            Log.e(TAG, "ERROR show(): Interstitial is already showing");
            return false;
        }

        boolean canShow;
        // Automatic mode skips isCapped and isAdLoaded. The flag is cleared first, so a second
        // onAdLoaded does not trigger another show.
        if (automaticShow) {
            canShow = true;
            automaticShow = false;
            canShow = canShow && interstitialLoader.show();

            if (!canShow) {
                // should not happen: when automatic show -> show shall succeed
                Log.e(TAG, "Interstitial cannot be shown in automatic show. Should not happen");
                if (automaticShowListener != null) {
                    AutomaticShowListener listener = automaticShowListener;
                    automaticShowListener = null;
                    listener.onFinish(false);
                }
            }

        } else {
            canShow = !isCapped() && interstitialLoader.isAdLoaded();
            canShow = canShow && interstitialLoader.show();
        }

        if (!canShow) {
            Log.e(TAG, "ERROR show(): Interstitial cannot show");
        }

        // isShowing becomes true only after the loader accepted the show; onAdClosed or
        // onAdFailedToLoad clear it again.
        if(canShow) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        return canShow;
    }


    @Override
    public void onAdClosed() {
        // mark interstitial as not showing any longer
        isShowing = false;
        if(automaticShowListener != null) {
            // The listener gets one onFinish and is then dropped, so later events of this ad no
            // longer reach it.
            automaticShowListener.onFinish(true);
            automaticShowListener = null;
        }
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // mark interstitial as not showing
        isShowing = false;
        if(automaticShowListener != null) {
            automaticShowListener.onFinish(false);
            automaticShowListener = null;
        }
    }

    @Override
    public void onAdLeftApplication() {
        if(automaticShowListener != null) {
            automaticShowListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        if(automaticShowListener != null) {
            automaticShowListener.onShow();
        }
    }


    @Override
    public void onAdLoaded() {
        // show the ad if its should be displayed automatically
        if(automaticShow) {
            show();
        }
    }

}
