/*
 * Null-safe Boolean equality: two nulls are equal, and null is never equal to a value.
 */
package de.ralnelin.android.lang;

public class BooleanUtils {

    public static boolean isEqual(Boolean v1, Boolean v2) {
        if (v1 == null) {
            return v2 == null;
        }
        return v1.equals(v2);
    }
}
