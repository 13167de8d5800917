/*
 * Supplies an RMSLoader; RMSTrackerController looks for this on the Application.
 */
package de.ralnelin.advertisement.prestream.rms;

import de.ralnelin.rms.RMSLoader;

public interface RMSLoaderProvider {
    RMSLoader provideRMSLoader();
}
