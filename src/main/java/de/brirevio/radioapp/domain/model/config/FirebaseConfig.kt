/*
 * Holds the Firebase database paths, the base URLs for database, storage and cloud functions, and
 * further endpoint URLs together as one value.
 */
package de.brirevio.radioapp.domain.model.config

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments; only
 * messengerUrl is var, so the others change only through copy().
 */
data class FirebaseConfig (
    val appconfigPath: String = "",
    val appconfigTextsPath: String = "",
    val usidConfigPath: String = "",
    val baseDatabaseUrl: String = "",
    val baseStorageUrl: String = "",
    val baseCloudFunctionUrl: String = "",
    val menuPath: String = "",
    val channelsPath: String = "",
    val channelCategories: String = "",
    val promotionsPath: String = "",
    val songinfoPath: String = "",
    val playlistsPath: String = "",
    val adsPath: String = "",
    val chatMessagesPath: String = "",
    val badWordsPath: String = "",
    val boschWdwUrl: String = "",
    var messengerUrl: String = ""
)
