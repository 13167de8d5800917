package de.brirevio.radioapp.api.http.task

import android.content.Context
import com.google.gson.reflect.TypeToken
import de.ralnelin.firebase.database.core.RxHttpDatabaseTask
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.firebase.FirebaseTextsEntry
import de.brirevio.radioapp.domain.model.config.AppConfig
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.OkHttpClient

/**
 * Task for download and provide the translation data
 */
class RxHttpDownloadTranslationTask(context: Context, appConfig: AppConfig, okHttpClient: OkHttpClient)
    : RxHttpDatabaseTask<Map<String, String>>(okHttpClient) {

    /**
     * URL for firebase database connection
     */
    private val baseUrl = context.getString(R.string.firebase_database_url)

    /**
     * Query path to translation text content
     */
    private val query = appConfig.firebase.appconfigTextsPath

    /**
     * Provide the Base Url of the API
     *
     * @return base url
     */
    override fun getBaseUrl(): String {
        // The URL is read from resources once, when the task is constructed, and every call
        // returns that same value.
        return baseUrl
    }

    /**
     * Provide the query path to information from API
     *
     * @return query root reference to information
     */
    override fun getQuery(): String {
        // The path is taken from the AppConfig passed at construction, so a later config change
        // does not reach this instance.
        return query
    }

    /**
     * The node holds {key, value} entries under keys of no meaning; like the Firebase task, this
     * flattens them into key to value and skips entries without a value.
     */
    override fun convertStream(inputStream: InputStream): Map<String, String> {
        val texts: Map<String, FirebaseTextsEntry?>? = gson.fromJson(InputStreamReader(inputStream, Charsets.UTF_8),
                object : TypeToken<Map<String, FirebaseTextsEntry?>>() {}.type)
        return texts.orEmpty().values.filterNotNull().map { Pair(it.key, it.value) }.toMap()
    }
}
