package de.ralnelin.android.lang;

public class UrlUtils {

    /**
     *
     * Compares two URLs if their path segment is equal.
     * The query parameters are ignored.
     *
     * @param url1
     * @param url2
     * @return
     */
    public static boolean isSameHttpPath(String url1, String url2) {
        boolean result = false;
        if (url1 != null && url2 != null) {
            // Only the text before the first '?' is compared, exactly, including scheme and host;
            // a leading '?' is not stripped.
            int idx1 = url1.indexOf('?');
            if (idx1 > 0) {
                url1 = url1.substring(0, idx1);
            }
            int idx2 = url2.indexOf('?');
            if (idx2 > 0) {
                url2 = url2.substring(0, idx2);
            }
            result = url1.equals(url2);
        }
        return result;
    }
}
