/*
 * Base class for banner implementations. It makes sure that BannerFrameworkController's
 * notifyBannerShown is called at most once per instance, unless the flag is reset through the
 * setter.
 */
package de.ralnelin.advertisement.banner.impl;

import de.ralnelin.advertisement.banner.BannerFrameworkController;

public abstract class AbstractBannerImplementation implements IBannerImplementation {

    private static final String TAG = "AbstractBanner";
    private boolean cappingAlreadyNotified = false;

    protected void increaseCappingOnShowingBanner()
    {
        // The flag is set right after the first notification, so later calls do nothing.
        if(!cappingAlreadyNotified)
        {
            BannerFrameworkController.getInstance().notifyBannerShown();
            cappingAlreadyNotified = true;
        }
    }

    public boolean isCappingAlreadyNotified() {
        return cappingAlreadyNotified;
    }

    public void setCappingAlreadyNotified(boolean cappingAlreadyNotified) {
        this.cappingAlreadyNotified = cappingAlreadyNotified;
    }
}
