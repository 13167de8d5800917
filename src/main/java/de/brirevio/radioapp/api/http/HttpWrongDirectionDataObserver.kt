/*
 * Uploads each collected string as a request body with a JSON media type, one POST per
 * onDataCollected call. The URL is built once at construction. The call is queued on the client's
 * dispatcher, so onDataCollected returns before the request finishes, and the callbacks only
 * decide what to log.
 */
package de.brirevio.radioapp.api.http

import android.app.Application
import android.util.Log

import de.brirevio.radioapp.wdw.WrongDirectionDataObserver

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Posts the data the wrong-way driver warning collects, as JSON, to the cloud function at
 * baseCloudFunctionUrl + boschWdwUrl. The call runs on OkHttp's threads; a failure is only logged.
 */
class HttpWrongDirectionDataObserver(application: Application,
                                     private val okHttpClient: OkHttpClient,
                                     baseCloudFunctionUrl: String,
                                     boschWdwUrl: String) : WrongDirectionDataObserver {

    /**
     * The two parts are joined without a separator, so one of them must supply the slash between
     * them.
     */
    private val url = baseCloudFunctionUrl + boschWdwUrl

    override fun onDataCollected(data: String) {
        val request = Request.Builder().url(url).post(data.toRequestBody(MEDIA_TYPE_JSON)).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Upload failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body, which OkHttp needs to free the connection,
                // even though nothing is read.
                response.use {
                    // isSuccessful covers codes 200 to 299; a 404, for example, logs "Upload
                    // failed: HTTP 404".
                    if (!it.isSuccessful) {
                        Log.e(TAG, "Upload failed: HTTP ${it.code}")
                    }
                }
            }
        })
    }

    companion object {
        private const val TAG = "HttpWrongDirectionObs"
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
