package de.ralnelin.firebase.database.core

import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One read of a database location over Firebase's REST form, `<base url>/<query>.json`, as a Maybe. The request runs
 * on an io thread when subscribed (again for each subscription) and the result comes on the main thread, as with
 * [RxFirebaseDatabaseTask]. A location without a value (JSON null) completes empty; an HTTP error status ends in an
 * IOException.
 */
abstract class RxHttpDatabaseTask<T>(private val okHttpClient: OkHttpClient) {

    protected val gson = Gson()

    /**
     * The database URL, without a trailing slash.
     */
    abstract fun getBaseUrl(): String

    /**
     * Path of the location below the database root, without slashes at either end.
     */
    abstract fun getQuery(): String

    /**
     * Reads the response body. By default Gson reads it as the type the subclass gives for T, so a subclass whose
     * location holds that shape needs no override.
     */
    open fun convertStream(inputStream: InputStream): T =
        gson.fromJson(InputStreamReader(inputStream, Charsets.UTF_8), resultType())

    operator fun invoke(): Maybe<T> = Maybe.fromCallable<T> {
        val url = "${getBaseUrl()}/${getQuery()}.json"
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("GET $url: HTTP ${response.code}")
            }
            response.body!!.byteStream().use { convertStream(it) }
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * T as the direct subclass declares it, e.g. Map<String, String> for `RxHttpDatabaseTask<Map<String, String>>`.
     */
    private fun resultType(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
