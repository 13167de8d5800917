/*
 * Finds a filename's extension by comparing the position of the last '.' with that of the last
 * '/'. getExtension builds on getIndexOfExtension, which in turn builds on
 * getIndexOfLastPathSeparator.
 */
package de.ralnelin.android.io;

public class FilenameUtils {

    /**
     * Index of the last '.' if it comes after the last '/', else -1.
     *
     * @param filename
     * @return
     */
    public static int getIndexOfExtension(final String filename) {
        if (filename == null) {
            return -1;
        }
        final int extensionPos = filename.lastIndexOf(".");
        final int lastSeparator = getIndexOfLastPathSeparator(filename);
        // Example: "a.b/c" has '.' at 1 and '/' at 3, giving -1, while "dir/c.txt" gives 5. Only
        // '/' counts as a separator.
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }

    public static int getIndexOfLastPathSeparator(String filename) {
        if (filename == null) {
            return -1;
        }
        return filename.lastIndexOf("/");
    }

    public static String getExtension(final String filename) {
        if (filename == null) {
            return null;
        }
        final int index = getIndexOfExtension(filename);
        // A name with no dot after its last '/' yields an empty string, as does "name.", while a
        // null name yields null.
        if (index == -1) {
            return "";
        } else {
            return filename.substring(index + 1);
        }
    }
}
