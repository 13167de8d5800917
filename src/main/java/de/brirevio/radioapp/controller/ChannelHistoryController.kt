/*
 * Holds a ChannelHistory, with paired store and restore operations.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.model.ChannelHistory

interface ChannelHistoryController {
    fun store()

    fun restore()

    val channelHistory: ChannelHistory
}
