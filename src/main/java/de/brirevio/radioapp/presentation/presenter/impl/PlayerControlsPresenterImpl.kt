/*
 * Presenter that ties the player control bar (play/stop, previous, next, buffering indicator,
 * channel name, song text and cover image) to the player frontend controller and the song info
 * dispatcher. initView looks up the views and attaches the click listeners. onResume registers
 * this object with both sources and onPause unregisters it, so callbacks only arrive between those
 * two calls. Controller callbacks for state, play, move and reload go through
 * initOrUpdateChannelDisplay, which on a channel change resets song info and tells the dispatcher
 * which channels it needs. The dispatcher's onReceiveData then fills the song text and cover,
 * using the shared channel, songInfo and currentChannelImageUrl fields.
 */
package de.brirevio.radioapp.presentation.presenter.impl

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.InterstitialController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcherClient
import de.brirevio.radioapp.domain.model.AdUserInteraction
import de.brirevio.radioapp.domain.model.Channel
import de.brirevio.radioapp.domain.model.GuiPlayerState
import de.brirevio.radioapp.domain.model.PlayerFrontendData
import de.brirevio.radioapp.domain.model.SongInfo
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter
import javax.inject.Inject

/**
 * Implements both client interfaces so it can register itself with the frontend controller and the
 * song info dispatcher.
 */
open class PlayerControlsPresenterImpl @Inject constructor() : BaseActivityPresenter(), PlayerControlsPresenter, PlayerFrontendController.PlayerFrontendControllerClient, MultiSongInfoDispatcherClient {

    @Inject
    lateinit var playerFrontendController: PlayerFrontendController
    @Inject
    lateinit var artistSubscriptionController: ArtistSubscriptionController

    @Inject
    lateinit var multiSongInfoDispatcher: MultiSongInfoDispatcher

    private var playerControlsView: View? = null

    private var playButton: View? = null
    private var previousButton: View? = null
    private var nextButton: View? = null
    private var bufferingProgressBar: View? = null
    @Inject
    internal lateinit var interstitialController: InterstitialController
    private var channelNameTextView: TextView? = null
    private var artistNameTextView: TextView? = null
    private var songTitleTextView: TextView? = null
    private var songInfoTextView: TextView? = null
    private var channelImage: ImageView? = null

    /**
     * Channel currently shown; null until the first channel callback and reset in onPause, so the
     * next update treats any channel as a change.
     */
    private var channel: Channel? = null
    private var songInfo: SongInfo? = null
    /**
     * Holds at most the one displayed channel, or is empty when the display was set to null;
     * handed out through getRequiredSongInfoChannels.
     */
    private var requiredSongInfoChannels: List<Channel>? = null

    /**
     * Last URL passed to the image loader, compared in updateChannelCover to skip reloading the
     * same image; reset in initView because a fresh view shows no image yet.
     */
    private var currentChannelImageUrl: String? = null


    /**
     * While audio runs this switches playback straight to the previous channel id; when stopped it
     * only moves the selection without starting audio.
     */
    private val onPreviousClickListener = View.OnClickListener {
        Log.i(TAG, "onPreviousClickListener")
        if (!playerFrontendController.isStopped) {
            playerFrontendController.play(
                    playerFrontendController.previousChannelIdInList)
        } else {
            playerFrontendController.moveToPreviousChannel()
        }
    }

    /**
     * Same split as the previous button: play the next channel when not stopped, otherwise only
     * move the selection.
     */
    private val onNextClickListener = View.OnClickListener {
        Log.i(TAG, "onNextClickListener")
        if (!playerFrontendController.isStopped) {
            playerFrontendController.play(
                    playerFrontendController.nextChannelIdInList)
        } else {
            playerFrontendController.moveToNextChannel()
        }
    }

    /**
     * Falls back to the main channel when no channel is displayed yet; if both are null the click
     * does nothing. Only the stop path reports STOP_AUDIO to the interstitial controller.
     */
    private val onPlayPauseClickListener = View.OnClickListener {
        Log.i(TAG, "onPlayPauseClickListener")
        var channel = this.channel
        if (channel == null) {
            Log.w(TAG, "Playing Channel not set.")
            channel = playerFrontendController.mainChannel
        }

        if (channel != null) {
            if (!playerFrontendController.isStopped) {
                playerFrontendController.stop()
                interstitialController.userInteraction(AdUserInteraction.STOP_AUDIO)
            } else {
                playerFrontendController.play(channel.id)
            }
        }
    }

    /**
     * While buffering, updatePlayerViews hides the play button, so tapping the progress bar is how
     * the user stops then.
     */
    private val onBufferingProgressClickListener = View.OnClickListener {
        playerFrontendController.stop()
    }


