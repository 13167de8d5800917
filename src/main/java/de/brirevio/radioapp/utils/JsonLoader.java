/*
 * Reads a raw resource as UTF-8 JSON and parses it into an object with Gson, closing the reader
 * whether parsing succeeds or throws. The Class overload suits plain types, while the Type
 * overload accepts a full generic type so that collections keep their element type.
 */
package de.brirevio.radioapp.utils;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.ralnelin.android.io.ResourceUtils;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

public class JsonLoader {

    public <T> T load(Resources resources, int resourceId, Class<T> clazz) throws JsonParseException {
        final Reader r = ResourceUtils.getRawResourceReaderUtf8(resources, resourceId);
        try {
            return new Gson().fromJson(r, clazz);
        } finally {
            closeQuietly(r);
        }
    }

    public <T> T load(Resources resources, int resourceId, Type clazz) throws JsonParseException {
        final Reader r = ResourceUtils.getRawResourceReaderUtf8(resources, resourceId);
        try {
            return new Gson().fromJson(r, clazz);
        } finally {
            closeQuietly(r);
        }
    }

    /**
     * Errors from close are swallowed so they cannot hide the parsed result or an exception
     * already thrown by fromJson.
     */
    private static void closeQuietly(Reader r) {
        try {
            r.close();
        } catch (IOException ignored) {
        }
    }
}
