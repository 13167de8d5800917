/*
 * Turns the platform's audio-becoming-noisy broadcast into Long events on an RxJava
 * PublishSubject. register creates the subject if needed, subscribes the consumer and registers
 * this receiver, after which onReceive emits BECOMING_NOISY. unregister completes and drops the
 * subject and unregisters the receiver, so calls must come in register-then-unregister order.
 */
package de.ralnelin.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

open class AudioOutputController(open var context: Context) : BroadcastReceiver() {

    companion object {
        const val BECOMING_NOISY = 0L

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE)
        annotation class AudioOutputEvent
    }

    open var audioOutputChangeDispatcher: PublishSubject<@AudioOutputEvent Long>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
            audioOutputChangeDispatcher?.onNext(BECOMING_NOISY)
        }
    }

    fun register(consumer: Consumer<in @AudioOutputEvent Long>) {
        if (audioOutputChangeDispatcher == null)
            audioOutputChangeDispatcher = PublishSubject.create()

        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

        audioOutputChangeDispatcher?.subscribe(consumer)

        context.registerReceiver(this, filter)
    }

    fun unregister() {
        audioOutputChangeDispatcher?.let {
            if (it.hasObservers()) it.onComplete()
        }
        context.unregisterReceiver(this)
        // Dropped after completion because a completed PublishSubject emits nothing more, so the
        // next register must create a fresh one.
        audioOutputChangeDispatcher = null
    }

}
