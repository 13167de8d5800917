// Stand-in for the Bosch WDW SDK's builder: takes the settings, logs them and builds the stand-in client.
package com.bosch.wdw;

import android.app.Application;
import android.util.Log;

public class WDWBuilder {
    private final Application application;
    private final WDWClientCallback callback;
    private final String fleetId;

    public WDWBuilder(final Application application, final WDWClientCallback callback, final String fleetId) {
        this.application = application;
        this.callback = callback;
        this.fleetId = fleetId;
        Log.i(WDWClient.TAG, "WDWBuilder(fleetId=" + fleetId + ")");
    }

    public WDWBuilder setPushConfiguration(final PushConfig pushConfig) {
        Log.i(WDWClient.TAG, "setPushConfiguration(" + pushConfig + ")");
        return this;
    }

    public WDWBuilder setLogLevel(final LogLevel logLevel) {
        Log.i(WDWClient.TAG, "setLogLevel(" + logLevel + ")");
        return this;
    }

    public WDWClient build() {
        return new WDWClient(application, callback, fleetId);
    }
}
