package de.brirevio.radioapp.domain.firebase

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which reflective
 * deserializers need.
 */
class FirebaseChannel(
        var image: String = "",
        var title: String = "",
        var sdstream: String = "",
        var hdstream: String = "",
        var order: Int = 0,
        var isMainchannel: Boolean = false,
        var isTopchannel: Boolean = false,
        var isVisible: Boolean = false,
        val playlistid: String="",
        val link: FirebaseLink? = null,
        val tags: List<String>? = null,
        val taxonomy : FirebaseTaxonomy? = null)
