/*
 * Wraps an Int bit pattern so it can be passed in a Parcel. writeToParcel stores the single Int,
 * and CREATOR reads it back into a new BitMask.
 */
package de.brirevio.radioapp.internal.base.bitefield

import android.os.Parcel
import android.os.Parcelable

class BitMask(val value: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BitMask> {
        override fun createFromParcel(parcel: Parcel): BitMask {
            return BitMask(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BitMask?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

}
