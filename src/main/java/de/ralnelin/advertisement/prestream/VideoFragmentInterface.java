/*
 * Lets a playback ask the ad video fragment in its container to abort.
 */
package de.ralnelin.advertisement.prestream;

public interface VideoFragmentInterface {
    void abortRequested();
}
