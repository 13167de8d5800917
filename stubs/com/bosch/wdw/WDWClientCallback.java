// Stand-in for the Bosch WDW SDK's client callback: what the client reports to the app.
package com.bosch.wdw;

public interface WDWClientCallback {
    void onAreaEntered();

    void onAreaLeft();

    void onWarningReceived(WarningEvent warningEvent);

    void onAvailabilityChanged(Availability availability);

    void onDataCollected(String data);

    void onErrorOccured(Error error);
}
