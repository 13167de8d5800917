/*
 * Fetches the shared CastContext and turns any thrown Exception or Error into null, so callers can
 * skip Cast setup.
 */
@file:JvmName("ExtensionsKt")

package de.ralnelin.audio.player.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext

fun castContextSharedInstanceFailSafe(context: Context) : CastContext? {
    try {
        return CastContext.getSharedInstance(context)
    } catch (error: Error) {
        return null
    } catch (exception: Exception) {
        return null
    }
}
