/*
 * Describes a stream to play (its Uri, an optional tracker class and a file-service flag) and
 * makes it Parcelable so it can travel through Bundles and Intents.
 */
package de.ralnelin.audio.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AudioStream(
    val url: Uri,
    val audioTrackerClass: Class<out AudioTracker>? = null,
    val useFileService: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AudioStream> {
        /**
         * Reads the fields in the order writeToParcel writes them; the url must be present, and
         * the stored int maps back to true for any non-zero value.
         */
        override fun createFromParcel(parcel: Parcel): AudioStream = AudioStream(
            parcel.readParcelable(AudioStream::class.java.classLoader)!!,
            parcel.readSerializable() as Class<out AudioTracker>?,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AudioStream?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(url, flags)
        parcel.writeSerializable(audioTrackerClass)
        parcel.writeInt(if (useFileService) 1 else 0)
    }
}
