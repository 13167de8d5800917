/*
 * Turns broadcasts for one action into an RxJava Observable. Each subscription registers its own
 * receiver, either with LocalBroadcastManager or with the context, and hands that receiver to the
 * observer as its Disposable. Disposing unregisters it with the same manager. The observer never
 * gets onComplete or onError from this code.
 */
package de.brirevio.radioapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receiver for the Broadcast using the RxJava2 Observable
 */
open class IntentObservable(

    var context: Context,
    var action: String,
    private val useLocalBroadcastManager: Boolean = false

) : Observable<Intent>() {

    override fun subscribeActual(observer: Observer<in Intent>?) {
        // Each subscriber gets a separate receiver, so disposing one subscription leaves the
        // others registered.
        val rxBroadcastReceiver = RxBroadcastReceiver( context, observer )

        if( useLocalBroadcastManager ) {
            LocalBroadcastManager.getInstance( context )
                .registerReceiver( rxBroadcastReceiver, IntentFilter( action ) )
        }
        else{
            context.registerReceiver( rxBroadcastReceiver, IntentFilter( action ) )
        }

        // The receiver itself is the Disposable, so disposing the subscription unregisters the
        // broadcast receiver.
        observer?.onSubscribe( rxBroadcastReceiver )
    }

    inner class RxBroadcastReceiver(
        var context: Context,
        var observer: Observer<in Intent>?

    ) : BroadcastReceiver(), Disposable {

        /**
         * The flag starts false and is set only once, by dispose.
         */
        private val disposed = AtomicBoolean()

        override fun onReceive(context: Context, intent: Intent?) {
            // Null intents are dropped, and so are intents that arrive after dispose.
            if (!isDisposed && intent != null) {
                observer?.onNext(intent)
            }
        }

        override fun isDisposed(): Boolean {
            return disposed.get()
        }

        override fun dispose() {
            // compareAndSet lets the unregister run at most once. A second dispose does nothing,
            // since unregistering an unknown receiver with a Context throws.
            if (disposed.compareAndSet(false, true)) {
                // Reads the outer flag, which is why this is an inner class, so it unregisters
                // from the same place it registered.
                if( useLocalBroadcastManager ) {
                    LocalBroadcastManager.getInstance( context ).unregisterReceiver(this)
                }
                else{
                    context.unregisterReceiver(this)
                }
            }
        }
    }
}
