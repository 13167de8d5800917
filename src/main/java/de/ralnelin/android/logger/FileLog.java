/*
 * Appends one timestamped line per call to the file named by fileName, but only while the static
 * switch FILE_LOG_ENABLED is set. Any exception is swallowed and reported through Log.e, which
 * itself prints only when Log.LOG_ENABLED is on.
 */
package de.ralnelin.android.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class FileLog {

    public static boolean FILE_LOG_ENABLED = false;

    public static SimpleDateFormat LOG_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS", Locale.GERMANY);


    public static void writeFileLog( String fileName, String message ) {
        if ( FILE_LOG_ENABLED ) {
            try {
                File logFile = new File(fileName);
                // Opened in append mode, so earlier lines are kept and a missing file is created.
                FileOutputStream logOut = new FileOutputStream(logFile, true);
                try {
                    OutputStreamWriter logOutWriter = new OutputStreamWriter(logOut);

                    String logMessage = getReadableLogTime() + " - " + message;

                    logOutWriter.append(logMessage + "\n");
                    logOutWriter.close();
                } finally {
                    // Runs even if append throws, so the file handle is released before the catch
                    // below logs the failure.
                    logOut.close();
                }
            } catch ( Exception e ) {
                Log.e("LOGWRITER", "Writing log failed");
            }
        }
    }


    public static final String getReadableLogTime() {
        return LOG_TIME_FORMAT.format(new Date());
    }
}
