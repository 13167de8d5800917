/*
 * Declares the camera and image-picker operations, each returning a Single of the chosen Uri.
 */
package de.brirevio.radioapp.media.picker

import android.net.Uri

import io.reactivex.Single

import java.io.File

interface MediaPicker {
    fun startCameraIntent(targetDir: File): Single<Uri>
    fun startImagePickerIntent(): Single<Uri>
}
