/*
 * Default file extension and audio configuration for voice recordings.
 */
package de.brirevio.radioapp.media.recorder

import android.media.MediaRecorder

object Settings {
    const val DEFAULT_EXTENSION = ".aac"
}

fun MediaRecorder.setDefaultAudioRecordSettings() {
    setAudioSource(MediaRecorder.AudioSource.MIC)
    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    // 96 * 1024 gives 98,304 bit/s.
    setAudioEncodingBitRate(96 * 1024)
    setAudioSamplingRate(16000)
}
