/*
 * Extension functions on Any log through Android's Log under a tag built from the receiver's class
 * name, while the top-level overloads either take an explicit tag that defaults to "logger" or
 * pass a given object to the extensions.
 */
package de.ralnelin.android.logger

import android.util.Log

fun Any.getLoggerTag(): String = getTag(javaClass)

/**
 * Logger Extensions
 */

fun Any.info(message: String) {
    Log.i(getLoggerTag(), message)
}

fun Any.debug(message: String) {
    Log.d(getLoggerTag(), message)
}

fun Any.warning(message: String, throwable: Throwable? = null) {
    Log.w(getLoggerTag(), message, throwable)
}

fun Any.error(message: String, throwable: Throwable? = null) {
    Log.e(getLoggerTag(), message, throwable)
}

/**
 * Global log methods for use without an Object e.g. in Objects
 */

fun info(message: String, loggerTag: String = "logger") {
    Log.i(loggerTag, message)
}
fun debug(message: String, loggerTag: String = "logger") {
    Log.d(loggerTag, message)
}
fun error(message: String, throwable: Throwable? = null, loggerTag: String = "logger") {
    Log.e(loggerTag, message, throwable)
}

/**
 * Global log methods under the tag of the passed object, e.g. info(this, "...")
 */

@JvmName("infoOf")
fun info(obj: Any, message: String) = obj.info(message)

/**
 * On the JVM, an extension's receiver becomes its first parameter, so these overloads would get
 * the same signatures as the extensions above; JvmName gives them distinct names.
 */
@JvmName("debugOf")
fun debug(obj: Any, message: String) = obj.debug(message)

@JvmName("warningOf")
fun warning(obj: Any, message: String, throwable: Throwable? = null) = obj.warning(message, throwable)

@JvmName("errorOf")
fun error(obj: Any, message: String, throwable: Throwable? = null) = obj.error(message, throwable)

/**
 * Helper
 */
private fun getTag(clazz: Class<*>): String {
    val simpleName = clazz.simpleName
    // Tags are cut to 23 characters, so a 30-character class name keeps only its first 23.
    return if (simpleName.length <= 23) simpleName else simpleName.substring(0, 23)
}
