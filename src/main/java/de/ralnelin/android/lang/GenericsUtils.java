package de.ralnelin.android.lang;

/**
 * Utilities for common Generics-related problems.
 *
 */
public class GenericsUtils {

    /**
     * Tests if two instances are considered to be equal.
     * The method assumes that the type has a non-abstract implementation for equals()
     *
     * @param v1 first value
     * @param v2 second value
     * @return true if the given values are equal, else false
     */
    public static <T> boolean isEqual(T v1, T v2) {
        if (v1 == null) {
            return v2 == null;
        }
        // Only v1's equals decides, so argument order matters when equals is asymmetric.
        return v1.equals(v2);
    }

    /**
     * Warning: Unsafe!
     *
     * Last resort of Generics Problems
     *
     * @param obj
     * @return
     */
    public static <T> T unsafeCast(Object obj) {
        // The cast is erased, so a wrong type fails later, where the caller assigns or uses the
        // result.
        @SuppressWarnings("unchecked")
        T tmp = (T) obj;
        return tmp;
    }
}
