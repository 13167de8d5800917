@file:JvmName("StringExtensionsKt")

package de.brirevio.radioapp.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** adds query key-value pair to [String].
 * if [String] already contains query parameters, then
 * append query with "&"
 * e.g "http://google.com?param=1&name2=value2"
 *
 * @param key key of query
 * @param value value of query */
fun String.appendQuery(key: String, value: String): String {
    // key and value are inserted as given, with no URL encoding.
    return appendQuery("$key=$value")
}

/** adds query to [String]. if [String] already contains query parameters, then
 * append query with "&"
 * e.g "http://google.com?param=1&name2=value2"
 *
 * @param query the single query to add */
fun String.appendQuery(query: String): String {

    // Any "?" counts, so "a?" with "b=1" gives "a?&b=1".
    return if (!this.contains("?"))
        "$this?$query"
    else
        "$this&$query"
}

/** remove query from [String]. e.g "http://google.com?param=1&name2=value2"
 *  calling removeQuery("name2") will return "http://google.com?param=1"
 *
 * @param parameter the single query to remove */
fun String.removeQuery(parameter: String): String {
    var url = this
    try {
        // A string that does not parse as an HTTP URL is returned unchanged.
        this.toHttpUrlOrNull()?.let {
            url = it.newBuilder()
                .removeAllQueryParameters(parameter)
                .build()
                .toString()
        }
    } catch (e: Throwable) {
        //ignore here
    }
    // The result is rebuilt by HttpUrl, so its formatting may differ from the input.
    return url
}

/** checks if query contains [String].
 * e.g "http://google.com?param=1&name2=value2"
 * calling {"param"} will return true
 *
 * @param parameter the query parameter to look for */
fun String.containsQuery(parameter: String): Boolean {
    // A string that does not parse as a URL yields false.
    return try {
        (this.toHttpUrlOrNull()?.queryParameter(parameter) != null)
    } catch (e: Throwable) {
        false
    }
}
