/*
 * Supplies the app-wide HTTP client and Gson instance; as singletons, every consumer in the
 * component shares one client and its disk cache.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideClient(application: Application): OkHttpClient {
        val httpClientCacheFile = File(application.cacheDir, "cache_file")
        // 50L * 1024 * 1024 = 52,428,800 bytes, a 50 MiB response cache kept in the cache_file
        // directory under the app's cache dir.
        val cache = Cache(httpClientCacheFile, 50L * 1024 * 1024)

        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}
