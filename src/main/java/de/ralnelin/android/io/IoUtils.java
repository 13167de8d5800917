/*
 * Static helpers for file and stream IO: byte copying, whole-stream reads, recursive deletion and
 * a storage-state check. The copyFile overloads funnel into copyStream and readFileFromAssets into
 * readFile. Both close the streams they are handed, so callers must not reuse those streams
 * afterwards.
 */
package de.ralnelin.android.io;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for IO
 *
 */
public final class IoUtils {

    private static final String TAG = "IoUtils";

    public static void writeByteArray(File file, byte[] data) throws IOException {
        // createNewFile only creates a missing file. An existing file is truncated by the
        // FileOutputStream opened below.
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
    }

    public static void copyStream(InputStream inStream, OutputStream outStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        try {
            // The loop stops on any read result of 0 or less, not only at end-of-stream (-1).
            while ((len = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            // The nested finally closes outStream even when closing inStream throws.
            try {
                inStream.close();
            } finally {
                outStream.close();
            }
        }
    }

    private String readStringFromStream(InputStream inStream, Charset cs) throws IOException {
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(inStream, cs));
        return readStringFromReader(bufReader);
    }

    private String readStringFromReader(BufferedReader bufReader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufReader.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, so any non-empty result
                // ends with one.
                sb.append(line + "\n");
            }
        } finally {
            try {
                bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static void copyFile(File source, File target) throws IOException {
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(target);
        } catch (IOException e) {
            fis.close();
            throw e;
        }
        copyStream(fis, fos);
    }

    public static void copyFile(InputStream inStream, File target) throws IOException {
        copyStream(inStream, new FileOutputStream(target));
    }

    public static void copyFile(File source, OutputStream outStream) throws IOException {
        copyStream(new FileInputStream(source), outStream);
    }

    public static boolean deleteFile(Context context, String filename) {
        // Only a path under the app's internal files directory is touched, and a missing file
        // counts as success.
        File targetFile = new File(context.getFilesDir().toString() + "/" + filename);
        if (targetFile.exists()) {
            return targetFile.delete();
        }
        return true;
    }

    public static boolean isExternalStorageMounted() {
        // Only the exact state "mounted" returns true; any other state, including read-only
        // mounts, returns false.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static byte[] readFile(InputStream inStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // Bytes are boxed one by one into a list, then unboxed into an array of exact size once
        // the stream is drained and closed.
        List<Byte> fileBin = new ArrayList<>();
        while ((len = inStream.read(buffer)) > 0) {
            for (int i = 0; i < len; i++) {
                fileBin.add(buffer[i]);
            }
        }
        inStream.close();

        byte[] dest = new byte[fileBin.size()];
        int i = 0;
        for (Byte b : fileBin) {
            dest[i++] = b;
        }
        fileBin.clear();
        return dest;
    }

    public static byte[] readFileFromAssets(Context context, String filename) throws IOException {
        // Reads an asset fully, and readFile closes the asset stream.
        return readFile(context.getResources().getAssets().open(filename));
    }

    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            // listFiles returns null when path is not a directory, which is why the loop checks
            // for null.
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Subdirectories are emptied first by recursion. Individual delete results are
                    // ignored, and only the final delete of path is returned.
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return path.delete();
    }
}
