/*
 * Snapshot of playback position and buffering progress, made Parcelable so it can be passed
 * through a Parcel.
 */
package de.ralnelin.audio.model

import android.os.Parcel
import android.os.Parcelable

data class BufferState(
    val currentPosition: Long,
    val bufferedPosition: Long,
    val bufferedPercentage: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BufferState> {
        /**
         * The order here must match writeToParcel exactly, two longs and then an int, or each
         * value is read into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): BufferState = BufferState(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<BufferState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentPosition)
        parcel.writeLong(bufferedPosition)
        parcel.writeInt(bufferedPercentage)
    }
}