    /**
     * Views are looked up with as? casts, so a missing or differently typed view gives null and
     * every later use stays null-safe.
     */
    override fun initView(playerControlsView: View) {
        this.playerControlsView = playerControlsView
        currentChannelImageUrl = null



        playButton = playerControlsView.findViewById(R.id.radio_btn_playstop)
        playButton?.setOnClickListener(onPlayPauseClickListener)

        previousButton = playerControlsView.findViewById(R.id.radio_btn_previous)
        previousButton?.setOnClickListener(onPreviousClickListener)

        nextButton = playerControlsView.findViewById(R.id.radio_btn_next)
        nextButton?.setOnClickListener(onNextClickListener)

        bufferingProgressBar = playerControlsView.findViewById(R.id.radio_buffering_progress_bar)
        // Hidden until the first state update says playback is requested or buffering.
        bufferingProgressBar?.visibility = View.GONE
        bufferingProgressBar?.setOnClickListener(onBufferingProgressClickListener)

        channelNameTextView = playerControlsView.findViewById<View>(R.id.radio_channel_name) as? TextView
        artistNameTextView = playerControlsView.findViewById<View>(R.id.radio_artist_name) as? TextView
        songTitleTextView = playerControlsView.findViewById<View>(R.id.radio_song_title) as? TextView
        songInfoTextView = playerControlsView.findViewById<View>(R.id.radio_song_info) as? TextView
        channelImage = playerControlsView.findViewById<View>(R.id.radio_channel_image) as? ImageView

        // Selected state lets TextViews set to marquee ellipsizing scroll long text.
        channelNameTextView?.isSelected = true
        artistNameTextView?.isSelected = true
        songTitleTextView?.isSelected = true
        songInfoTextView?.isSelected = true
    }


    override fun onResume() {
        playerFrontendController.registerClient(this)
        multiSongInfoDispatcher.registerClient(this)
    }

    override fun onPause() {
        playerFrontendController.unregisterClient(this)
        multiSongInfoDispatcher.unregisterClient(this)
        // Forgetting the channel makes the next state update reload the playing channel and
        // request song info again after resume.
        channel = null
    }

    /**
     * Only detaches the click listeners; the view references stay set.
     */
    override fun destroyView() {
        playButton?.setOnClickListener(null)
        previousButton?.setOnClickListener(null)
        nextButton?.setOnClickListener(null)
        bufferingProgressBar?.setOnClickListener(null)
    }

    /**
     * Without a known channel it asks the controller for the playing one and builds the display
     * from it; if that is null too, only the buttons change. With a known channel only the buttons
     * and cover are refreshed.
     */
    override fun onUpdateGuiPlayerState(newGuiPlayingState: GuiPlayerState) {
        Log.i(TAG, "onUpdateGuiPlayerState: $newGuiPlayingState")
        if (channel == null) {
            val playingChannel = playerFrontendController.playingChannel
            if (playingChannel != null) {
                initOrUpdateChannelDisplay(playingChannel)
            }
            updatePlayerViews(newGuiPlayingState)
        } else {
            updatePlayerViews(newGuiPlayingState)
            updateChannelCover(channel)
        }
    }

    /**
     * A prestream forces the buffering look at once, before any state update arrives.
     */
    override fun onPlayChannel(channel: Channel, isPlayingPrestream: Boolean) {
        Log.i(TAG, "${hashCode()}:onPlayChannel: " + channel.name)
        initOrUpdateChannelDisplay(channel)
        if (isPlayingPrestream) {
            updatePlayerViews(GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING)
        }
    }

    override fun onMoveToChannel(channel: Channel) {
        Log.i(TAG, "${hashCode()}:onMoveToChannel: " + channel.name)
        initOrUpdateChannelDisplay(channel)
    }

    /**
     * A change is when no channel was shown, the shown one has a null id, the new one is null, or
     * the ids differ. Example: showing id 5 and getting id 5 only refreshes name and cover and
     * keeps the song text; getting id 7 clears it and notifies the dispatcher.
     */
    private fun initOrUpdateChannelDisplay(channel: Channel?) {
        var isChange = false
        if (this.channel == null || this.channel!!.id == null || channel == null) {
            isChange = true
        } else if (this.channel!!.id != channel.id) {
            isChange = true
        }
        Log.i(TAG, hashCode().toString() + ":initOrUpdateChannelDisplay: " + (channel?.name ?: "null") + " / isChange = " + isChange)
        this.channel = channel

        if (isChange) {
            // Cleared before updateChannelInfo so the cover falls back to the channel image, not
            // the previous song's cover.
            songInfo = null
            clearSongInfo()

            val channels: MutableList<Channel> = ArrayList<Channel>()
            if (channel != null) {
                channels.add(channel)
            }
            requiredSongInfoChannels = channels
            // requiredSongInfoChannels must be set before this call, since the dispatcher reads it
            // back through getRequiredSongInfoChannels.
            multiSongInfoDispatcher.notifyRequiredSongInfosChanged(this)

            updateChannelInfo(channel)
        } else {
            updateChannelInfo(channel)
        }
    }

