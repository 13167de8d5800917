/*
 * Holds a user's contact details and a consent flag, checks them for completeness, and sends them
 * across Android Parcels. writeToParcel and createFromParcel must use the same field order: four
 * strings, then the flag as an Int.
 */
package de.brirevio.radioapp.domain.model.settings

import android.os.Parcel
import android.os.Parcelable

import de.brirevio.radioapp.internal.extension.isValidEmail

data class UserSettings(
    var firstName: String = "",
    var lastName: String = "",
    var mailAddress: String = "",
    var phoneNumber: String = "",
    var accepted: Boolean = false
) : Parcelable {

    /**
     * Needs both names non-blank, a mail address that passes isValidEmail, and consent;
     * phoneNumber is not checked.
     */
    fun valid(): Boolean {
        return firstName.isNotBlank() && lastName.isNotBlank() && mailAddress.isValidEmail()
                && accepted
    }


    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings {
            // Reads in the order writeToParcel wrote; any reordering there shifts every field
            // here.
            return UserSettings(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(firstName)
            writeString(lastName)
            writeString(mailAddress)
            writeString(phoneNumber)
            // Writes true as 1; createFromParcel takes any non-zero value as true.
            writeInt(if (accepted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
