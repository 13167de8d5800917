package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.prestream.IPrestreamPlayback
import de.ralnelin.audio.MediaSessionController
import de.ralnelin.controller.clientregistry.ClientRegistry
import de.brirevio.radioapp.domain.model.Channel
import de.brirevio.radioapp.domain.model.ChannelCategory
import de.brirevio.radioapp.domain.model.GuiPlayerState
import de.brirevio.radioapp.domain.model.PlayerFrontendData
import de.brirevio.radioapp.domain.model.SongInfo

/**
 * Clients register through ClientRegistry and receive PlayerFrontendControllerClient callbacks.
 * Media session control is typed on Channel.
 */
interface PlayerFrontendController :
    ClientRegistry<PlayerFrontendController.PlayerFrontendControllerClient>,
    MediaSessionController<Channel> {

    /**
     * play, playWithoutPrestream, moveToChannel and the next/previous moves report their outcome
     * as Boolean instead of throwing.
     */
    fun play(channelId: String?): Boolean

    fun playWithoutPrestream(channelId: String?): Boolean

    fun updateSelectedChannel(playingChannelId: String?)

    fun updateSelectedChannelCategoryID(channelCategoryId: String?)

    fun updateSelectedTag(tag: String?)

    fun moveToChannel(channelId: String?): Boolean

    fun initChannels(channels: List<Channel>?)

    fun initChannelCategories(channelCategories: List<ChannelCategory>?)

    fun moveToNextChannel(): Boolean

    fun moveToPreviousChannel(): Boolean

    // Information about the channel, which is played at this moment, based on async. playback events (onPlay/onStop)
    var currentSongInfo: SongInfo?

    fun isSelectedChannel(playingChannelId: String?): Boolean

    fun stop()

    var selectedTag: String?

    var guiPlayerState: GuiPlayerState

    var selectedChannelCategoryId: String?

    fun onStreamSettingsChanged()

    /**
     * Nullable, so prestream start and stop callbacks are optional.
     */
    var prestreamPlayerCallbacks: PrestreamPlayerCallbacks?

    // true, if player service is currently stopped
    var isStopped: Boolean

    /**
     * The neighbour channel ids, null when there is no neighbour to move to.
     */
    var nextChannelIdInList: String?

    var previousChannelIdInList: String?

    /**
     * @return the leading/main channel
     */
    var mainChannel: Channel?


    /**
     * @return all the currently known (visible/available) channels
     */
    var allChannels: List<Channel>?

    /**
     * @param channelId, channel to load data from
     * @return null OR the found channel object
     */
    fun getChannelById(channelId: String?): Channel?

    /**
     * @param channelLinkName channelLinkName of requested channel
     * @return null OR the found channel object
     */
    fun getChannelByLinkName(channelLinkName: String?): Channel?

    /**
     * @param channelCategoryId unique category id
     * @return list of visible channels (subset of all channels)
     */
    fun getChannelsByCategoryId(channelCategoryId: String?): List<Channel>

    /**
     * @return the channel which is currently played by the [AudioPlayer].
     */
    var playingChannel: Channel?

    /**
     * Reversed list of the channels, which has been played in the past.
     */
    var reversedChannelHistory: List<Channel>?

    /**
     * when app is opened without deeplink, last played channel should be played
     */
    fun playLastPlayedChannelOnAppStart()

    interface PlayerFrontendControllerClient {
        fun onUpdateGuiPlayerState(newGuiPlayingState: GuiPlayerState)

        fun onPlayerError()

        // The flag lets clients tell a channel start with a prestream apart from a direct start.
        fun onPlayChannel(channel: Channel, isPlayingPrestream: Boolean)

        fun onUpdateSelectedChannel(channel: Channel)

        fun onMoveToChannel(channel: Channel)

        // The category, tag and reload callbacks receive the whole PlayerFrontendData, not just
        // the changed value.
        fun onUpdateSelectedChannelCategoryID(playerFrontendData: PlayerFrontendData)

        fun onUpdateSelectedTag(playerFrontendData: PlayerFrontendData)

        fun initOrReloadChannels(playerFrontendData: PlayerFrontendData)
    }

    /**
     * The parameter is named like a type id, but it receives the IPrestreamPlayback object itself.
     */
    interface PrestreamPlayerCallbacks {
        fun onPreStreamStartPlaying(preStreamTypeId: IPrestreamPlayback)

        fun onPreStreamStopPlaying(preStreamTypeId: IPrestreamPlayback)
    }

}
