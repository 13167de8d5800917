/* Stand-in for com.google.firebase.database.DatabaseException (firebase-database is not on Maven Central). */
package com.google.firebase.database;

/** Thrown when a value cannot be converted to or from the requested class. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
