/*
 * Backend app configuration contract with initialize and destroy calls, an initialized flag and
 * Observable, and string lookups by Int resource key.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.firebase.FirebaseUsidOptions
import io.reactivex.Observable

interface BackendAppConfigController {
    val initilaized: Boolean

    fun initialize()

    fun getString(resource: Int): String?

    val initializedObservable: Observable<Boolean>

    fun getStringObservable(resource: Int): Observable<String>

    fun usid(): FirebaseUsidOptions

    fun destroy()
}
