/*
 * Initializes app configuration over HTTP by downloading translations and session identifier
 * options in parallel. Each result is stored as it arrives, and the combined outcome is then
 * reported through initilaized and initializedObservable.
 */
package de.brirevio.radioapp.api.http

import android.app.Application

import de.ralnelin.firebase.database.exception.RxFirebaseDataException
import de.brirevio.radioapp.api.common.RxDatabaseAppConfigController
import de.brirevio.radioapp.api.http.task.RxHttpDownloadTranslationTask
import de.brirevio.radioapp.api.http.task.RxHttpDownloadUsidTask
import de.brirevio.radioapp.domain.model.config.AppConfig

import io.reactivex.Maybe
import io.reactivex.functions.BiFunction

import okhttp3.OkHttpClient

/**
 * AppConfig controller over HTTP, helps to get additional configurations and parameters.
 */
class RxHttpAppConfigController(application: Application, appConfig: AppConfig, okHttpClient: OkHttpClient) : RxDatabaseAppConfigController(application) {

    private val rxHttpDownloadTranslationTask: RxHttpDownloadTranslationTask = RxHttpDownloadTranslationTask(application, appConfig, okHttpClient)
    private val rxHttpDownloadUsidTask: RxHttpDownloadUsidTask = RxHttpDownloadUsidTask(application, appConfig, okHttpClient)

    override fun initialize() {
        super.initialize()

        // Zip succeeds only when both downloads succeed. If either completes empty, neither
        // subscribe callback runs and no state is reported.
        val subscription = Maybe.zip(rxHttpDownloadTranslationTask().doOnSuccess {
            translatingController.setStringResources(it)
        }, rxHttpDownloadUsidTask().doOnSuccess {
            uniqueSessionIdentifier = it
        }, BiFunction<Any, Any, Boolean> { _, _ -> true }).subscribe({
            initilaized = it
            // notify subscribers
            initializedObservable.onNext(it)
        }, {
            // The database error is only extracted from an RxFirebaseDataException; any other
            // error logs null here.
            val error = (it as? RxFirebaseDataException)?.error
            info("An error occurred while initialisation: $it databaseError=$error ")
            initilaized = false
            // notify subscribers
            initializedObservable.onNext(false)
        })

        // The subscription is kept only when compositeSubscription is non-null.
        compositeSubscription?.add(subscription)
    }
}
