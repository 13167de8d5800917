package de.brirevio.radioapp.settings

/**
 * It contains parameter names of settings. They are used as keys
 * to put/remove/get values.
 */
object Constants {

    /**
     * Keys must stay unchanged, since stored values are read back only under the same string.
     */
    const val TRACKING_PARAM_AUTO_START = "autoStart"

    const val TRACKING_PARAM_STREAM_QUALITY = "streamQuality"

    const val TRACKING_PARAM_CHAT_NAME = "chatName"

    const val TRACKING_PARAM_AUDIO_TRACKING = "krux"

    const val TRACKING_PARAM_BOSCH_SDK = "boschSdk"

    const val TRACKING_PARAM_FIREBASE_TRACKING = "firebaseTracking"

    const val TRACKING_PARAM_SZM_TRACKING = "SZMTracking"

    const val TRACKING_PARAM_FIREBASE_CRASHLYTICS = "crashlytics "
}
