/*
 * Callback pair that reports either the received VAST data or a failure.
 */
package de.ralnelin.advertisement.prestream.rms;

import de.ralnelin.rms.VAST;

public interface OnRMSReceivedListener {
    void onRMSReceived(VAST vast);
    void onError();
}
