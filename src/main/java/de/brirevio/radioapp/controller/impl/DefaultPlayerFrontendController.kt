/*
 * Keeps the channel list, the category and tag selection, the playing channel and the player state
 * for UI clients and the media session, and starts playback. initChannels and
 * initChannelCategories fill channelMap and rebuild playerFrontendData, then notify registered
 * clients after a 500 ms delay; selection changes notify clients at once. play first runs a
 * prestream ad through PrestreamController, with one fallback, and then the stream through
 * AudioPlayerAction, while playChannel starts the stream directly. Player state comes in through
 * updatePlaybackState and handleStateChange and goes out to clients as a GuiPlayerState. Song info
 * from MultiSongInfoDispatcher and covers loaded with Glide become media session metadata.
 */
package de.brirevio.radioapp.controller.impl

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.graphics.Bitmap
import android.util.Log

import androidx.media.MediaBrowserServiceCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import de.ralnelin.advertisement.capping.CappingException
import de.ralnelin.advertisement.prestream.ForceInstreamAdvertisementException
import de.ralnelin.advertisement.prestream.IPrestreamPlayback
import de.ralnelin.advertisement.prestream.UnknownPrestreamTypeException
import de.ralnelin.android.lang.DateFormatUtils
import de.ralnelin.android.lang.StringUtils
import de.ralnelin.android.logger.info
import de.ralnelin.audio.BaseMediaSessionController
import de.ralnelin.audio.MediaSessionController
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayerAction
import de.ralnelin.audio.util.CarUtil
import de.ralnelin.controller.clientregistry.BaseClientRegistry
import de.brirevio.radioapp.R
import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController
import de.brirevio.radioapp.controller.ChannelHistoryController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.PrestreamController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcherClient
import de.brirevio.radioapp.controller.songinfo.SongInfoDispatcherClient
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.Channel
import de.brirevio.radioapp.domain.model.ChannelCategory
import de.brirevio.radioapp.domain.model.GuiPlayerState
import de.brirevio.radioapp.domain.model.OrderComparator
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.PlayerFrontendData
import de.brirevio.radioapp.domain.model.PlayerStateType
import de.brirevio.radioapp.domain.model.PrestreamState
import de.brirevio.radioapp.domain.model.SongInfo
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig
import de.brirevio.radioapp.media.player.model.AudioPlaybackState
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.AdswizzAudioTracker
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger

import info.debatty.java.stringsimilarity.Levenshtein

import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.TreeSet

import javax.inject.Inject

