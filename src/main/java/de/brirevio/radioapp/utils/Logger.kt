package de.brirevio.radioapp.utils

import android.util.Log

/**
 * common logging interface to avoid copying these function everywhere ...
 */
interface Logger{

    // region Logging
    /**
     * Tries to compute a 'decent' TAG to display
     *
     * @return the TAG
     */
    val loggerTag: String
        get() = getTag( this.javaClass )

    /**
     * As member extensions these are callable only where a Logger is the implicit receiver; the
     * tag follows the runtime class.
     */
    fun Logger.info(message: String) {
        Log.i(loggerTag, message)
    }

    fun Logger.debug(message: String) {
        Log.d(loggerTag, message)
    }

    fun Logger.warning( message: String, throwable: Throwable? = null ) {
        Log.w(loggerTag, message, throwable)
    }

    fun Logger.error( message: String, throwable: Throwable? = null ) {
        Log.e(loggerTag, message, throwable)
    }
    // endregion
}

// region global function
fun info( message: String, loggerTag: String = "logger" ) {
    // Top-level variants for code outside a Logger; the tag defaults to "logger".
    Log.i(loggerTag, message)
}

fun debug( message: String, loggerTag: String = "logger" ){
    Log.d(loggerTag, message)
}

fun error( message: String, throwable: Throwable? = null, loggerTag: String = "logger" ){
    Log.e(loggerTag, message, throwable)
}
// endregion

// region helper function
/**
 * build the 'log-tag' appropriate
 * @param clazz of the caller
 * @return the TAG to use
 */
internal fun getTag( clazz: Class<*> ): String {
    var result = clazz.simpleName

    // trim it to 23 characters
    if( result.length > 23 ) result = result.substring( 0, 23 )
    // Tags stay within 23 characters, e.g. a 30-character class name keeps its first 23.
    return result
}
// endregion
