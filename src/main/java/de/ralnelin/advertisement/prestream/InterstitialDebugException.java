/*
 * Checked exception that factories may throw while creating debug advertisement data.
 */
package de.ralnelin.advertisement.prestream;

public class InterstitialDebugException extends Exception {
}