class DefaultPlayerFrontendController @Inject
internal constructor(private val radioApplication: RadioApplication,
                     private val prestreamController: PrestreamController,
                     private var advertisingConfig: AdvertisingConfig?,
                     private var channelHistoryController: ChannelHistoryController,
                     private val restrictedConnectivityController: RestrictedConnectivityController) : BaseMediaSessionController<Channel>(),
        PlayerFrontendController, SongInfoDispatcherClient, MultiSongInfoDispatcherClient {

    // Told when a prestream starts and stops playing; when null these events are only handled
    // internally.
    override var prestreamPlayerCallbacks: PlayerFrontendController.PrestreamPlayerCallbacks? = null

    // The single data object shared with every client. Rebuilds change it in place instead of
    // replacing it, so clients that keep the reference see the updates.
    val playerFrontendData = PlayerFrontendData()

    override var mediaProvider: MediaSessionController.MediaProvider<Channel> = MediaProvider()

    // Set to true by startMetaDataUpdateJob and to false by stopMetaDataUpdateJob.
    protected var notificationUpdateAllowed: Boolean = false
    // The injected dependencies stay null until their setters run. Every use checks for null, so
    // calls made before injection skip tracking, skip song info registration and fall back to
    // stream quality false.
    @set:Inject
    internal var appSettings: AppSettings? = null
    @set:Inject
    internal var multiSongInfoDispatcher: MultiSongInfoDispatcher? = null
    @set:Inject
    internal var trackingController: TrackingController? = null

    // The full sorted list as passed to initChannels, invisible channels included; the
    // visibility-filtered lists are kept in playerFrontendData.
    override var allChannels: List<Channel>? = null

    // Read from playerFrontendData; the value changes through updateSelectedChannelCategoryID.
    override var selectedChannelCategoryId: String? = null
        get() = playerFrontendData.selectedChannelCategoryId
    override var selectedTag: String? = null
        get() = playerFrontendData.selectedTag

    override var mainChannel: Channel? = null
        get() {
        // The first channel of the current list is the default, and the last channel that is both
        // main and visible replaces it. For example, [A, B(main), C(main, invisible)] gives B, [A,
        // B] gives A, and an empty or null list gives null.
        var mainChannel: Channel? = null
            var allMainChannels = playerFrontendData.channels
            val count = if (allMainChannels != null) allMainChannels!!.size else 0
            if (allMainChannels != null && count > 0) {
                mainChannel = allMainChannels[0]
                for (channel in allMainChannels) {
                    if (channel.isMainChannel && channel.isVisible) {
                        mainChannel = channel
                    }
                }
            }
            return mainChannel
        }

    override var nextChannelIdInList: String? = null
        get() {
            val mainChannels = playerFrontendData.channels
            if (mainChannels != null) {
                // Wraps around at the end of the list: for [A, B, C] with C playing, the next id
                // is A's. The result is null when the list has fewer than two channels or the
                // playing id is not in it.
                val channelIndex = getChannelIndex(mainChannels, playerFrontendData.playingChannelId)
                if (channelIndex != null) {
                    val nextPos = channelIndex + 1
                    return if (nextPos < mainChannels.size) mainChannels[nextPos].id else mainChannels[0].id
                }
            }
            return null
        }

    override var previousChannelIdInList: String? = null
        get() {
            val mainChannels = playerFrontendData.channels
            if (mainChannels != null) {
                // Wraps around at the start: for [A, B, C] with A playing, the previous id is C's.
                val channelIndex = getChannelIndex(mainChannels, playerFrontendData.playingChannelId)
                if (channelIndex != null) {
                    val prevPos = channelIndex - 1
                    return if (prevPos >= 0) mainChannels[prevPos].id else mainChannels[mainChannels.size - 1].id
                }
            }
            return null
        }

    override var playingChannel: Channel? = null
        get() {
            // channelMap also holds invisible channels, so an invisible playing channel is
            // reported as null, as if nothing were playing.
            val channel = channelMap[playerFrontendData.playingChannelId]
            return if (channel != null && channel.isVisible) channel else null
        }

    override var currentSongInfo: SongInfo? = null
        get() = playerFrontendData.currentSongInfo

    // Holds at most the one playing channel; it is replaced as a whole by
    // updateRequiredSongInfoChannel.
    private var requiredSongInfoChannels: List<Channel> = ArrayList()

    override fun getRequiredSongInfoChannels(): List<Channel> = requiredSongInfoChannels

    override var reversedChannelHistory: List<Channel>? = null
        get() {
            val channels: MutableList<Channel> = ArrayList()
            // Keeps the order of the reversed id history and drops ids that are unknown or belong
            // to invisible channels; null when the history has no id list.
            val reversedChannelIdHistory = channelHistoryController.channelHistory.reversedChannelIdHistory
            if (reversedChannelIdHistory != null) {
                for (channelId in reversedChannelIdHistory) {
                    val channel = channelMap[channelId]
                    if (channel != null && channel.isVisible) {
                        channels.add(channel)
                    }
                }
                return channels
            }
            return null
        }

    // True between a prestream's onStartPlaying and its finish, error or abort, and it keeps
    // onStreamSettingsChanged from restarting the stream meanwhile.
    private var isPlayingPrestream: Boolean = false
    private var isRegisteredToMultiDispatcher: Boolean = false
    // The Glide target of the cover load in progress; it is cleared before a new load starts, so
    // only the newest load can deliver.
    private var metadataAlbumArtTarget: SimpleTarget<Bitmap>? = null

    private val clientRegistry = ClientRegistry()

    // All channels by id, invisible ones included, so lookups by id ignore visibility.
    // initChannels replaces it with a new map.
    private var channelMap: MutableMap<String, Channel> = HashMap()
    private val selectableChannelsIds: ArrayList<String> = ArrayList()
    private val orderComparator = OrderComparator()

    // Posted 500 ms after a channel or category update. Because each update cancels the pending
    // run first, several updates within that time cause only one initOrReloadChannels per client.
    private val reloadChannelNotificationRunnable = object : Runnable {
        override fun run() {
            this@DefaultPlayerFrontendController.info("reloadChannelNotificationRunnable run")
            for (client in clientRegistry.clients) {
                client.initOrReloadChannels(playerFrontendData)
            }
        }
    }

    override var isStopped: Boolean = true
        get() = when (playerStateType) {
            PlayerStateType.PLAYING, PlayerStateType.BUFFERING_OR_PREPARING -> false
            PlayerStateType.STOPPED, PlayerStateType.ERROR -> true
            else -> throw IllegalStateException("Type result undefined: $playerStateType")
        }

    override var guiPlayerState: GuiPlayerState = GuiPlayerState.STOP
        get() = when (playerStateType) {
            PlayerStateType.PLAYING -> GuiPlayerState.PLAYING
            PlayerStateType.BUFFERING_OR_PREPARING -> GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING
            PlayerStateType.STOPPED -> GuiPlayerState.STOP
            PlayerStateType.ERROR -> GuiPlayerState.STOP
            else -> throw IllegalStateException("Type result undefined: $playerStateType")
        }

    // Starting at STOPPED keeps isStopped and guiPlayerState from throwing before the first
    // playback state arrives.
    private var playerStateType: PlayerStateType? = PlayerStateType.STOPPED
    // Pixel size of the dimension resource, read once in init and passed to SongInfo.getCover when
    // song metadata is built.
    private val androidAutoCoverSize: Int

    /**
     * Gets the visible top channels of the current channel list.
     *
     * @return a list of top channels. May be empty
     */
    val topChannels: MutableList<Channel>
        get() {
            val result: MutableList<Channel> = ArrayList()
            val channels = playerFrontendData.channels
            // Reads playerFrontendData.channels, which is already narrowed to the selected
            // category, so top channels outside that category are left out.
            if (channels != null && !channels.isEmpty()) {
                for (channel in channels) {
                    if (channel.isTopChannel) {
                        if (channel.isVisible) {
                            result.add(channel)
                        }
                    }
                }
            }
            return result
        }

    val mainAndTopChannels: List<Channel>
        get() {
            // The main channel comes first, followed by the visible top channels without a second
            // copy of it. For example, with main B and top channels [B, D], the result is [B, D].
            val result: MutableList<Channel> = ArrayList()
            val mainChannel = mainChannel
            if (mainChannel != null) {
                result.add(mainChannel)
            }
            val allTopChannels = topChannels
            if (allTopChannels.contains(mainChannel)) {
                allTopChannels.remove(mainChannel)
            }
            result.addAll(allTopChannels)
            return result
        }

    init {
        allChannels = ArrayList()
        // The empty lists are set first so the getters and the rebuilds have lists to work on
        // before any channels arrive.
        playerFrontendData.channels = ArrayList()
        playerFrontendData.channelCategories = null

        androidAutoCoverSize = radioApplication.resources.getDimensionPixelSize(R.dimen.android_auto_cover_art_size)

        // The history has to be restored before latestChannelId is read. The restored id only
        // marks the playing channel; nothing starts playing here.
        channelHistoryController.restore()
        val latestChannelId = channelHistoryController.channelHistory.latestChannelId
        Log.i(TAG, "latestChannelId = $latestChannelId")
        playerFrontendData.playingChannelId = latestChannelId

        // A STATE_PLAYING event from the restricted-connectivity warning moves the GUI to
        // buffering; other states and null events are ignored.
        restrictedConnectivityController.warningAudioPlaybackObservable.observeForever { event ->
            if (event != null) {
                when (event.state) {
                    AudioPlaybackState.STATE_PLAYING -> handleStateChange(PlayerStateType.BUFFERING_OR_PREPARING)
                }
            }
        }
    }

    val isAudioPlayerIsPreparingOrBuffering: Boolean
        get() = playerStateType === PlayerStateType.BUFFERING_OR_PREPARING

    val isAudioPlayerIsPlaying: Boolean
        get() = playerStateType === PlayerStateType.PLAYING

    override fun getChannelsByCategoryId(channelCategoryId: String?): List<Channel> {
        val result = ArrayList<Channel>()
        // Channels come in the order of the category's id list, and unknown or invisible ids are
        // skipped. An unknown or null category gives an empty list.
        val category = getChannelCategoryById(channelCategoryId)
        if (category != null && category.channelIds != null) {
            val ids = category.channelIds
            for (id in ids) {
                val channel = channelMap[id]
                if (channel != null && channel.isVisible) {
                    result.add(channel)
                }
            }
        }
        return result
    }

    override fun registerClient(client: PlayerFrontendController.PlayerFrontendControllerClient) {
        clientRegistry.registerClient(client)
    }

    override fun unregisterClient(client: PlayerFrontendController.PlayerFrontendControllerClient) {
        clientRegistry.unregisterClient(client)
    }

    override fun initChannelCategories(channelCategories: List<ChannelCategory>?) {
        // Cancels a pending client reload, sorts the categories in place with orderComparator,
        // rebuilds the frontend lists and schedules a new delayed reload.
        cancelReloadChannelsRunnable()
        if (channelCategories != null) {
            Collections.sort(channelCategories, orderComparator)
        }
        val frontendData = playerFrontendData
        frontendData.channelCategories = channelCategories
        rebuildFrontendChannels(frontendData)
        execDelayedReloadChannelNotificationRunnable()
    }

    override fun updateSelectedChannelCategoryID(channelCategoryID: String?) {
        // Setting the same ID again returns early, so clients are not notified and the lists are
        // not rebuilt.
        if (StringUtils.isEqual(channelCategoryID, playerFrontendData.selectedChannelCategoryId)) {
            Log.w(TAG, "updateSelectedChannelCategoryID: ID unchanged [$channelCategoryID]")
            return
        }

        Log.w(TAG, "updateSelectedChannelCategoryID: ID changed [$channelCategoryID]")
        playerFrontendData.selectedChannelCategoryId = channelCategoryID
        // The channel list has to be rebuilt for the new category before clients are told, so they
        // read the updated channels.
        rebuildFrontendChannels(playerFrontendData)
        for (client in clientRegistry.clients) {
            client.onUpdateSelectedChannelCategoryID(playerFrontendData)
        }
    }

    override fun updateSelectedTag(tag: String?) {
        if (StringUtils.isEqual(tag, playerFrontendData.selectedTag)) {
            Log.w(TAG, "updateSelectedTag: tag unchanged [$tag]")
            return
        }
        // A tag change only stores the tag and notifies clients; the channel lists are not
        // rebuilt. The change is tracked afterwards.
        playerFrontendData.selectedTag = tag
        for (client in clientRegistry.clients) {
            client.onUpdateSelectedTag(playerFrontendData)
        }
        trackSelectTag(tag)
    }

    private fun trackSelectTag(tag: String?) {
        trackingController?.let {
            // Clearing the tag is tracked with the value "none".
            val tagValue = tag ?: "none"
            val tracking = ActionTracking(ActionTracking.ACTION_CHANNELS_ADD_TAG_FILTER)
            tracking.putParam(ActionTracking.PARAM_TAG, tagValue)
            it.trackAction(tracking)
        }
    }

    override fun initChannels(channels: List<Channel>?) {
        // Any pending reload is cancelled first. The list passed in is sorted in place and stored
        // as allChannels without copying, so later changes to it by the caller show here.
        cancelReloadChannelsRunnable()
        if (channels != null) {
            Collections.sort(channels, orderComparator)
        }
        allChannels = channels
        Log.i(TAG, "initChannels: " + if (channels != null) channels.size else "null")
        // A new map is built on each call. If two channels share an id, the later one in sorted
        // order replaces the earlier one.
        channelMap = HashMap()
        if (channels != null) {
            for (channel in channels) {
                createOrUpdateChannelMapEntry(channel)
            }
        }
        rebuildFrontendChannels(playerFrontendData)
        execDelayedReloadChannelNotificationRunnable()
    }

    override fun playLastPlayedChannelOnAppStart() {
        val channelId = channelHistoryController.channelHistory.latestChannelId
        if (channelId != null) {
            // Starts the last channel directly through playChannel with
            // SKIPPED_ON_APPSTART_AUTO_PLAY, so no prestream runs and nothing new is added to the
            // history.
            playChannel(PlayStartupData.Builder.create().channelId(channelId).prestreamState(PrestreamState.SKIPPED_ON_APPSTART_AUTO_PLAY).build())
        }
    }

    private fun execDelayedReloadChannelNotificationRunnable() {
        clientRegistry.handler.postDelayed(reloadChannelNotificationRunnable, 500L)
    }

    private fun cancelReloadChannelsRunnable() {
        clientRegistry.handler.removeCallbacks(reloadChannelNotificationRunnable)
    }

    private fun rebuildFrontendChannels(frontendData: PlayerFrontendData) {
        // Clients only ever see visible channels: every frontend list is built from this filtered
        // copy.
        val allChannels = filterVisibleChannels(allChannels)
        frontendData.allChannels = allChannels

        // The TreeSet removes duplicates and sorts the tags: tags [pop, rock] and [rock, jazz]
        // give [jazz, pop, rock].
        val tags: MutableSet<String> = TreeSet()
        for (channel in allChannels) {
            if (channel.tags != null) {
                tags.addAll(channel.tags)
            }
        }

        // Every caller passes playerFrontendData itself, so reading the selection from it matches
        // frontendData.
        val categoryId = playerFrontendData.selectedChannelCategoryId
        val channelCategory = getChannelCategoryById(categoryId)

        var channelIds: List<String>? = null
        if (channelCategory != null) {
            channelIds = channelCategory.channelIds
            if (channelIds == null) {
                Log.e(TAG, "CHANNEL IS NOT LOCATABLE [$categoryId]")
            }
        }

        // Without a matching category, or with a category that has no id list, the full visible
        // list is used. For example, a selected id missing from the categories shows all channels.
        frontendData.channels = if (channelIds != null) {
            getChannelsByCategoryId(categoryId)
        } else {
            allChannels
        }

        frontendData.tags = tags

        // The channel data may have changed, so the media session metadata is rebuilt from the
        // playing or main channel if none exists yet.
        restoreMetaData()
    }

    private fun filterVisibleChannels(allChannels: List<Channel>?): List<Channel> {
        val filteredChannels = ArrayList<Channel>()
        if (allChannels != null) {
            for (channel in allChannels) {
                if (channel.isVisible) {
                    filteredChannels.add(channel)
                }
            }
        }

        return filteredChannels
    }

    private fun getChannelCategoryById(channelCategoryId: String?): ChannelCategory? {
        // A null id returns null without the error log; the error is only logged when categories
        // are missing.
        if (channelCategoryId == null) {
            return null
        }
        val channelCategories = playerFrontendData.channelCategories
        if (channelCategories != null) {
            for (channelCategory in channelCategories) {
                if (channelCategoryId == channelCategory.id) {
                    return channelCategory
                }
            }
        } else {
            Log.e(TAG, "find Channel Category with id:$channelCategoryId but channelCategories is null")
        }
        return null
    }

    private fun createOrUpdateChannelMapEntry(channel: Channel) {
        Log.i(TAG, "Create or Update Channel: " + channel.id + " / " + channel.name)
        channelMap[channel.id] = channel
    }

    fun updatePlayingChannel(playingChannel: Channel) {
        // The song info is cleared because it belongs to the previous channel, and the song info
        // request then switches to the new channel.
        playerFrontendData.playingChannelId = playingChannel.id
        playerFrontendData.currentSongInfo = null

        updateRequiredSongInfoChannel()
    }

    override fun updateSelectedChannel(channelId: String?) {
        // Repeating the current selection does nothing.
        if (StringUtils.isEqual(playerFrontendData.selectedChannelId, channelId)) {
            Log.i(TAG, "updateSelectedChannel unchanged:$channelId")
            return
        }

        val channel = if (channelId == null) null else getChannelById(channelId)
        // An unknown non-null id keeps the old selection. A null id clears the selection but
        // notifies no client, since there is no channel to pass.
        if (channel == null && channelId != null) {
            Log.e(TAG, "updateSelectedChannel - NOT FOUND: $channelId")
        } else {
            playerFrontendData.selectedChannelId = channelId
            for (client in clientRegistry.clients) {
                if (channel != null) {
                    client.onUpdateSelectedChannel(channel)
                }
            }
        }
    }

    override fun isSelectedChannel(playingChannelId: String?): Boolean {
        // A null id is never selected, even when nothing is selected.
        return if (playingChannelId == null) {
            false
        } else StringUtils.isEqual(playingChannelId, playerFrontendData.selectedChannelId)

    }

    fun handleStateChange(playerStateType: PlayerStateType) {
        // Every state change, repeated ones included, is pushed to the clients as a
        // GuiPlayerState.
        this.playerStateType = playerStateType

        notifyGuiStateUpdate()
    }

    override fun updatePlaybackState(playbackState: Int) {
        super.updatePlaybackState(playbackState)
        val lastType = playerStateType
        val newState = PlayerStateType.fromPlaybackState(playbackState)
        // Clients are only notified when the mapped state differs from the last one. Playback
        // states that fromPlaybackState maps to null are ignored.
        if (lastType !== newState && newState != null) {
            handleStateChange(newState)
        }
    }

    override fun getChannelById(channelId: String?): Channel? {
        // Uses channelMap, so invisible channels are returned as well.
        return if (channelId != null) channelMap[channelId] else null
    }

    override fun getChannelByLinkName(channelLinkName: String?): Channel? {
        if (channelLinkName != null) {
            // Searches only the visible channels, ignores case and returns the first match.
            val allChannels = playerFrontendData.allChannels
            if (allChannels != null) {
                for (channel in allChannels) {
                    if (channelLinkName.equals(channel.channelLinkName, true)) {
                        return channel
                    }
                }
            }
        }
        return null
    }

    private fun getChannelIndex(channels: List<Channel>, channelId: String?): Int? {
        // Ids are compared ignoring case. Lists with fewer than two channels give null, which
        // turns off next and previous for a single channel.
        if (channels.size > 1) {
            if (channelId != null) {
                val count = channels.size
                for (i in 0 until count) {
                    if (channelId.equals(channels[i].id, true)) {
                        return i
                    }
                }
            }
        }
        return null
    }

    override fun moveToPreviousChannel(): Boolean {
        val previousChannelIdInList = previousChannelIdInList
        // Returns false when there is no previous channel or the move fails.
        return previousChannelIdInList != null && moveToChannel(previousChannelIdInList)
    }

    override fun moveToNextChannel(): Boolean {
        val nextChannelId = nextChannelIdInList
        return nextChannelId != null && moveToChannel(nextChannelId)
    }

    override fun moveToChannel(channelId: String?): Boolean {
        if (channelId == null) {
            return false
        }

        // When the player is in any state other than STOPPED, ERROR included, moving to a channel
        // starts playing it, with prestream.
        if (playerStateType != PlayerStateType.STOPPED) {
            return play(channelId)
        }

        // When stopped, only the current channel and its metadata change and clients get
        // onMoveToChannel; nothing starts playing.
        val channel = updateCurrentChannel(channelId)

        if (channel != null) {
            for (client in clientRegistry.clients) {
                client.onMoveToChannel(channel)
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Plays a prestream advertisement if one is available, otherwise the stream of the channel.
     *
     * @param channelId the channel id to play
     * @return if the channel exists
     */
    override fun play(channelId: String?): Boolean {
        // True only means the channel is known. The prestream and the stream start afterwards, and
        // whether they succeed is not reflected here.
        if (getChannelById(channelId) != null) {
            playPreStreamAdvertisementOrStream(channelId)
            return true
        }

        return false
    }

    override fun playWithoutPrestream(channelId: String?): Boolean {
        return if (channelId != null) {
            // PREVENT_INSTREAM_PRESTREAM starts the stream without a prestream; a null id returns
            // false.
            playChannel(PlayStartupData.Builder.create().channelId(channelId).prestreamState(PrestreamState.PREVENT_INSTREAM_PRESTREAM).build())
        } else false
    }

    private fun playChannel(data: PlayStartupData): Boolean {
        // Returns false for an unknown channel or a missing stream URL. Clients get onPlayChannel
        // before the URL check, so they are notified even when false is returned.
        val channel = getChannelById(data.channelId)
        if (channel != null) {
            val updatedChannel = updateCurrentChannel(data.channelId)
            if (updatedChannel != null) {
                trackPlayChannel(channel)
                notifyOnChannelPlay(channel, false)

                val audioStream = getAudioStream(data)

                Log.i(TAG, "PLAY CHANNEL: " + channel.name)

                return if (audioStream != null) {
                    // Whether the prestream ad counts toward capping now is decided by the
                    // prestream state in data.
                    if (data.shouldIncreaseCappingOnPlay()) {
                        prestreamController.notifyPrestreamAdShown()
                    }
                    val streams = ArrayList<AudioStream>()
                    streams.add(audioStream)
                    // The player receives a list with this one stream.
                    AudioPlayerAction.play(radioApplication, streams)
                    true
                } else {
                    Log.e(TAG, "audioStream is null")
                    false
                }
            }
        }

        return false
    }

    private fun trackPlayChannel(channel: Channel) {
        // Skipped when no tracking controller is injected. Playback in car UI mode adds the car
        // parameter.
        if (trackingController != null) {
            val tracking = ActionTracking(ActionTracking.ACTION_AUDIO_PLAY)
            tracking.putChannel(channel)
            if (CarUtil.isCarUiMode(radioApplication)) {
                tracking.putParam(ActionTracking.PARAM_IS_PLAYING_ON_CAR, "true")
            }
            trackingController?.trackAction(tracking)
        }
    }

    private fun trackStopChannel() {
        if (trackingController != null) {
            // Nothing is tracked when the playing channel is unknown or invisible.
            playingChannel?.let {
                val tracking = ActionTracking(ActionTracking.ACTION_AUDIO_STOP)
                tracking.putParam(ActionTracking.PARAM_CHANNEL, it.name)
                if (CarUtil.isCarUiMode(radioApplication)) {
                    tracking.putParam(ActionTracking.PARAM_IS_PLAYING_ON_CAR, "true")
                }
                trackingController?.trackAction(tracking)
            }
        }
    }

    private fun updateCurrentChannel(channelId: String?): Channel? {
        // Unlike updatePlayingChannel, this also reloads the channel's name and cover into the
        // media session metadata.
        val channel = getChannelById(channelId)
        if (channel != null) {
            Log.i(TAG, "UPDATE CURRENT CHANNEL: " + channel.name)

            updatePlayingChannel(channel)
            loadAlbumBitmapAndUpdateMetaData(extractMetadata(channel))
            return channel
        }
        return null
    }

    private fun playPreStreamAdvertisementOrStream(channelId: String?) {
        if (channelId == null) {
            return
        }

        val channel = getChannelById(channelId)
        if (channel != null) {
            // Whatever is running is stopped before the new channel is written to the history and
            // a new prestream is created.
            stop()

            Log.i(TAG, "PLAY CHANNEL OR PRESTREAM: " + channel.name)
            // Only this path adds to the channel history. Calls that go to playChannel directly,
            // such as voice search or app start, do not.
            channelHistoryController.channelHistory.onPlayChannelId(channelId)

            var prestream: IPrestreamPlayback? = null
            var prestreamState: Int? = null
            // Each known failure to create a prestream maps to its own state. A null prestream with
            // no exception becomes NO_PRESTREAM_AD_CONFIGURED.
            try {
                prestream = prestreamController.createNextPreStreamPlayback()
            } catch (cappingEx: CappingException) {
                prestreamState = PrestreamState.CAPPED
            } catch (forceInstreamAdEx: ForceInstreamAdvertisementException) {
                prestreamState = PrestreamState.FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER
            } catch (unknownTypeEx: UnknownPrestreamTypeException) {
                prestreamState = PrestreamState.UNKNOWN_PRESTREAM_TYPE
            } catch (ioException: IOException) {
                prestreamState = PrestreamState.ERROR_PRESTREAM_INIT_IO_EXCEPTION
            }

            if (prestream == null) {
                if (prestreamState == null) {
                    prestreamState = PrestreamState.NO_PRESTREAM_AD_CONFIGURED
                }
                Log.i(TAG, "prestreamState = $prestreamState")
                // prestreamState was set either by a catch or by the default just above, so it is
                // non-null here.
                playChannel(PlayStartupData.Builder.create().channelId(channelId).prestreamState(prestreamState!!).build())
            } else {
                // Only the playing id is set now; the metadata is reloaded when playChannel runs
                // after the prestream.
                updatePlayingChannel(channel)
                notifyOnChannelPlay(channel, true)
                // The callback plays channelId when the prestream finishes, and on an error it
                // tries one fallback.
                startPrestream(prestream, MainPrestreamPlaybackCallback(channelId))
            }
        }
    }

    private fun notifyOnChannelPlay(channel: Channel, isPlayingPrestream: Boolean) {
        for (client in clientRegistry.clients) {
            client.onPlayChannel(channel, isPlayingPrestream)
        }
    }

    private fun startPrestream(prestreamPlayback: IPrestreamPlayback, callback: IPrestreamPlayback.Callback) {
        prestreamController.startPrestreamPlayback(prestreamPlayback, callback)
    }

    override fun stop() {

       // A stop is only tracked when the player was running, so repeated stop calls are tracked
       // once.
       if (!isStopped){
           trackStopChannel()
       }

        stopStreams()
    }

    private fun stopStreams() {
        // When abortPrestream returns true, the audio player is not stopped from here.
        if (!prestreamController.abortPrestream()) {
            Log.i(TAG, "STOP - stop audio player")
            AudioPlayerAction.stop(radioApplication)
        }
    }

    private fun resetToStop() {
        // Writes the state directly instead of going through handleStateChange, then notifies
        // clients and stops the audio player.
        isPlayingPrestream = false
        playerStateType = PlayerStateType.STOPPED
        notifyGuiStateUpdate()
        AudioPlayerAction.stop(radioApplication)
    }

    private fun getAudioStream(data: PlayStartupData): AudioStream? {
        val channel = getChannelById(data.channelId)

        if (channel != null) {
            // Without injected settings the quality flag is false.
            var streamURL = channel.getStreamUrl(appSettings?.streamquality ?: false)

            if (streamURL != null) {
                // The tracking controller may rewrite the URL; a null result keeps the original.
                streamURL = trackingController?.interceptAudioStreamUrl(data, streamURL) ?: streamURL
                Log.i(TAG, "getAudioStream prestreamState = " + data.prestreamState + " / playedPrestream = " + streamURL)
                var audioStream = AudioStream(Uri.parse(streamURL))
                // When data calls for an instream ad, the stream is built again with
                // AdswizzAudioTracker attached.
                if (data.shouldPlayInstreamAd()) {
                    audioStream = AudioStream(Uri.parse(streamURL), AdswizzAudioTracker::class.java)
                }

                return audioStream
            }
        }

        return null
    }

    fun notifyGuiStateUpdate() {
        // Reading guiPlayerState throws when playerStateType is not one of the four handled
        // values.
        val state = guiPlayerState
        Log.i(TAG, "notifyUpdateGuiState: $state")

        for (client in clientRegistry.clients) {
            client.onUpdateGuiPlayerState(state)
        }
    }

    fun onPlayerError() {
        Log.e(TAG, "**** AUDIO PLAYER onPlayerError ***")
        // ERROR appears as STOP in the GUI, and clients also get onPlayerError.
        handleStateChange(PlayerStateType.ERROR)

        for (client in clientRegistry.clients) {
            client.onPlayerError()
        }
    }

    override fun startMetaDataUpdateJob() {
        Log.w(TAG, "startMetaDataUpdateJob - SongInfo fetching starts...")
        notificationUpdateAllowed = true
        // The required list is refreshed before registering; while not registered,
        // updateRequiredSongInfoChannel does not notify the dispatcher.
        updateRequiredSongInfoChannel()
        multiSongInfoDispatcher?.registerClient(this)
        isRegisteredToMultiDispatcher = true
    }

    private fun updateRequiredSongInfoChannel() {
        val requiredSongInfoChannels = ArrayList<Channel>(1)
        // The list holds the playing channel if it is visible and is empty otherwise.
        val playingChannel = playingChannel

        if (playingChannel != null) {
            Log.i(TAG, "Require Playing Channel: " + playingChannel.channelLinkName)
            requiredSongInfoChannels.add(playingChannel)
        }

        this.requiredSongInfoChannels = requiredSongInfoChannels

        if (isRegisteredToMultiDispatcher) {
            multiSongInfoDispatcher?.notifyRequiredSongInfosChanged(this)
        }
    }

    override fun pauseMetaDataUpdateJob() {
        // Pausing is the same as stopping: the dispatcher registration ends.
        Log.w(TAG, "pauseMetaDataUpdateJob - call stop")
        stopMetaDataUpdateJob()
    }

    override fun stopMetaDataUpdateJob() {
        Log.w(TAG, "stopMetaDataUpdateJob - SongInfo fetching stops...")
        notificationUpdateAllowed = false
        multiSongInfoDispatcher?.unregisterClient(this)
        isRegisteredToMultiDispatcher = false

        // With song info gone, the metadata falls back to the playing channel's name and cover.
        playerFrontendData.currentSongInfo = null
        var channel = getChannelById(playerFrontendData.playingChannelId)
        if (channel != null) {
            loadAlbumBitmapAndUpdateMetaData(extractMetadata(channel))
        }
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        super.onPlayFromSearch(query, extras)

        // Only non-empty queries are handled; the base class sees every query.
        if (StringUtils.isFilled(query)) {
            Log.d(TAG, "Starting from voice search query=$query")
            val channel = findChannel(query)
            // The closest channel by name starts without a prestream. With no close match, the
            // media session shows an error state with the failure message.
            if (channel.isValidChannel()) {
                playWithoutPrestream(channel?.id)
            } else {
                onPlaybackError(radioApplication.getString(R.string.voice_search_failed))
            }
        }
    }

    private fun onPlaybackError(errorMessage: String?) {
        val playbackState = playbackState
        // Without a current playback state, nothing is reported.
        if (playbackState == null) {
            return
        }
        Log.d(TAG, "updatePlaybackState, playback state=" + playbackState.state)
        // With a message, the state becomes STATE_ERROR with ERROR_CODE_ACTION_ABORTED; without
        // one, the current state is sent again. Position is unknown and speed is 1.0.
        val reportError = null != errorMessage
        val stateBuilder = PlaybackStateCompat.Builder()
        var state = playbackState.state
        if (reportError) {
            stateBuilder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_ACTION_ABORTED, errorMessage)
            state = PlaybackStateCompat.STATE_ERROR
        }
        stateBuilder.setState(
                state,
                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                1.0f,
                SystemClock.elapsedRealtime())
        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    override fun onPlay(channel: Channel?, extras: Bundle?) {
        if (channel != null) {
            play(channel.id)
        }
    }

    override fun onPlayCurrent() {
        // Falls back to the main channel when nothing visible is playing.
        onPlay(playingOrMainChannel, null)
    }

    override fun onSkipToNext() {
        moveToNextChannel()
    }

    override fun onSkipToPrevious() {
        moveToPreviousChannel()
    }

    private val playingOrMainChannel: Channel?
        get() {
            val channel = playingChannel
            return channel ?: mainChannel
        }

    private fun findChannel(searchQuery: String?): Channel? {
        // Searches allChannels, the unfiltered list, by Levenshtein distance between lowercased
        // names. For example, the query "radio one" and the name "radio 1" are 3 apart and match,
        // since 3 < 6.0.
        var bestChannel: Channel? = null
        if (allChannels != null) {
            if (searchQuery == null) {
                return null
            }

            var bestRating = java.lang.Double.MAX_VALUE

            val channelsCount = allChannels!!.size
            for (i in 0 until channelsCount) {
                val currentChannel = allChannels!![i]
                // Channels without an id or a name are skipped.
                if (!currentChannel.isValidChannel() || null == currentChannel.name) {
                    continue
                }
                val currentRating = Levenshtein().distance(searchQuery.toLowerCase(Locale.getDefault()), currentChannel.name!!.toLowerCase(Locale.getDefault()))
                // On equal distances, the earlier channel in the list wins, because only a
                // strictly smaller distance replaces it.
                if (bestChannel == null || currentRating < bestRating) {
                    bestChannel = currentChannel
                    bestRating = currentRating
                }
            }

            // A best distance of 6.0 or more counts as no match, so the result is null.
            if (bestRating >= MAX_SEARCH_DISTANCE) {
                bestChannel = null
            }
        }

        return bestChannel
    }

    override fun onReceiveData(songInfo: SongInfo?) {
        val channelLinkName = playingChannel?.channelLinkName

        var validCaller = true
        // Song info is only accepted when its channel equals the playing channel's link name,
        // ignoring case.
        if (songInfo == null || channelLinkName == null
                || !songInfo.channel.equals(channelLinkName, ignoreCase = true)) {
            validCaller = false
        }

        if (!validCaller) {
            // song info does not belong to the playing channel
            return
        }

        playerFrontendData.currentSongInfo = songInfo
        // Song info without an id is stored, but the metadata shows the channel's name and cover.
        if (songInfo != null && songInfo.id != null) {
            loadAlbumBitmapAndUpdateMetaData(extractMetadata(songInfo))
        } else {
            loadAlbumBitmapAndUpdateMetaData(extractMetadata(playingChannel))
        }
    }

    private fun getScheduleTimeDisplay(milliSeconds: Long): String {
        // Formats in the German locale with the pattern year-month-day hours:minutes:seconds.
        return DateFormatUtils.convertMilliesToString(milliSeconds, "yyyy-MM-dd HH:mm:ss", Locale.GERMANY)
    }

    private fun loadAlbumBitmapAndUpdateMetaData(metadataBuilder: MediaMetadataCompat.Builder?) {
        // If a cover load has started, its target publishes the metadata later; otherwise the
        // builder is published now, and a null builder is passed on as null.
        if (!loadAlbumArtBitmapIntoMetadata(metadataBuilder)) {
            updateMetadata(metadataBuilder?.build())
        }
    }

    override fun restoreMetaData() {
        // Existing metadata is restored by the base class; only without any is it built from the
        // playing or main channel.
        if (metaData != null) {
            super.restoreMetaData()
        } else {
            loadAlbumBitmapAndUpdateMetaData(extractMetadata(playingOrMainChannel))
        }
    }

    /**
     * Puts the already loaded album art bitmap for the same URI into the passed builder, or starts loading the
     * album art from its URI.
     *
     * @param builder builder into which the metadata bitmap should be loaded
     * @return True if the album art is being loaded asynchronously
     */
    private fun loadAlbumArtBitmapIntoMetadata(builder: MediaMetadataCompat.Builder?): Boolean {
        if (builder == null) {
            return false
        }
        val metadata = builder.build()

        // The builder already has a bitmap, so there is nothing to load.
        if (metadata.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)) {
            return false
        } else if (metadata.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)) {
            val newAlbumArtUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
            if (newAlbumArtUrl != null) {
                val oldMetadata = metaData

                // use existing album art bitmap if available
                if (oldMetadata != null && oldMetadata.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) && newAlbumArtUrl == oldMetadata.getString(
                                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)) {
                    // The bitmap is reused only when the previous metadata has one for the same
                    // cover URI.
                    val albumBitmap = oldMetadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                    if (albumBitmap != null && !albumBitmap.isRecycled) {
                        try {
                            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumBitmap)
                        } catch (ex: OutOfMemoryError) {
                            Log.e(TAG, "loading channel cover caused oom", ex)
                            System.gc()
                        }

                        // Also returned after an out-of-memory error, so the caller publishes the
                        // metadata without a bitmap.
                        return false
                    } else if (albumBitmap != null) {
                        Log.w(TAG, "Ignore Recylced METADATA_KEY_ALBUM_ART bitmap, load new")
                    }
                }

                if (metadataAlbumArtTarget != null) {
                    // Clearing the previous target cancels its pending load, so an older cover
                    // cannot arrive after this one.
                    Glide.with(radioApplication).clear(metadataAlbumArtTarget!!)
                }

                metadataAlbumArtTarget = CoverImageLoaderTarget(newAlbumArtUrl)
                // metaData has to hold the new URI before the load starts, since the target
                // compares against it and Glide may deliver a cached bitmap right away.
                metaData = builder.build()

                metadataAlbumArtTarget?.let {
                    val actualRequest = Glide.with(radioApplication).asBitmap().load(newAlbumArtUrl).into(it)
                }
                // True tells the caller not to publish now; CoverImageLoaderTarget publishes once
                // the bitmap is ready.
                return true
            }
        }
        return false
    }

    private fun extractMetadata(channel: Channel?): MediaMetadataCompat.Builder? {
        // Channel metadata holds only the display title and the cover URI, whose bitmap is loaded
        // later.
        return if (channel == null) {
            null
        } else MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, channel.name)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, channel.coverImageURL)
    }

    private fun extractMetadata(songInfo: SongInfo?): MediaMetadataCompat.Builder? {
        if (songInfo == null) return null

        var stationName: String = ""

        val playingChannel = this.playingChannel

        // Unlike onReceiveData, this comparison is case-sensitive; without a match the display
        // title is empty. The duration is multiplied by 1000, so 215 becomes 215000 milliseconds,
        // and the cover is requested at androidAutoCoverSize.
        if (playingChannel != null
                && songInfo.channel != null
                && songInfo.channel == playingChannel.channelLinkName) {
            stationName = playingChannel.name
        }

        return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songInfo.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songInfo.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, stationName)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, songInfo.displayArtistSong)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, songInfo.getCover(androidAutoCoverSize))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, songInfo.duration * 1000L)
    }

    // The channel restarts with STREAM_SETTINGS_CHANGE so new stream settings take effect. This
    // happens only while a stream, not a prestream, is running or buffering.
    override fun onStreamSettingsChanged() {
        if (!isStopped && !isPlayingPrestream) {
            playingChannel?.let {
                playChannel(PlayStartupData.Builder.create().channelId(it.id).prestreamState(PrestreamState.STREAM_SETTINGS_CHANGE).build())
            }
        }
    }

    // The outer class uses the registry's handler for the delayed reload and its client set for
    // every notification, so both getters are made public.
    inner class ClientRegistry : BaseClientRegistry<PlayerFrontendController.PlayerFrontendControllerClient>() {

        override fun onAfterFirstClientRegistered() {
            // do nothing
        }

        override fun onAllClientsUnregistered() {
            // do nothing
        }

        override fun onBeforeFirstClientRegistered() {
            // do nothing
        }

        override fun onRegisterClient(client: PlayerFrontendController.PlayerFrontendControllerClient) {
            // A new client gets the current channels, GUI state, category and tag at once, without
            // waiting for the next change.
            client.initOrReloadChannels(playerFrontendData)
            client.onUpdateGuiPlayerState(guiPlayerState)
            client.onUpdateSelectedChannelCategoryID(playerFrontendData)
            client.onUpdateSelectedTag(playerFrontendData)
        }

        override fun onUnregisterClient(client: PlayerFrontendController.PlayerFrontendControllerClient) {
            // do nothing
        }

        public override fun getHandler(): Handler {
            return super.getHandler()
        }

        public override fun getClients(): Set<PlayerFrontendController.PlayerFrontendControllerClient> {
            return super.getClients()
        }
    }

    private inner class CoverImageLoaderTarget(internal val uri: String) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
            metaData?.let {
                // The bitmap is applied only if metaData still points at this target's URI, so a
                // cover arriving late for an earlier track is dropped.
                if (uri == it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)) {
                    try {
                        val newMetadata = MediaMetadataCompat.Builder(it).putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource).build()
                        updateMetadata(newMetadata)
                    } catch (ex: OutOfMemoryError) {
                        Log.e(TAG, "loading channel cover caused oom", ex)
                        System.gc()
                    }

                }
            }
        }
    }

    // Shared prestream handling: a finished prestream starts channelId's stream with PLAYED, and
    // errors go to the subclass's handleError.
    private abstract inner class PrestreamPlaybackCallback
    /**
     * 	Constructor.
     *
     * @param channelId		Id of stream which should be played after prestream
     */
    constructor(protected var channelId: String) : IPrestreamPlayback.Callback {
        override fun onStartPlaying(prestreamPlayback: IPrestreamPlayback) {
            isPlayingPrestream = true

            Log.i(TAG, "PrestreamPlaybackImplementation onStartPlaying")
            // Stops the audio player so the stream does not play over the prestream.
            AudioPlayerAction.stop(radioApplication)
            prestreamPlayerCallbacks?.onPreStreamStartPlaying(prestreamPlayback)
        }

        // Resets the prestream flag first, so settings changes can restart the stream again once
        // it plays.
        override fun onFinishedPlaying(prestreamPlayback: IPrestreamPlayback) {
            isPlayingPrestream = false
            Log.i(TAG, "PrestreamPlaybackImplementation onFinishedPlaying - start playing")
            prestreamPlayerCallbacks?.onPreStreamStopPlaying(prestreamPlayback)
            playChannelAfterPrestreamSuccessful()
        }

        override fun onError(prestreamPlayback: IPrestreamPlayback) {
            isPlayingPrestream = false

            Log.i(TAG, "PrestreamPlaybackImplementation onError - start playing")
            handleError(prestreamPlayback)
        }

        /**
         * Called by onFinishedPlaying. Starts playing the stream after successfully playing the prestream or
         * the fallback prestream.
         */
        protected fun playChannelAfterPrestreamSuccessful() {
            Log.i(TAG, "PrestreamPlaybackCallback releasePrestreamPlaybacks: $channelId")

            // PLAYED marks a prestream that ran to its end before the stream starts.
            playChannel(PlayStartupData.Builder.create().channelId(channelId).prestreamState(PrestreamState.PLAYED).build())
        }

        /**
         * Called by handleError - Starts playing the stream because an error occured when trying to load the last prestream.
         *
         * @param prestreamState	Error State which indicates what kind of error occured.
         */
        protected fun playChannelAfterPrestreamFailed(prestreamState: Int) {
            Log.i(TAG, "PrestreamPlaybackCallback playChannelAfterPrestreamFailed: $channelId")
            playChannel(PlayStartupData.Builder.create().channelId(channelId).prestreamState(prestreamState).build())
        }

        internal abstract fun handleError(prestreamPlayback: IPrestreamPlayback)
    }

    private inner class MainPrestreamPlaybackCallback(channelId: String) : PrestreamPlaybackCallback(channelId), Logger {

        /**
         * The first prestream failed, so one fallback prestream is tried. The state codes here
         * match the ones used when the first prestream is created, with no capping case. If no
         * fallback is returned and nothing is thrown, the stream starts with
         * NO_PRESTREAM_AD_CONFIGURED.
         */
        override fun handleError(prestreamPlayback: IPrestreamPlayback) {
            Log.w(TAG, "MainPrestreamPlaybackCallback handleError")

            var fallbackPrestream: IPrestreamPlayback? = null
            var prestreamState: Int? = null
            try {
                fallbackPrestream = prestreamController.createNextFallbackPreStreamPlayback()
            } catch (typeEx: UnknownPrestreamTypeException) {
                prestreamState = PrestreamState.UNKNOWN_PRESTREAM_TYPE
            } catch (forceInstreamAdEx: ForceInstreamAdvertisementException) {
                prestreamState = PrestreamState.FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER
            } catch (dlEx: IOException) {
                prestreamState = PrestreamState.ERROR_PRESTREAM_INIT_IO_EXCEPTION
            }

            if (fallbackPrestream != null) {
                startPrestream(fallbackPrestream, FallbackPrestreamPlaybackCallback(channelId))
            } else {
                playChannelAfterPrestreamFailed(prestreamState ?: PrestreamState.NO_PRESTREAM_AD_CONFIGURED)
            }
        }

        /**
         * An aborted prestream puts the whole player back to stopped, and no stream follows.
         */
        override fun onAbort(prestreamPlayback: IPrestreamPlayback) {
            resetToStop()
        }
    }

    private inner class FallbackPrestreamPlaybackCallback(channelId: String) : PrestreamPlaybackCallback(channelId) {

        /**
         * A failing fallback gets no further fallback. The stream starts with
         * ERROR_PRESTREAM_PLAYBACK, so one play request runs at most two prestreams.
         */
        override fun handleError(prestreamPlayback: IPrestreamPlayback) {
            Log.w(TAG, "FallbackPrestreamPlaybackCallback handleError")
            playChannelAfterPrestreamFailed(PrestreamState.ERROR_PRESTREAM_PLAYBACK)
        }

        /**
         * Aborting the fallback also stops everything, as with the first prestream.
         */
        override fun onAbort(prestreamPlayback: IPrestreamPlayback) {
            resetToStop()
        }
    }

    inner class MediaProvider : MediaSessionController.MediaProvider<Channel> {

        /**
         * Every caller gets the same root; the client package and hints are not checked.
         */
        override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
            return MediaBrowserServiceCompat.BrowserRoot(MediaSessionController.MediaProvider.MEDIA_ID_ROOT, null)
        }

        private fun isCategoryId(id: String): Boolean {
            return id.startsWith(ID_PREFIX_CATEGORY_ITEM)
        }

        private fun createCategoryItemId(channelCategoryId: String): String {
            return ID_PREFIX_CATEGORY_ITEM + channelCategoryId
        }

        private fun parseCategoryIdFromItemId(categoryId: String): String {
            // Removes every occurrence of the prefix, for example "category_pop" becomes "pop".
            return categoryId.replace(ID_PREFIX_CATEGORY_ITEM, "")
        }

        override fun onLoadChildren(parentId: String,
                                    result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
            Log.i(TAG, "MediaSessionController onLoadChildren")

            if (MediaSessionController.MediaProvider.MEDIA_ID_ROOT == parentId) {
                val allChannels = playerFrontendData.allChannels
                val allChannelsCount = allChannels?.size ?: 0
                // While no visible channels exist, the result is detached and answered later by
                // loadChannelsAsync; otherwise it is answered at once.
                if (allChannelsCount == 0) {
                    result.detach()
                    loadChannelsAsync(result)
                } else {
                    setRootMediaItems(result)
                }
            } else if (isCategoryId(parentId)) {
                val categoryId = parseCategoryIdFromItemId(parentId)
                // A category that cannot be resolved sends an empty list.
                val channelsOfCategory = getChannelsByCategoryId(categoryId)
                result.sendResult(convertToMediaItems(channelsOfCategory))
            }
        }

        /**
         * Waits for the channels if they weren't loaded at the time of a request for media items and then sends the
         * root media items.
         *
         * @param result         the result being detached while loading
         */
        private fun loadChannelsAsync(
                result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {

            val loadedChannels = object : PlayerFrontendController.PlayerFrontendControllerClient {
                override fun initOrReloadChannels(playerFrontendData: PlayerFrontendData) {
                    Log.i(TAG, "MediaSessionController -> MediaBrowserServiceCompat initOrReloadChannels")
                    if (isValidData(playerFrontendData)) {
                        setRootMediaItems(result)
                        // The temporary client removes itself after answering once.
                        unregisterClient(this)
                    }
                }

                override fun onPlayChannel(channel: Channel, isPlayingPrestream: Boolean) {

                }

                override fun onUpdateGuiPlayerState(newGuiPlayingState: GuiPlayerState) {

                }

                override fun onUpdateSelectedChannel(channel: Channel) {

                }

                override fun onUpdateSelectedChannelCategoryID(playerFrontendData: PlayerFrontendData) {

                }

                override fun onUpdateSelectedTag(playerFrontendData: PlayerFrontendData) {

                }

                override fun onMoveToChannel(channel: Channel) {

                }

                override fun onPlayerError() {

                }
            }
            // Registering calls initOrReloadChannels right away, so valid data answers at once;
            // otherwise the answer waits for the next delayed reload.
            registerClient(loadedChannels)
        }

        fun isValidData(playerFrontendData: PlayerFrontendData?): Boolean {
            if (playerFrontendData == null) {
                return false
            }
            val allChannels = playerFrontendData.allChannels
            val allChannelsCount = allChannels?.size ?: 0

            val allCategories = playerFrontendData.channelCategories
            val allCategoriesCount = allCategories?.size ?: 0

            // Both channels and categories must be non-empty; channels alone do not answer the
            // request.
            return allChannelsCount > 0 && allCategoriesCount > 0
        }

        fun setRootMediaItems(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
            // Main and top channels come first as playable items, followed by categories as
            // browsable items.
            val channels = mainAndTopChannels
            val mediaItems = convertToMediaItems(channels)
            val categories = convertCategoriesToMediaItems(playerFrontendData.channelCategories)
            mediaItems.addAll(categories)
            result.sendResult(mediaItems)
        }

        override fun getMediaItem(id: String?, extras: Bundle?): Channel? {
            // Searches the unfiltered allChannels, so an id such as "mediaItem_42" also finds an
            // invisible channel with id "42".
            val channels = allChannels
            if (channels != null && id != null) {
                if (id.startsWith(ID_PREFIX_MEDIA_ITEM)) {
                    val channelsCount = channels.size
                    for (i in 0 until channelsCount) {
                        val channel = channels[i]
                        if (id == ID_PREFIX_MEDIA_ITEM + channel.id) {
                            return channel
                        }
                    }
                }
            }

            return null
        }

        private fun convertCategoriesToMediaItems(categories: List<ChannelCategory>?): MutableList<MediaBrowserCompat.MediaItem> {
            val categoryItems: MutableList<MediaBrowserCompat.MediaItem> = ArrayList()

            if (categories == null) return categoryItems

            for (i in 0 until categories.size) {
                val category = categories[i]
                // Categories without an id or with no channel ids are left out, so no empty folder
                // is shown.
                if (category.id != null
                        && category.channelIds != null
                        && category.channelIds!!.isNotEmpty()) {

                    val description = MediaDescriptionCompat.Builder()
                            .setMediaId(createCategoryItemId(category.id))
                            .setTitle(category.name)
                            .build()
                    categoryItems.add(MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))
                }
            }
            return categoryItems
        }

        private fun convertToMediaItems(channels: List<Channel>?): MutableList<MediaBrowserCompat.MediaItem> {
            if (channels == null) {
                return ArrayList()
            }
            val mediaItems: MutableList<MediaBrowserCompat.MediaItem> = ArrayList()
            for (i in 0 until channels.size) {
                val channel = channels[i]
                // The media id is ID_PREFIX_MEDIA_ITEM plus the channel id, which is the form
                // getMediaItem parses back.
                val description = MediaDescriptionCompat.Builder()
                        .setMediaId(ID_PREFIX_MEDIA_ITEM + channel.id)
                        .setTitle(channel.name)
                        .build()

                mediaItems.add(MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
            }
            return mediaItems
        }
    }

    companion object {

        private const val TAG = "DefPlayFrontController"

        /**
         * The largest Levenshtein distance, exclusive, that findChannel still accepts as a match.
         */
        private const val MAX_SEARCH_DISTANCE = 6.0

        /**
         * The prefixes tell channel ids from category ids in media browser ids.
         */
        const val ID_PREFIX_MEDIA_ITEM = "mediaItem_"
        const val ID_PREFIX_CATEGORY_ITEM = "category_"
    }
}

/**
 * True when the channel is not null and StringUtils.isFilled accepts its id; a null channel passes
 * null.
 */
fun Channel?.isValidChannel() : Boolean = StringUtils.isFilled(this?.id)
