/*
 * Turns advertisement size descriptions from the ad configuration into Google Mobile Ads AdSize
 * values and decides which of them a banner may use. getAdViewSize maps one description to a
 * standard or custom AdSize, using its constant name or its width and height. getAdViewSizes and
 * getBestAdViewSize both gather the primary size and then every valid size. They check each one
 * against the width and height limits reported by the banner request controller. The first returns
 * the fitting sizes in order without duplicates, and the second returns one preferred size.
 */
package de.ralnelin.advertisement.banner.impl.gms;

import com.google.android.gms.ads.AdSize;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.adconfig.IAdvertisementSize;
import de.ralnelin.advertisement.banner.IBannerRequestController;
import de.ralnelin.advertisement.banner.impl.AbstractBannerImplementation;
import de.ralnelin.android.logger.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGoogleBannerImplementation extends AbstractBannerImplementation {
    private static final String TAG = "AbstractGoogleBanner";

    /**
     * Switches getAdViewSizes between two modes: when true, the gathered sizes are filtered
     * against the controller's limits; when false, they are returned as the configuration listed
     * them.
     */
    private static boolean OPTIMIZE_AD_SIZES = true;

    /**
     * Returns candidate sizes in priority order, with the primary size first and then the valid
     * sizes in list order. With maxWidth 320 and maxHeight 0, the candidates BANNER (320x50),
     * LEADERBOARD (728x90) and BANNER again give [BANNER]. The leaderboard is wider than 320, the
     * second BANNER is a duplicate, and a height limit of 0 counts as no limit. The banner
     * implementations request element 0.
     */
    protected AdSize[] getAdViewSizes(IBannerRequestController bannerRequestController, IAdvertisementData advertisementData){
        List<? extends IAdvertisementSize> sizes = advertisementData.getValidsizes();
        List<AdSize> result = new ArrayList<AdSize>();

        // A missing primary size maps to null and is left out, so the list may start with the
        // first valid size.
        AdSize size = getAdViewSize(advertisementData.getSize());
        if (size != null) {
            result.add(size);
        }

        if(sizes != null) {
            for (IAdvertisementSize advertisementSize : sizes) {
                size = getAdViewSize(advertisementSize);
                result.add(size);
            }
        }

        if (OPTIMIZE_AD_SIZES) {
            List<AdSize> tempResult = new ArrayList<AdSize>();
            Integer maxWidth = bannerRequestController.getMaxWidth();
            Integer maxHeight = bannerRequestController.getMaxHeight();

            Log.w(TAG, "AdSize check: maxWidth = " + maxWidth);
            Log.w(TAG, "AdSize check: maxHeight = " + maxHeight);

            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    AdSize candidate = result.get(i);
                    if (candidate != null) {
                        // A limit that is null or 0 is not applied. A candidate is dropped only
                        // when it is strictly larger than a set limit, so a size exactly equal to
                        // the limit is kept.
                        if ((maxWidth != null && maxWidth != 0 && maxWidth < candidate.getWidth()) ||
                                (maxHeight != null && maxHeight != 0 && maxHeight < candidate.getHeight())) {
                            Log.e(TAG, "AdSize check: REMOVE " + candidate);

                        } else if (!tempResult.contains(candidate)) {
                            // contains relies on AdSize equality, so a size listed both as primary
                            // and as a valid size is kept once, at its first position.
                            Log.e(TAG, "AdSize check: ADD " + candidate);
                            tempResult.add(candidate);

                        } else {
                            Log.e(TAG, "AdSize check: IGNORE DUP " + candidate);
                        }
                    }
                }
            }

            // Copies the filtered list into an array in the same order. When nothing fits, the
            // array is empty, and the banner implementations treat that as an error.
            AdSize[] arrayResult = new AdSize[tempResult.size()];
            for (int i = 0; i < tempResult.size(); i++) {
                AdSize current = tempResult.get(i);
                Log.e(TAG, "RESULT FILTERED AdSize[" + i + "]: " + current);
                arrayResult[i] = current;
            }
            return arrayResult;

        } else {
            // Without filtering, every gathered entry is returned unchanged and in order.
            AdSize[] arrayResult = new AdSize[result.size()];
            for (int i = 0; i < result.size(); i++) {
                AdSize current = result.get(i);
                Log.e(TAG, "RESULT WEBSERVICE AdSize[" + i + "]: " + current);
                arrayResult[i] = current;
            }
            return arrayResult;
        }
    }

    /**
     * Picks one size instead of a list. Candidates are gathered as in getAdViewSizes and checked
     * with the same limit rule; among those that fit, the widest wins, and on equal width the
     * earlier one stays. With maxWidth 400 and no height limit, BANNER (320x50), MEDIUM_RECTANGLE
     * (300x250) and FULL_BANNER (468x60) give BANNER, because the rectangle is narrower and the
     * full banner is too wide. Returns null when nothing fits.
     */
    protected AdSize getBestAdViewSize(IBannerRequestController bannerRequestController, IAdvertisementData advertisementData){
        List<? extends IAdvertisementSize> sizes = advertisementData.getValidsizes();
        List<AdSize> result = new ArrayList<AdSize>();

        AdSize size = getAdViewSize(advertisementData.getSize());
        if (size != null) {
            result.add(size);
        }

        if(sizes != null) {
            for (IAdvertisementSize advertisementSize : sizes) {
                size = getAdViewSize(advertisementSize);
                result.add(size);
            }
        }

        AdSize bestCandidate = null;
        Integer maxWidth = bannerRequestController.getMaxWidth();
        Integer maxHeight = bannerRequestController.getMaxHeight();

        Log.w(TAG, "AdSize check: maxWidth = " + maxWidth);
        Log.w(TAG, "AdSize check: maxHeight = " + maxHeight);

        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                AdSize candidate = result.get(i);
                if (candidate != null) {
                    // A smart banner is returned at once when no height limit is set, before any
                    // size limit is checked. A maxHeight of 0 is not null and does not trigger
                    // this.
                    if (maxHeight == null && candidate == AdSize.SMART_BANNER) {
                        // ideal size, maxHeight value is not set but AdSize is SMART_BANNER:
                        Log.w(TAG, "AdSize Candidate: " + candidate + " (optimal match, using smart banner forced - return)");
                        return candidate;
                    }

                    if ((maxWidth != null && maxWidth != 0 && maxWidth < candidate.getWidth()) ||
                            (maxHeight != null && maxHeight != 0 && maxHeight < candidate.getHeight())) {
                        continue;
                    }

                    // The first fitting candidate becomes the best, and later ones replace it only
                    // when strictly wider.
                    if (bestCandidate == null) {
                        Log.w(TAG, "AdSize Candidate: " + candidate + " (first best match)");
                        bestCandidate = candidate;

                    } else if (maxWidth != null && maxWidth > 0) {
                        // prefer the widest size that still fits
                        if (bestCandidate.getWidth() > 0 && bestCandidate.getWidth() < candidate.getWidth()) {
                            // With a width limit set, the best candidate is replaced only while
                            // its own width is positive, so a best candidate with zero or negative
                            // width stays chosen.
                            bestCandidate = candidate;
                        }

                    } else if (bestCandidate.getWidth() < candidate.getWidth()) {
                        // Without a width limit, the wider candidate always replaces the current
                        // best.
                        Log.w(TAG, "AdSize Candidate: " + candidate + " (better match)");
                        bestCandidate = candidate;
                    }
                }
            }
        }


        if (bestCandidate != null) {
            Log.e(TAG, "BEST AdSize Candidate found: " + bestCandidate);
        } else {
            Log.e(TAG, "ERROR: NO BEST AdSize Candidate found");
        }

        return bestCandidate;
    }

    /**
     * find the appropriate AdView size for the given IAdvertisementSize.
     * @param advertisementSize the given {@link IAdvertisementSize} object.
     * @return the {@link AdSize} AdView size that is represented by
     * this {@link IAdvertisementSize}
     */
    protected AdSize getAdViewSize(IAdvertisementSize advertisementSize) {
        // A null description maps to null.
        if (advertisementSize == null) {
            return null;
        }

        // A known constant name wins over width and height, and an unknown or null constant falls
        // through to the dimension match below. Portrait and landscape smart-banner names both map
        // to SMART_BANNER.
        if (advertisementSize.getConstant() != null) {
            if("GADAdSizeBanner".equals(advertisementSize.getConstant())){
                return AdSize.BANNER;
            }else if("GADAdSizeLargeBanner".equals(advertisementSize.getConstant())){
                return AdSize.LARGE_BANNER;
            }else if("GADAdSizeMediumRectangle".equals(advertisementSize.getConstant())){
                return AdSize.MEDIUM_RECTANGLE;
            }

            else if("GADAdSizeLeaderboard".equals(advertisementSize.getConstant())){
                return AdSize.LEADERBOARD;

            } else if ("GADAdSizeSkyscraper".equals(advertisementSize.getConstant())) {
                return AdSize.WIDE_SKYSCRAPER;

            } else if ("GADAdSizeSmartBannerPortrait".equals(advertisementSize.getConstant())) {
                return AdSize.SMART_BANNER;

            } else if ("GADAdSizeSmartBannerLandscape".equals(advertisementSize.getConstant())) {
                return AdSize.SMART_BANNER;
            }
        }

        Integer width = advertisementSize.getWidth();
        Integer height = advertisementSize.getHeight();

        AdSize adSize = null;
        // Both dimensions must be present, otherwise null is returned. The Integer values unbox
        // for the comparisons, so 320 and 50 select BANNER.
        if (width != null && height != null){
            if(width == 320 && height == 50){
                Log.w(TAG, "***** AdSize.BANNER");
                adSize = AdSize.BANNER;

            } else if(width == 320 && height == 100){
                Log.w(TAG, "***** AdSize.LARGE_BANNER");
                adSize = AdSize.LARGE_BANNER;

            } else if(width == 300 && height == 250){
                Log.w(TAG, "***** AdSize.MEDIUM_RECTANGLE");
                adSize = AdSize.MEDIUM_RECTANGLE;

            } else if(width == 468 && height == 60){
                Log.w(TAG, "***** AdSize.FULL_BANNER");
                adSize = AdSize.FULL_BANNER;

            } else if(width == 728 && height == 90){
                Log.w(TAG, "***** AdSize.LEADERBOARD");
                adSize = AdSize.LEADERBOARD;

            } else if(width == 160 && height == 600){
                Log.w(TAG, "***** AdSize.WIDE_SKYSCRAPER");
                adSize = AdSize.WIDE_SKYSCRAPER;

            } else {
                // Any other pair, such as 250x250, becomes a custom AdSize with exactly those
                // dimensions.
                adSize = new AdSize(width, height);
            }
        }
        return adSize;
    }
}
