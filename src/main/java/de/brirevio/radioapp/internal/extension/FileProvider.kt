/*
 * Turns a file into a content URI served by the app's FileProvider, whose authority must be the
 * package name plus .fileProvider, and grants read access on a URI to the app's own package.
 */
package de.brirevio.radioapp.internal.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.getUriFromFileProvider(context: Context): Uri {
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileProvider",
        this
    )
}

fun Uri.grantReadPermission(context: Context) {
    context.grantUriPermission(
        context.packageName,
        this,
        Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
}
