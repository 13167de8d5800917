package de.ralnelin.android.lang;

import java.util.List;
import java.util.Map;

public class StringUtils {

    /**
     * A null string or one of whitespace only is not filled.
     */
    public static boolean isFilled(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean isEqual(String v1, String v2) {
        // Two nulls are equal; null never equals a non-null value.
        return GenericsUtils.isEqual(v1, v2);
    }

    public static String trim(String value) {
        return value != null ? value.trim() : null;
    }

    public static boolean isMapEqual(Map<String, String> m1, Map<String, String> m2) {
        return GenericsUtils.isEqual(m1, m2);
    }

    public static boolean isListEqual(List<String> l1, List<String> l2) {
        // Compared in order, element by element.
        return GenericsUtils.isEqual(l1, l2);
    }
}
