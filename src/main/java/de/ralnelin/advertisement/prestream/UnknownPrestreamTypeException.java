/*
 * Checked exception thrown when no registered factory supports a prestream type.
 */
package de.ralnelin.advertisement.prestream;

public class UnknownPrestreamTypeException extends Exception {
}
