/*
 * Worker that uploads one message as a multipart form POST to the messenger endpoint. It rebuilds
 * the Message from input data, adds a part for its text or file, and appends the user's contact
 * fields. It then sends the request with OkHttp or, under WorkerSettings flags, fakes the result
 * after a delay. Success outputs the message ID and, for file messages, the file URI, which lets a
 * later step find the file. Failure outputs the message ID and, for HTTP errors, the response
 * code.
 */
package de.brirevio.radioapp.background.worker

import android.app.Application
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.background.model.WorkerSettings
import de.brirevio.radioapp.background.util.toMessage
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.domain.model.settings.UserSettings
import de.brirevio.radioapp.messenger.model.Message
import de.brirevio.radioapp.settings.model.AppSettings
import java.io.File
import java.net.URI
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class MessageUploadWorker @Inject constructor(
    val context: Application,
    workerParameters: WorkerParameters,
    val workerSettings: WorkerSettings,
    val appSettings: AppSettings,
    val appConfig: AppConfig,
    val okHttpClient: OkHttpClient,
    @Named("baseCloudFunctionUrl") val baseUrl: String,
) : Worker(context, workerParameters) {

    /**
     * The endpoint is the injected base URL joined with the configured messenger path, fixed when
     * the worker is built.
     */
    private val url = "$baseUrl${appConfig.firebase.messengerUrl}"
    private val userSettings: UserSettings = appSettings.userSettings

    override fun doWork(): Result {
        // Input that yields no message, such as an unknown type, fails with no output data.
        val message = inputData.toMessage() ?: return Result.failure()
        // Stays null for text messages; it is set to the file URI for audio and image messages so
        // it can be returned on success.
        var uri: String? = null
        // runCatching is inline, so every return inside leaves doWork directly. An exception, such
        // as a non-file URI in File(URI) or an I/O error during the call, skips to the failure at
        // the end with only the message ID.
        kotlin.runCatching {
            val requestBody: MultipartBody.Builder =
                when (message) {
                    is Message.SendTextMessage ->
                        MultipartBody
                            .Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("text", message.text)
                    is Message.SendAudioMessage -> {
                        // Audio sends only the file part; the message text is not included.
                        uri = message.audio.toString()
                        val audioFile = File(URI.create(uri))
                        MultipartBody
                            .Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart(
                                "audio",
                                audioFile.name,
                                RequestBody.create(MEDIA_TYPE_AAC, audioFile),
                            )
                    }
                    is Message.SendPictureMessage -> {
                        uri = message.image.toString()
                        val imageFile = File(URI.create(uri))
                        MultipartBody
                            .Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("text", message.text)
                            .addFormDataPart("image", imageFile.name, RequestBody.create(MEDIA_TYPE_JPEG, imageFile))
                    }
                    else -> null
                } ?: return Result.failure()

            // User fields are added after the message parts, so every request carries them.
            addUserData(requestBody)
            val body = requestBody.build()

            val request =
                Request
                    .Builder()
                    .url(url)
                    .post(body)
                    .build()

            when {
                // forceNetworkError is checked first and wins over mockNetworkRequest; it sends
                // nothing and reports a 404 response code.
                workerSettings.forceNetworkError -> {
                    Thread.sleep(workerSettings.defaultMockRequestDelay)
                    val outputData = Data.Builder()
                    outputData.put(MessageUploadService.EXTRA_RESPONSE_CODE, 404)
                    outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, message.uniqueId)
                    return Result.failure(outputData.build())
                }
                // The mock success sends nothing but outputs the same data as a real success.
                workerSettings.mockNetworkRequest -> {
                    Thread.sleep(workerSettings.defaultMockRequestDelay)

                    val outputData = Data.Builder()
                    outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, message.uniqueId)
                    outputData.put(MessageUploadService.EXTRA_FILE_URI, uri)

                    return Result.success(outputData.build())
                }
                else -> okHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        val outputData = Data.Builder()
                        outputData.put(MessageUploadService.EXTRA_RESPONSE_CODE, response.code)
                        outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, message.uniqueId)

                        return Result.failure(outputData.build())
                    }
                }
            }

            val outputData = Data.Builder()
            outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, message.uniqueId)
            outputData.put(MessageUploadService.EXTRA_FILE_URI, uri)

            return Result.success(outputData.build())
        }
        val outputData = Data.Builder()
        outputData.put(MessageUploadService.EXTRA_MESSAGE_ID, message.uniqueId)
        return Result.failure(outputData.build())
    }

    private fun addUserData(requestBody: MultipartBody.Builder) {
        requestBody.addFormDataPart("firstname", userSettings.firstName)
        requestBody.addFormDataPart("lastname", userSettings.lastName)
        requestBody.addFormDataPart("email", userSettings.mailAddress)
        requestBody.addFormDataPart("phone", userSettings.phoneNumber)
    }

    companion object {
        val constrains: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        private val MEDIA_TYPE_JPEG: MediaType? = "image/jpeg".toMediaTypeOrNull()
        private val MEDIA_TYPE_AAC: MediaType? = "audio/aac".toMediaTypeOrNull()
    }
}
