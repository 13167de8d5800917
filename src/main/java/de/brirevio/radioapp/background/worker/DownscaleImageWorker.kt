/*
 * Worker that downscales the image at the input file URI and writes it as a new JPEG in the upload
 * cache. It outputs the same message ID, type and text, with the new file URI in place of the old
 * one. These are the keys Data.toMessage reads, so the output can feed an upload step. The
 * original file is left in place.
 */
package de.brirevio.radioapp.background.worker

import android.app.Application
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.background.util.downscaleImage
import de.brirevio.radioapp.background.util.toUri
import de.brirevio.radioapp.background.util.writeBitmapToFile
import de.brirevio.radioapp.messenger.model.MessageType
import javax.inject.Inject

class DownscaleImageWorker @Inject constructor(
    val context: Application,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val messageType = inputData.getInt(MessageUploadService.EXTRA_MESSAGE_TYPE, MessageType.UNKNOWN)
        val uniqueId = inputData.getString(MessageUploadService.EXTRA_MESSAGE_ID)
        val text = inputData.getString(MessageUploadService.EXTRA_TEXT)
        val fileUri = inputData.getString(MessageUploadService.EXTRA_FILE_URI)
        // The returns inside the inline runCatching leave doWork directly. Any exception from
        // Glide or from the file write becomes a failure that carries only the message ID. A
        // missing input URI becomes Uri.EMPTY before loading.
        kotlin.runCatching {
            val downscaledImage = downscaleImage(context, fileUri.toUri())
            val downscaledImageUri = writeBitmapToFile(context, downscaledImage)
            return Result.success(
                with(Data.Builder()) {
                    put(MessageUploadService.EXTRA_MESSAGE_ID, uniqueId)
                    put(MessageUploadService.EXTRA_MESSAGE_TYPE, messageType)
                    put(MessageUploadService.EXTRA_TEXT, text)
                    put(MessageUploadService.EXTRA_FILE_URI, downscaledImageUri.toString())
                    build()
                },
            )
        }.onFailure { return Result.failure(Data.Builder().put(MessageUploadService.EXTRA_MESSAGE_ID, uniqueId).build()) }
        return Result.failure(Data.Builder().put(MessageUploadService.EXTRA_MESSAGE_ID, uniqueId).build())
    }

    companion object {
        /**
         * Runs only when device storage is not low, since a new file is written.
         */
        val constrains: Constraints = Constraints.Builder().setRequiresStorageNotLow(true).build()
    }
}
