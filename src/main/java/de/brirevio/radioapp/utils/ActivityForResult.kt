/*
 * Starts an activity for result through an RxActivityForResult fragment that is added to the
 * activity and holds the callback and request code. The Single variant sends the result through
 * that callback and removes the fragment again when it is disposed.
 */
package de.brirevio.radioapp.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single

fun FragmentActivity.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    callbackBlock: ( result: ActivityResult ) -> Unit ) {

    val rxActivityForResult = RxActivityForResult()
    rxActivityForResult.callback = callbackBlock
    rxActivityForResult.requestCode = requestCode

    // Fragment transactions run on the UI thread. commitNow attaches the fragment before it calls
    // startActivityForResult.
    runOnUiThread {
        // The tag holds the request code, for example "rx-activity-result-fragment42" for 42. The
        // cancel path uses it to find the fragment again.
        supportFragmentManager
            .beginTransaction()
            .add( rxActivityForResult, "rx-activity-result-fragment$requestCode" )
            .commitNowAllowingStateLoss()

        rxActivityForResult.startActivityForResult( intent, requestCode )
    }
}

/**
 * Start a other Activity for result
 *
 * @param intent call this intent
 * @param requestCode identifier for request
 */
fun FragmentActivity.startActivityForResultObservable(
    intent: Intent,
    requestCode: Int
): Single<ActivityResult> {

    return Single.create<ActivityResult> { emitter ->
        startActivityForResult( intent, requestCode ) { result -> emitter.onSuccess( result ) }

        // On dispose, the fragment with the matching tag is removed. If none is found, nothing
        // happens.
        emitter.setCancellable {
            runOnUiThread {
                val fragment = supportFragmentManager
                    .findFragmentByTag("rx-activity-result-fragment$requestCode")
                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitNowAllowingStateLoss()
                }
            }
        }
    }
}
