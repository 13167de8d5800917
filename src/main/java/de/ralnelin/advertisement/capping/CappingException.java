/*
 * Checked exception that increaseCapping throws when a display is counted while capped.
 */
package de.ralnelin.advertisement.capping;

public class CappingException extends Exception {

	public CappingException(String string) {
		super(string);
	}

}
