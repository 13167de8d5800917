package de.ralnelin.firebase.database.exception

import com.google.firebase.database.DatabaseError

/**
 * A database read that ended with a DatabaseError, which [error] carries.
 */
class RxFirebaseDataException(val error: DatabaseError?) : Exception(error?.message)
