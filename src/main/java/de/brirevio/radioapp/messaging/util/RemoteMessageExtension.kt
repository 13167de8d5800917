/*
 * Reads string values from the data map of a possibly null Firebase RemoteMessage, falling back to
 * a caller-supplied default. Each accessor passes a fixed key to stringFromData; message and body
 * read the same key, while imageUri and deepLink offer no default.
 */
package de.brirevio.radioapp.messaging.util

import com.google.firebase.messaging.RemoteMessage

/**
 * A null message, an empty data map or a missing key all give defaultValue.
 */
fun RemoteMessage?.stringFromData(
        key: String,
        defaultValue: String? = null
): String? =
        this
                ?.let { message ->
                    if (!message.data.isEmpty() && message.data.containsKey(key)) {
                        message.data[key]
                    } else {
                        null
                    }
                } ?: defaultValue

fun RemoteMessage?.title(
        defaultValue: String? = null
): String? =
        this.stringFromData("title", defaultValue);

fun RemoteMessage?.message(
        defaultValue: String? = null
): String? =
        this.stringFromData("body", defaultValue);

fun RemoteMessage?.body(
        defaultValue: String? = null
): String? =
        this.stringFromData("body", defaultValue);

fun RemoteMessage?.imageUri(): String? =
        this.stringFromData("image")

fun RemoteMessage?.deepLink(): String? =
        this.stringFromData("link")
