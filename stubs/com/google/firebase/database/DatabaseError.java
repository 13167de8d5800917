/* Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not on Maven Central). */
package com.google.firebase.database;

/** Why a listener was cancelled: the back end refused the read. */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
