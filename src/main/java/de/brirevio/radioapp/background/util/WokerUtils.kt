/*
 * Helpers for the media workers. One opens a stream for an asset or content URI. One decodes an
 * image through Glide scaled to fit 1600 pixels. One saves a bitmap as a JPEG in the upload cache
 * and returns its file URI, so the image can be passed on by URI.
 */
package de.brirevio.radioapp.background.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import de.brirevio.radioapp.messenger.uploadCacheDir
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutionException

@Throws(IOException::class)
fun inputStreamFor(context: Context, resourceUri: String): InputStream? {
    return if (resourceUri.startsWith("file:///android_asset/"))
        context.resources.assets.open(resourceUri.substring("file:///android_asset/".length))
    else
        context.contentResolver.openInputStream(Uri.parse(resourceUri))
}

@Throws(FileNotFoundException::class)
fun writeBitmapToFile(context: Context, bitmap: Bitmap): Uri {
    val filename = String.format("%s.jpg", UUID.randomUUID().toString())
    val dir = uploadCacheDir(context)
    dir.mkdirs()
    val file = File(dir, filename)

    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        // Errors on close are ignored, so the URI is returned even if closing the stream fails.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
    } finally {
        try {
            fos?.close()
        } catch (_: IOException) {
        }
    }
    return Uri.fromFile(file)
}

@Throws(InterruptedException::class, ExecutionException::class)
fun downscaleImage(context: Context, uri: Uri): Bitmap {
    // Blocks the calling thread on submit().get() with both caches off; FIT_CENTER with
    // override(1600) turns e.g. a 4000x3000 image into about 1600x1200.
    return Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
        .apply(RequestOptions.downsampleOf(DownsampleStrategy.FIT_CENTER).override(1600)).submit().get()
}
