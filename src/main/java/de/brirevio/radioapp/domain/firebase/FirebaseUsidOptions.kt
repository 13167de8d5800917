/*
 * Holds two option strings that Gson reads from the JSON keys hd and sd.
 */
package de.brirevio.radioapp.domain.firebase

import com.google.gson.annotations.SerializedName

class FirebaseUsidOptions {
    @SerializedName("hd")
    val hd: String = ""
    @SerializedName("sd")
    val sd: String = ""
}
