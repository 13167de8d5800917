/*
 * Checked exception thrown when a requested prestream type is forced to instream.
 */
package de.ralnelin.advertisement.prestream;

public class ForceInstreamAdvertisementException extends Exception {
}
