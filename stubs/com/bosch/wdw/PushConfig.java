// Stand-in for the Bosch WDW SDK's push registration settings: held and logged only.
package com.bosch.wdw;

import java.net.URI;

public class PushConfig {
    private final URI registrationUri;
    private final String variationId;

    public PushConfig(final URI registrationUri, final String variationId, final String secretId) {
        this.registrationUri = registrationUri;
        this.variationId = variationId;
    }

    @Override
    public String toString() {
        return "PushConfig(" + registrationUri + ", " + variationId + ")";
    }
}
