/*
 * Reads the translation texts node from Firebase, at the path taken from the app config, and turns
 * its children into a key-to-text map. The base task runs the query from getQuery and passes the
 * resulting snapshot through transform.
 */
package de.brirevio.radioapp.api.firebase.task

import com.google.firebase.database.DataSnapshot

import de.ralnelin.firebase.database.core.RxFirebaseDatabaseTask
import de.brirevio.radioapp.domain.firebase.FirebaseTextsEntry
import de.brirevio.radioapp.domain.model.config.AppConfig

import io.reactivex.Maybe

/**
 * Downloads the content from Firebase translations
 */
class RxFirebaseDownloadTranslationTask(appConfig: AppConfig) : RxFirebaseDatabaseTask<Map<String, String>>() {

    override fun getQuery(): String {
        return query
    }

    private val query = appConfig.firebase.appconfigTextsPath

    override fun Maybe<DataSnapshot>.transform(): Maybe<Map<String, String>> {
        return compose { snapshotsObservable ->
            snapshotsObservable.flatMap { snapshot ->
                val texts = arrayListOf<FirebaseTextsEntry>()
                // Children that don't map to a FirebaseTextsEntry are skipped rather than failing
                // the stream.
                for (child in snapshot.children) {
                    val firebaseTextsEntry = child.getValue(FirebaseTextsEntry::class.java)
                    if (firebaseTextsEntry != null) {
                        texts.add(firebaseTextsEntry)
                    }
                }

                // If two entries share a key, toMap keeps the later one.
                return@flatMap Maybe.just(texts.map { Pair(it.key, it.value) }.toMap())
            }
        }
    }
}
