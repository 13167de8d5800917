/*
 * Launches the camera or the system image picker from the injected activity and wraps each outcome
 * in an RxJava Single of a Uri. The camera flow creates a temp JPEG in the target directory and
 * lets the camera write to it through a FileProvider URI. Once the result is ok, it emits that
 * file. The picker flow asks for images by MIME type and emits the URI found in the result. Both
 * flows fail with PickerException on a non-ok result or on missing data.
 */
package de.brirevio.radioapp.media.picker

import android.content.ClipData
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.net.Uri
import android.net.Uri.fromFile
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity

import de.brirevio.radioapp.internal.extension.getUriFromFileProvider
import de.brirevio.radioapp.internal.extension.grantReadPermission
import de.brirevio.radioapp.utils.ActivityResult
import de.brirevio.radioapp.utils.startActivityForResultObservable

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class DefaultMediaPicker @Inject constructor() : MediaPicker {

    /**
     * Set by field injection after construction; calling either start method before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activity: AppCompatActivity

    override fun startCameraIntent(targetDir: File): Single<Uri> {
        // The activity value itself is ignored; starting from Single.just moves the directory and
        // file work into map, so it runs at subscription and an IO failure or PickerException
        // becomes the Single's error instead of being thrown here.
        return Single.just(activity)
                .map {
                    targetDir.mkdirs()
                    // mkdirs returns false when the directory already exists, so existence is
                    // checked rather than its return value.
                    if (!targetDir.exists()) {
                        throw PickerException("could not create cache dir for messenger. Path: $targetDir")
                    }

                    File.createTempFile("image", ".jpg", targetDir)
                }
                .flatMap { newFile: File ->
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // The camera gets a content URI with both read and write grants because it
                    // writes the image into this file.
                    val fileUri: Uri = newFile.getUriFromFileProvider(activity)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    cameraIntent.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)

                    activity.startActivityForResultObservable(cameraIntent, REQUEST_CODE_IMAGE_FROM_CAMERA)
                            .map { result: ActivityResult ->
                                if (!result.isOk) {
                                    throw PickerException("result was not ok")
                                }

                                // Emits a file URI for the temp file, not the provider URI that
                                // was handed to the camera.
                                fromFile(newFile)
                            }
                }
    }

    override fun startImagePickerIntent(): Single<Uri> {
        val intent: Intent = if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
            }
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }

        intent.type = "image/*"

        return activity.startActivityForResultObservable(intent, REQUEST_CODE_IMAGE_FROM_STORAGE)
                .map { result: ActivityResult ->
                    if (!result.isOk) {
                        throw PickerException("result was not ok")
                    }

                    val data: Intent = result.data ?: throw PickerException("data intent is null")
                    val dataUri: Uri? = data.data

                    // A non-null data URI wins and is returned as is; only when it is null is the
                    // first ClipData item used, any further items are ignored, and only that path
                    // calls grantReadPermission.
                    val uri: Uri = when {
                        dataUri != null -> {
                            dataUri
                        }
                        else -> {
                            val clipData: ClipData? = data.clipData
                            when {
                                clipData != null && clipData.itemCount > 0 -> {
                                    val item: ClipData.Item = clipData.getItemAt(0)
                                    val itemUri: Uri = item.uri
                                            ?: throw PickerException("first image from clipData was null")
                                    itemUri.grantReadPermission(activity)
                                    itemUri
                                }
                                else -> {
                                    throw PickerException("picker result was empty")
                                }
                            }
                        }
                    }

                    uri
                }
    }

    companion object {
        const val REQUEST_CODE_IMAGE_FROM_STORAGE = 5233
        const val REQUEST_CODE_IMAGE_FROM_CAMERA = 5234
    }
}
