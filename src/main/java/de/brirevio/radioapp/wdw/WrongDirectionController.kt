/*
 * Declares a controller contract: an enabled flag and an active state, each with an observable
 * stream, plus client creation, stopping, and a permission request and its result handling.
 */
package de.brirevio.radioapp.wdw

import com.bosch.wdw.WDWClient
import io.reactivex.Observable

interface WrongDirectionController {

    var enabled: Boolean

    /** Observes changes to [enabled] */
    var enabledObservable: Observable<Boolean>

    /** @see enabledObservable */
    fun activeStateObservable(): Observable<Boolean>

    var activeState: Boolean

    fun createClient(): WDWClient

    fun stop()

    fun askForPermissions(): Boolean

    fun onPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
