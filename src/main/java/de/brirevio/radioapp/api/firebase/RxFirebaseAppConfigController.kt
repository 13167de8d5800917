/*
 * Loads translations and session identifier options from Firebase in parallel when initialize is
 * called. Each result is stored as soon as it arrives, before the two are combined. When both
 * succeed, the controller reports true through initilaized and initializedObservable. When either
 * fails, it logs the error and reports false. The subscription is kept in the inherited composite,
 * so destroy cancels any load still in progress.
 */
package de.brirevio.radioapp.api.firebase

import android.app.Application

import de.ralnelin.firebase.database.exception.RxFirebaseDataException
import de.brirevio.radioapp.api.common.RxDatabaseAppConfigController
import de.brirevio.radioapp.api.firebase.task.RxFirebaseDownloadTranslationTask
import de.brirevio.radioapp.api.firebase.task.RxFirebaseDownloadUsiTask
import de.brirevio.radioapp.domain.firebase.FirebaseUsidOptions
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.utils.Logger

import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class RxFirebaseAppConfigController @Inject constructor(application: Application, appConfig: AppConfig)
    : RxDatabaseAppConfigController(application), Logger {

    private val rxFirebaseDownloadTranslationTask = RxFirebaseDownloadTranslationTask(appConfig)
    private val rxFirebaseDownloadUsiTask = RxFirebaseDownloadUsiTask(appConfig)

    override fun initialize() {

        // This must come first, because it creates the composite that the subscription is added to
        // at the end.
        super.initialize()
        val subscription: Disposable =
                Maybe.zip(
                    rxFirebaseDownloadTranslationTask.invoke().doOnSuccess { translationMaps -> translatingController.setStringResources(translationMaps) },
                    rxFirebaseDownloadUsiTask.invoke().doOnSuccess { firebaseUsidOptions -> uniqueSessionIdentifier = firebaseUsidOptions },
                    BiFunction<Map<String, String>, FirebaseUsidOptions, Boolean> { _, _ -> true }
                ).subscribe(
                        { success ->
                            initilaized = success
                            // Observers that subscribe after this emission miss it and need to
                            // read initilaized instead.
                            initializedObservable.onNext(success)
                        },
                        { exception ->
                            val rxFirebaseDataException = exception as? RxFirebaseDataException
                            // For errors other than RxFirebaseDataException, the cast gives null,
                            // so the log shows databaseError=null.
                            info("An error occurred while initialisation: $exception " +
                                    "databaseError=${rxFirebaseDataException?.error} ")
                            initilaized = false
                            initializedObservable.onNext(false)
                        })
        compositeSubscription?.add(subscription)
    }

}
