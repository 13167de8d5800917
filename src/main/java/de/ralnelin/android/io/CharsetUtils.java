package de.ralnelin.android.io;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class CharsetUtils {

    public static final Charset UTF_8_CHARSET = Charset.forName("UTF-8");

    public static Reader getBufferedReader(InputStream inStream, Charset charset) {
        return new BufferedReader(new InputStreamReader(inStream, charset));
    }
}
