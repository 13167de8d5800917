/*
 * Implements VoiceRecorder by building a configured MediaRecorder for a file and handing it to the
 * reactive record chain. Nothing runs until subscription; then, on an io thread, the parent folder
 * is created, a fresh recorder is built and recording begins, emitting elapsed milliseconds until
 * disposal, focus loss or a recorder error.
 */
package de.brirevio.radioapp.media.recorder

import android.app.Application
import android.media.MediaRecorder

import de.brirevio.radioapp.utils.Logger
import de.brirevio.radioapp.utils.ensureParentFolderExists

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

class DefaultVoiceRecorder @Inject constructor(private val application: Application) : VoiceRecorder, Logger {

    // synchronize method when someone else was starting other recording
    private val lockObject = Any()

    override fun start(outputFile: File): Observable<Long> = synchronized(lockObject) {
        Observable.just(outputFile)
            .subscribeOn(Schedulers.io())
            .flatMap { file ->
                file.ensureParentFolderExists()
                createRecorder(outputFile = file).record(context = application)
            }

    }


    /**
     * Audio settings come first because MediaRecorder needs the output format set before
     * setOutputFile; info events are only logged.
     */
    private fun createRecorder(outputFile: File): MediaRecorder = MediaRecorder().apply {
        setDefaultAudioRecordSettings()

        setOnInfoListener { mediaRecorder, errorCode, extra ->
            info("DefaultVoiceRecorder onInfo: ErrorCode $errorCode extra:$extra")
        }
        setOutputFile(outputFile.absolutePath)
    }


}
