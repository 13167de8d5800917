package de.brirevio.radioapp.api.http.task

import android.content.Context
import com.google.gson.reflect.TypeToken
import de.ralnelin.firebase.database.core.RxHttpDatabaseTask
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.firebase.FirebaseUsidOptions
import de.brirevio.radioapp.domain.model.config.AppConfig
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.OkHttpClient

/**
 * Task for download and provide the usid options
 */
class RxHttpDownloadUsidTask(context: Context, appConfig: AppConfig, okHttpClient: OkHttpClient)
    : RxHttpDatabaseTask<FirebaseUsidOptions>(okHttpClient) {

    /**
     * URL for firebase database connection
     */
    private val baseUrl = context.getString(R.string.firebase_database_url)

    /**
     * Query path to usid config content
     */
    private val query = appConfig.firebase.usidConfigPath

    /**
     * Provide the Base Url of the API
     *
     * @return base url
     */
    override fun getBaseUrl(): String {
        return baseUrl
    }

    /**
     * Provide the query path to information from API
     *
     * @return query root reference to information
     */
    override fun getQuery(): String {
        return query
    }

    /**
     * Converts the input stream into the correct type
     *
     * @param inputStream of the http result data
     * @return converted input stream as the correct type
     */
    override fun convertStream(inputStream: InputStream): FirebaseUsidOptions {
        // The reader is not closed here, so whoever supplies the stream stays responsible for
        // closing it. Gson reads the whole JSON document into FirebaseUsidOptions.
        return gson.fromJson(InputStreamReader(inputStream), object : TypeToken<FirebaseUsidOptions>() {
        }.type)
    }

}
