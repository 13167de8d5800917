// Stand-in for the AdsWizz SDK's player position source (com.adswizz.sdk.player), which the app implements.
package com.adswizz.sdk.player

abstract class AdswizzSimpleMediaPlayer {
    abstract fun getCurrentPosition(): Long
}
