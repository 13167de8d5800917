package de.ralnelin.rms;

import java.io.IOException;

/**
 * The HTTP side of an RMSLoader (see okclient/OkRMSClient).
 */
public interface RMSClient {

    /**
     * Blocks the calling thread and returns the body, or null without one.
     */
    String get(String url) throws IOException;

    /**
     * Fire and forget, for tracking pings.
     */
    void getAsync(String url);
}
