/*
 * Reads the session identifier options node from Firebase at the configured path and maps it to a
 * FirebaseUsidOptions object, which the base task emits.
 */
package de.brirevio.radioapp.api.firebase.task

import com.google.firebase.database.DataSnapshot

import de.ralnelin.firebase.database.core.RxFirebaseDatabaseTask
import de.brirevio.radioapp.domain.firebase.FirebaseUsidOptions
import de.brirevio.radioapp.domain.model.config.AppConfig

import io.reactivex.Maybe

/**
 * Downloads the unique session identifier options from Firebase
 */
class RxFirebaseDownloadUsiTask(appConfig: AppConfig) : RxFirebaseDatabaseTask<FirebaseUsidOptions>() {

    override fun getQuery(): String {
        return query
    }

    private val query: String = appConfig.firebase.usidConfigPath

    override fun Maybe<DataSnapshot>.transform(): Maybe<FirebaseUsidOptions> {
        // When the snapshot can't be mapped to FirebaseUsidOptions, a default instance is emitted
        // instead, so a success always carries a value.
        return compose { snapshotsObservable ->
            snapshotsObservable.flatMap { snapshot ->
                val firebaseUsidOptions: FirebaseUsidOptions = snapshot.getValue(FirebaseUsidOptions::class.java)
                        ?: FirebaseUsidOptions()

                return@flatMap Maybe.just(firebaseUsidOptions)
            }
        }
    }
}
