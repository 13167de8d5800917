/*
 * Supplies Cast framework options, reading the receiver application id from this app's manifest
 * meta-data. A missing package or a missing meta-data bundle is only logged. A missing id then
 * ends in an IllegalArgumentException that spells out the manifest entry, so a misconfigured app
 * fails as soon as Cast options are requested. No extra session providers are offered.
 */
package de.ralnelin.audio.player.chromecast

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import de.ralnelin.android.logger.error

open class CastOptionsProvider : OptionsProvider {
    companion object {
        var META_DATA_KEY_RECEIVER_APPLICATION_ID = "de.ralnelin.audio.player.chromecast.RECEIVER_APPLICATION_ID"
    }

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
                .setReceiverApplicationId(getReceiverApplicationId(context))
                .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    private fun getReceiverApplicationId(context: Context): String {
        var receiverApplicationId: String? = null
        try {
            // metaData is null when the manifest has no meta-data entries, which the
            // NullPointerException catch covers. A bundle without this key makes getString return
            // null.
            receiverApplicationId = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString(META_DATA_KEY_RECEIVER_APPLICATION_ID)
        } catch (e: PackageManager.NameNotFoundException) {
            error(this,"Failed to load meta-data, NameNotFound: " + e.message)
        }
        catch (e: NullPointerException) {
            error(this, "Failed to load meta-data, NullPointer: " + e.message)
        }

        // Reached both after either caught exception and when the key is simply absent.
        if (receiverApplicationId == null) {
            throw IllegalArgumentException("Chromecast audioplayer \nis missing meta-data \"" +
                    META_DATA_KEY_RECEIVER_APPLICATION_ID + "\" in  AndroidManifest.\n" +
                    "Add to your manifest:\n" +
                    "<meta-data\n" +
                    "            android:name=\"de.ralnelin.audio.player.chromecast.RECEIVER_APPLICATION_ID\"\n" +
                    "            android:value=\"YOUR_RECEIVER_APP_ID\" />")
        }

        return receiverApplicationId
    }
}
