/*
 * Appends time-stamped lines to a file chosen by the caller, but only once ENABLED is set to true;
 * while it is false, each call returns without touching the file system.
 */
package de.ralnelin.android.logger

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logger, which can be activated at runtime.
 * The logs will be written to files.
 */
object FileLogger {

    /**
     * Disabled by default
     */
    @JvmStatic
    var ENABLED = false

    /**
     * The pattern gives prefixes such as 14:03:07.042, and replacing it affects only lines written
     * afterwards.
     */
    var LOG_TIME_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.GERMANY)

    private fun getReadableLogTime() : String = LOG_TIME_FORMAT.format(Date())

    @JvmStatic
    fun writeFileLog(fileName: String, logmessage: String) {
        if (ENABLED) {
            try {
                val file = File(fileName)
                // Append mode keeps earlier lines, and use closes the writer afterwards.
                val fOut = FileOutputStream(file, true)
                val myOutWriter = OutputStreamWriter(fOut)
                myOutWriter.use { it.append("${getReadableLogTime()} - $logmessage\n") }
            } catch (e: Exception) {
                error("Writing log failed")
            }
        }
    }

}
