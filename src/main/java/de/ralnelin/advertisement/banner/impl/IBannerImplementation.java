/*
 * Single-method contract for a concrete banner: create gets the application context, the ad
 * configuration and an IBannerRequestController, and it may fail with IOException.
 */
package de.ralnelin.advertisement.banner.impl;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.banner.IBannerRequestController;

import java.io.IOException;

public interface IBannerImplementation {

    /**
     * Create an instance of a concrete banner implementation.
     */
    void create(Context applicationContext, IAdvertisementData adconfig, IBannerRequestController bannerRequestController) throws IOException;


}
