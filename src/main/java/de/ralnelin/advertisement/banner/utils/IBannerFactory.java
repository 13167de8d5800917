/*
 * Contract for turning a banner name into a new banner implementation, failing with IOException
 * when that is not possible.
 */
package de.ralnelin.advertisement.banner.utils;

import de.ralnelin.advertisement.banner.impl.IBannerImplementation;

import java.io.IOException;

public interface IBannerFactory {

    IBannerImplementation createBannerInstance(final String bannerid) throws IOException;

}
