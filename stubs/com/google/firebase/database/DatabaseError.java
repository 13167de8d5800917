/* Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not on Maven Central). */
package com.google.firebase.database;

/** Why a listener was cancelled: the back end refused the read. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
