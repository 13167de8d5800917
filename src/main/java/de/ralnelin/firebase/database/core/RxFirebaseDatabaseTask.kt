package de.ralnelin.firebase.database.core

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import de.ralnelin.firebase.database.exception.RxFirebaseDataException

import io.reactivex.Maybe

/**
 * One read of the database location named by [getQuery], as a Maybe whose snapshot [transform] turns into the
 * result. Nothing is read before subscription, and each subscription reads again. The snapshot comes on the main
 * thread, as Firebase calls back there; a read the database cancels ends in [RxFirebaseDataException].
 */
abstract class RxFirebaseDatabaseTask<T> {

    /**
     * Path of the location below the database root, e.g. "appconfig/texts".
     */
    abstract fun getQuery(): String

    abstract fun Maybe<DataSnapshot>.transform(): Maybe<T>

    operator fun invoke(): Maybe<T> = read().transform()

    private fun read(): Maybe<DataSnapshot> = Maybe.create { emitter ->
        val reference = FirebaseDatabase.getInstance().reference.child(getQuery())
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                emitter.onSuccess(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                emitter.tryOnError(RxFirebaseDataException(error))
            }
        }
        emitter.setCancellable { reference.removeEventListener(listener) }
        reference.addListenerForSingleValueEvent(listener)
    }
}
