/*
 * Immutable options for an audio component; ignoreNetworkState defaults to false.
 */
package de.ralnelin.audio.model

data class AudioComponentParameters(
    val ignoreNetworkState: Boolean = false,
)
