/*
 * Looks up drawable ids by name and opens raw resources as buffered readers through CharsetUtils.
 */
package de.ralnelin.android.io;

import android.content.Context;
import android.content.res.Resources;

import java.io.Reader;
import java.nio.charset.Charset;

public class ResourceUtils {

    public static int getDrawableResourceId(Context context, String name) {
        // getIdentifier returns 0 when the app's package has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Reader getRawResourceReaderUtf8(Resources resources, int rawResid) {
        return getRawResourceReaderUtf8(resources, rawResid, CharsetUtils.UTF_8_CHARSET);
    }

    /**
     * This overload decodes with the charset passed in, and the two-argument overload supplies
     * CharsetUtils.UTF_8_CHARSET.
     */
    public static Reader getRawResourceReaderUtf8(
        Resources resources, int rawResid, Charset charset) {
        return CharsetUtils.getBufferedReader(resources.openRawResource(rawResid), charset);
    }
}