    /**
     * A null channel blanks the name and hides the image.
     */
    private fun updateChannelInfo(channel: Channel?) {
        Log.i(TAG, hashCode().toString() + ":onUpdateChannelInfo: " + (channel?.name ?: "null"))
        if (channel == null) {
            channelNameTextView?.text = ""
            channelImage?.visibility = View.INVISIBLE
        } else {
            channelNameTextView?.text = channel.name
        }
        updateChannelCover(channel)
    }

    /**
     * Picks the song cover, sized to the image's measured width, when stored song info has an id;
     * otherwise uses the channel's cover URL.
     */
    private fun updateChannelCover(channel: Channel?) {
        if (channel == null) {
            channelImage?.visibility = View.INVISIBLE
        } else {
            val channelImage = this.channelImage ?: return
            channelImage.visibility = View.VISIBLE

            var coverImageUrl: String? = null
            songInfo?.let {
                if (it.id != null) {
                    coverImageUrl = it.getCover(channelImage.measuredWidth)
                }
            }

            if (coverImageUrl == null) {
                coverImageUrl = channel.coverImageURL
            }

            // Loads only when nothing was loaded yet or the URL differs from the last one.
            if (currentChannelImageUrl == null || currentChannelImageUrl != coverImageUrl) {
                ImageViewBindingAdapter.loadImage(channelImage, coverImageUrl, null, null)
                currentChannelImageUrl = coverImageUrl
            }
        }
    }

    /**
     * Play button's activated state follows isPlaying; the buffering bar and play button swap
     * visibility. Without a buffering bar the play button's visibility is left as it is.
     */
    fun updatePlayerViews(guiPlayState: GuiPlayerState) {
        Log.i(TAG, "PlayerState: GuiPlayerState $guiPlayState")
        val playing = guiPlayState.isPlaying
        playButton?.isActivated = playing

        if (bufferingProgressBar != null) {
            if (guiPlayState == GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING) {
                bufferingProgressBar?.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
            } else {
                bufferingProgressBar?.visibility = View.GONE
                playButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Selection, tag and category changes do not affect the control bar.
     */
    override fun onUpdateSelectedChannel(channel: Channel) {
        // Nothing to do here.
    }

    override fun onUpdateSelectedTag(playerFrontendData: PlayerFrontendData) {
        // Nothing to do here.
    }

    override fun onUpdateSelectedChannelCategoryID(playerFrontendData: PlayerFrontendData) {
        // Nothing to do here.
    }

    /**
     * Uses the playing channel, else the main channel; a null result blanks the display.
     */
    override fun initOrReloadChannels(playerFrontendData: PlayerFrontendData) {
        var playingChannel = playerFrontendController.playingChannel
        if (playingChannel == null) {
            playingChannel = playerFrontendController.mainChannel
        }
        initOrUpdateChannelDisplay(playingChannel)
    }

    /**
     * Errors are only logged; the views keep their state.
     */
    override fun onPlayerError() {
        Log.e(TAG, "onPlayerError")
    }

    /**
     * The presenter keeps no state across recreation, so these lifecycle hooks are empty.
     */
    override fun onCreate(savedInstanceState: Bundle?, arguments: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {}

    override fun onDestroy() {}

    /**
     * The song info is stored in every case. Outcomes: null info or no channel slug clears the
     * text; slug matches the info's channel ignoring case (for example "rock" and "ROCK") and the
     * id is set, so the text is filled; match with a null id clears; no match leaves the text
     * unchanged.
     */
    override fun onReceiveData(songInfo: SongInfo?) {
        this.songInfo = songInfo
        // true when the song info display has to be cleared
        var dataAsCurrent = true
        if (songInfo != null) {
            val channelSlug = this.channel?.channelLinkName
            var isFromSelectedChannel = false
            if (channelSlug != null) {
                isFromSelectedChannel = channelSlug.equals(songInfo.getChannel(), ignoreCase = true)
                dataAsCurrent = false
            }

            if (isFromSelectedChannel) {
                dataAsCurrent = true

                if (songInfo.id != null) {
                    // Joins artist and title with an en dash.
                    songInfoTextView?.text = songInfo.artist + " \u2013 " + songInfo.title
                    artistNameTextView?.text = songInfo.artist
                    songTitleTextView?.text = songInfo.title
                    dataAsCurrent = false
                }
            }
        }

        if (dataAsCurrent) {
            clearSongInfo()
        }
        // Cover refreshes in every case from the stored song info, whichever channel it came from.
        updateChannelCover(channel)
    }

    private fun clearSongInfo() {
        songInfoTextView?.text = ""
        artistNameTextView?.text = ""
        songTitleTextView?.text = ""
    }

    /**
     * Null until initOrUpdateChannelDisplay first detects a change.
     */
    override fun getRequiredSongInfoChannels(): List<Channel>? {
        return requiredSongInfoChannels
    }

    companion object {
        private const val TAG = "PlayerControlsPresImpl"
    }
}
