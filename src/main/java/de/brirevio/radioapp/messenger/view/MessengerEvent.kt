/*
 * Lists the integer codes for messenger UI events: audio recording and playback, image source
 * choice and selection, text edits, submission and request enqueueing. Each code belongs to an
 * IntDef annotation so annotated ints can be checked.
 */
package de.brirevio.radioapp.messenger.view

import androidx.annotation.IntDef

/**
 * Runtime retention keeps the annotation readable by reflection. The IntDef list names all twenty
 * constants, so a new code must be added both here and in the companion.
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    MessengerEvent.AUDIO_RECORD_BUTTON,
    MessengerEvent.AUDIO_RECORD_START_BUTTON,
    MessengerEvent.AUDIO_RECORD_START,
    MessengerEvent.AUDIO_RECORD_STOP,
    MessengerEvent.AUDIO_RECORD_CANCEL,
    MessengerEvent.AUDIO_RECORD_DELETE,
    MessengerEvent.AUDIO_PLAY_RECORD,
    MessengerEvent.AUDIO_STOP_PLAYING_RECORD,
    MessengerEvent.AUDIO_RECORD_ERROR,
    MessengerEvent.AUDIO_PLAYBACK_STATE,
    MessengerEvent.IMAGE_DATA_SOURCE_CANCEL,
    MessengerEvent.IMAGE_DATA_SOURCE_FILE,
    MessengerEvent.IMAGE_DATA_SOURCE_CAMERA,
    MessengerEvent.CAMERA_BUTTON,
    MessengerEvent.IMAGE_SELECTED,
    MessengerEvent.IMAGE_DELETE,
    MessengerEvent.TEXT_CHANGED,
    MessengerEvent.TEXT_CLEARED,
    MessengerEvent.SUBMIT_BUTTON_CLICKED,
    MessengerEvent.REQUEST_ENQUEUED
)
annotation class MessengerEvent {
    companion object {
        const val AUDIO_RECORD_BUTTON = 1
        const val AUDIO_RECORD_START_BUTTON = 2
        const val AUDIO_RECORD_START = 3
        const val AUDIO_RECORD_STOP = 4
        const val AUDIO_RECORD_CANCEL = 5
        const val AUDIO_RECORD_DELETE = 6
        const val AUDIO_PLAY_RECORD = 7
        const val AUDIO_STOP_PLAYING_RECORD = 8
        const val AUDIO_RECORD_ERROR = 9
        const val AUDIO_PLAYBACK_STATE = 10
        const val IMAGE_DATA_SOURCE_CANCEL = 11
        const val IMAGE_DATA_SOURCE_FILE = 12
        const val IMAGE_DATA_SOURCE_CAMERA = 13
        /**
         * Codes are not contiguous: image source codes use 11 to 13, camera and image codes jump
         * to 20 to 22, and the text codes 15 and 16 fall between them.
         */
        const val CAMERA_BUTTON = 20
        const val IMAGE_SELECTED = 21
        const val IMAGE_DELETE = 22
        const val TEXT_CHANGED = 15
        const val TEXT_CLEARED = 16
        /**
         * Submit and enqueue sit apart at 55 and 60. Every value in the companion is distinct, so
         * a handler can switch on the raw int.
         */
        const val SUBMIT_BUTTON_CLICKED = 55
        const val REQUEST_ENQUEUED = 60
    }
}
