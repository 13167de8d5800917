package de.ralnelin.advertisement.interstitial;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;

/*
 * The InterstitialController organizes the ads of the interstitial.
 * It defines the starting points for showing or preloading the ads
 * and includes an interstitial loader with an interstitial factory.
 */
public interface InterstitialController {
  /**
   * Preload an ad in the passed category.
   * 
   * @param category the category of the advertisement
   */
  void preload(String category);

  /**
   * Preload an ad in the passed category with the passed advertisment data.
   * 
   * @param category the category of the advertisement
   * @param data the advertisement data to use
   */
  void preload(String category, IAdvertisementData data);

  /**
   * Preload the interstitial. The show is executed automatically in the onAdLoaded callback.
   * 
   * @param category is the category as requested by the requestAdvertisementData method
   * @param data are the data of the interstitial.
   * @param automaticShowListener The listener that gets called during the lifecycle of the interstitial.
   */
  void loadAndAutomaticShow(String category, IAdvertisementData data, AutomaticShowListener automaticShowListener);

  /**
   * In some cases the automatic show has to aborted instantly, e.g. on back button clicked.
   * 
   * @return success of abortion.
   */
  boolean abortAutomaticShow();

  /**
   * Reset the current interstitial. The next show will force a reload of the interstitial instance.
   */
  void resetPreloadedInterstitial();

  /**
   * Helper methode to check if the interstitial is currently showing.
   * 
   * @return true if the interstitial is visible, otherwise false.
   */
  boolean isShowing();


  /**
   * Show the interstitial, only the preloaded ad can be shown.
   * @return false if interstitial could not be shown (interstitial is capped or not loaded)
   */
  boolean show();

  /**
   * Should the interstitial be capped or not.
   * 
   * @return true if the interstitial shall be capped, otherwise false.
   */
  boolean isCapped();

  /**
   * Get the test devices.
   *
   * @return String array of test devices
   */
  String[] getTestDevices(Context context);

  /**
   * Methode for getting the advertisement data of a category.
   * 
   * e.g.:
   *  
   * <pre>
   * {
   *     &#064;code
   *     &#064;Override
   *     public IAdvertisementData requestAdvertisementData(String category) {
   *         IAdvertismentData value = null;
   *         try {
   *             value = AdvertiseCategoryRepository.getInstance().getData(category);
   *         } catch (Throwable ignored) {}
   *         return value;
   *     }
   * }
   * </pre>
   * @param category the category of the advertisement
   * @return the data object for the given category, see the example above
   */
  IAdvertisementData requestAdvertisementData(String category);

  /**
   * Listener for the loadAndShow method.
   */
  interface AutomaticShowListener {
    /**
     * BaseInterstitialController calls this when the ad opens while an automatic-show listener is
     * set.
     */
    void onShow();
    /**
     * Forwarded each time the ad reports leaving the app, typically a click; the listener is kept
     * afterwards.
     */
    void onAdLeftApplication();
    /**
     * Called once per automatic show: true after the ad was closed, false when loading failed.
     * BaseInterstitialController drops the listener afterwards, and abortAutomaticShow drops it
     * without calling this.
     */
    void onFinish(boolean success);
  }

}
