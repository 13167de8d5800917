/*
 * Channel classification with seven optional strings, passed between Android components as a
 * Parcelable and condensed into a tracking id.
 */
package de.brirevio.radioapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Taxonomy(
    val id: String? = null,
    val name: String? = null,
    val parent: String? = null,
    val tier1: String? = null,
    val tier2: String? = null,
    val tier3: String? = null,
    val tier4: String? = null
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side mixes the
     * values up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parent)
        parcel.writeString(tier1)
        parcel.writeString(tier2)
        parcel.writeString(tier3)
        parcel.writeString(tier4)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the non-blank id and parent with commas, e.g. id "12" and parent "3" give "12,3"; a
     * blank id gives "3"; both blank give an empty string.
     */
    fun getTrackingId(): String {
        val list = ArrayList<String>()
        if (!id.isNullOrBlank()) {
            list.add(id)
        }
        if (!parent.isNullOrBlank()) {
            list.add(parent)
        }
        return list.joinToString(separator = ",")
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android needs to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Taxonomy> {
        override fun createFromParcel(parcel: Parcel): Taxonomy {
            return Taxonomy(parcel)
        }

        override fun newArray(size: Int): Array<Taxonomy?> {
            return arrayOfNulls(size)
        }
    }
}
