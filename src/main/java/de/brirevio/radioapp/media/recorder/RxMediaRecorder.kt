/*
 * Wraps a MediaRecorder in an RxJava pipeline that requests audio focus, prepares, starts and then
 * emits elapsed recording time, with record chaining the stages in the order MediaRecorder needs.
 * The recorder stream never completes by itself, so recording lasts until disposal, focus loss or
 * a recorder error; teardown then stops and releases the recorder and abandons focus.
 */
package de.brirevio.radioapp.media.recorder

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder

import de.ralnelin.audio.util.AudioFocusManagerCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

fun MediaRecorder.asObservable(): Observable<MediaRecorder> {
    return Observable.create<MediaRecorder> { emitter ->
        setOnErrorListener { _, what, extra ->
            emitter.onError(
                RecorderException(
                    message = "media recorder error what: $what extra: $extra",
                    what = what,
                    extra = extra
                )
            )
        }
        // Only onNext and onError are forwarded, so completion of just is dropped and the stream
        // stays open until disposal or error.
        emitter.setDisposable(
            Observable.just(this).subscribe(
                { emitter.onNext(it) },
                { emitter.onError(it) }
            )
        )
    }.doFinally {
        // stop can throw, for example when recording never started; the separate try keeps reset
        // and release running.
        try {
            this@asObservable.stop()
        } catch (ignore: Exception) {
        }
        try {
            this@asObservable.reset()
            this@asObservable.release()
        } catch (ignore: Exception) {
        }
    }
}

fun Observable<MediaRecorder>.start(): Observable<MediaRecorder> = flatMap { recorder ->
    recorder.start()
    // Disposal stops the recorder early; the later teardown calls stop again and ignores its
    // failure.
    Observable.just(recorder).doOnDispose {
        try {
            recorder.stop()
        } catch (ignore: Exception) {
        }
    }
}

fun Observable<MediaRecorder>.prepare(): Observable<MediaRecorder> = map { recorder ->
    recorder.prepare()
    recorder
}

private fun Observable<MediaRecorder>.requestAudioFocus(context: Context): Observable<MediaRecorder> {
    val focusLost = PublishSubject.create<String>()
    val audioFocusManagerCompat = AudioFocusManagerCompat(context, AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Any loss, including transient and duckable, completes the stream through takeUntil
            // below and so ends recording.
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                focusLost.onNext("audio focus lost")
            }
        }
    }, 1, 2)
    return map { recorder ->
        if (audioFocusManagerCompat.requestAudioFocus()) {
            recorder
        } else {
            // Denied focus fails the stream, which triggers the teardown that releases the
            // recorder.
            throw RecorderException(
                    "could not obtain audio focus",
                    -1,
                    -1
            )
        }
    }
            .takeUntil(focusLost)
            .doFinally {
                audioFocusManagerCompat.abandonAudioFocus()
            }
}

private fun Observable<MediaRecorder>.timer(): Observable<Long> {
    val start = System.currentTimeMillis()
    // publish shares one upstream subscription; per recorder a 16 ms main-thread interval emits
    // milliseconds since timer() was called, e.g. 1500 after 1.5 s, stopping when upstream
    // completes because ignoreElements turns completion into the takeUntil signal.
    return publish { shared ->
        shared.flatMap {
            Observable.interval(16, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map { _ ->
                System.currentTimeMillis() - start
            }
        }.takeUntil(shared.ignoreElements().toObservable<Any>())
    }
}

fun MediaRecorder.record(context: Context): Observable<Long> {
    return asObservable()
            .requestAudioFocus(context)
            .prepare()
            .start()
            .timer()
}
