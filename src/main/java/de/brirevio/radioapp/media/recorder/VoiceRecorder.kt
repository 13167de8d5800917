/*
 * Contract for recording to a file, reporting elapsed time reactively.
 */
package de.brirevio.radioapp.media.recorder

import io.reactivex.Observable

import java.io.File

interface VoiceRecorder {

    fun start(outputFile: File): Observable<Long>

}
