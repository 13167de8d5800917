/*
 * Resolves the messenger and upload cache folders, using external cache storage when available and
 * internal cache otherwise.
 */
package de.brirevio.radioapp.messenger

import android.content.Context

import java.io.File
import java.io.IOException

fun messengerCacheDir(context: Context): File {
    return File(
        context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath,
        "messenger"
    )
}

fun uploadCacheDir(context: Context): File {
    return File(
        context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath,
        "upload"
    )
}

@Throws(IOException::class)
fun outputAudioFile(context: Context): File {
    // mkdirs runs first because createTempFile throws IOException if the folder is missing.
    return messengerCacheDir(context).run {
        mkdirs()
        File.createTempFile("audio", ".aac", this)
    }
}
