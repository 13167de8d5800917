/*
 * Worker that deletes the file named by the input file URI and passes the message ID on as its
 * output.
 */
package de.brirevio.radioapp.background.worker

import android.app.Application
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.utils.info
import java.io.File
import java.net.URI
import javax.inject.Inject

class DeleteCachedFileWorker @Inject constructor(
    val context: Application,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    /**
     * Returns success with the message ID whether or not the file was deleted, so work chained
     * after it is not stopped by a cleanup problem.
     */
    override fun doWork(): Result {
        val fileUri = inputData.getString(MessageUploadService.EXTRA_FILE_URI) ?: ""
        val uniqueId = inputData.getString(MessageUploadService.EXTRA_MESSAGE_ID)

        try {
            // A missing URI becomes an empty string, and File(URI) throws for that or for any
            // non-file URI, which lands in the catch; file.delete() reports a missing file as
            // false rather than throwing.
            val file = File(URI.create(fileUri))
            info("File=[${file.name}] deleted=[${file.delete()}]")

            val outputData = Data.Builder()
            outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, uniqueId)
            return Result.success(outputData.build())
        } catch (ignored: Throwable) {
            info("File could not be deleted: uri=[$fileUri]")

            val outputData = Data.Builder()
            outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, uniqueId)
            return Result.success(outputData.build())
        }
    }
}
