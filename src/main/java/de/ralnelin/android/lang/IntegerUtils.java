/*
 * Null-safe Integer equality using compareTo: two nulls are equal, and null is never equal to a
 * value.
 */
package de.ralnelin.android.lang;

public class IntegerUtils {

	public static boolean isEqual(Integer v1, Integer v2) {
		if (v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		} else {
			return v1.compareTo(v2) == 0;
		}
	}
}
