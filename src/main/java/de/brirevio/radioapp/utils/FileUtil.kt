package de.brirevio.radioapp.utils

import java.io.File

/**
 * Makes sure that the Folder/Path to the file exists, creating it if needed.
 * Returns false if the folders could not be created.
 */
fun File.ensureParentFolderExists(): Boolean {
    val parentFile: File? = this.parentFile
    var result = true

    // A path with no parent, or an existing parent, counts as success; otherwise mkdirs decides.
    if (parentFile != null && !parentFile.exists()) {
        result = parentFile.mkdirs()                // create all parent folders
    }

    // done.
    return result
}

/**
 * The string is read as a file path, e.g. "a/b/c.txt" ensures "a/b".
 */
fun String.ensureParentFolderExists(): Boolean {
    return File(this).ensureParentFolderExists()
}
