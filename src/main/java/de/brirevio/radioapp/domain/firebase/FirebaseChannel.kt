package de.brirevio.radioapp.domain.firebase

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which reflective
 * deserializers need. The flags are read from the keys mainchannel, topchannel and visible: Gson
 * through @SerializedName, the database mapper through the setters setMainchannel etc.
 */
class FirebaseChannel(
        var image: String = "",
        var title: String = "",
        var sdstream: String = "",
        var hdstream: String = "",
        var order: Int = 0,
        @SerializedName("mainchannel") var isMainchannel: Boolean = false,
        @SerializedName("topchannel") var isTopchannel: Boolean = false,
        @SerializedName("visible") var isVisible: Boolean = false,
        val playlistid: String="",
        val link: FirebaseLink? = null,
        val tags: List<String>? = null,
        val taxonomy : FirebaseTaxonomy? = null)
