/*
 * Shares the currently playing song, or a generic message, through the system share chooser.
 * doOpenLink reads the current song from the player controller, fills a backend-configured
 * template with artist, title and channel name, and starts an ACTION_SEND chooser. After sharing
 * it records a share action when a tracking controller exists. The result is true only when a
 * message was actually shared.
 */
package de.brirevio.radioapp.presentation.view.linkhandler

import android.content.Context
import android.content.Intent

import de.ralnelin.android.lang.StringUtils
import de.ralnelin.android.logger.info
import de.ralnelin.applinks.AppLink
import de.ralnelin.applinks.BaseOpenLinkHandler
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.SongInfo
import de.brirevio.radioapp.tracking.base.TrackingController

class ShareLinkHandler(context: Context,
                       private val playerFrontendController: PlayerFrontendController,
                       private val backendAppConfigController:BackendAppConfigController,
                       private val trackingController: TrackingController?)
    : BaseOpenLinkHandler(LINK_TYPE){

    /**
     * Only the application context is kept; because it is not an Activity, the chooser needs
     * FLAG_ACTIVITY_NEW_TASK in share.
     */
    private val applicationContext =  context.applicationContext

    override fun doOpenLink(appLink: AppLink):Boolean {
        var shareMessage: String? = null
        var songInfo = playerFrontendController.currentSongInfo
        // All of id, artist, title and channel must be non-null to use the song template; any null
        // sends control to the generic message instead.
        if (songInfo != null && songInfo.id != null && songInfo.artist != null && songInfo.title != null&& songInfo.channel != null) {
            // Starts as the channel link name and is replaced by the channel's display name when
            // the lookup finds a channel.
            var channelName = songInfo.channel

            val channel = playerFrontendController.getChannelByLinkName(songInfo.channel)
            if (channel != null) {
                channelName = channel.name
            }

            shareMessage = backendAppConfigController.getString(R.string.share_current_song_and_channel)
            info(this, "SHARE LINK HANDLE (SONG INFO): " + shareMessage)
            // If the song template fails isFilled, nothing is shared and false is returned; the
            // generic message is not used in its place.
            if ( StringUtils.isFilled(shareMessage)) {
                // replace swaps every occurrence; e.g. template "%SONG% by %ARTIST% on %CHANNEL%"
                // with title T, artist A and channel name X gives "T by A on X".
                shareMessage = shareMessage!!.replace(ShareLinkHandler.REPLACE_MARKER__ARTIST, songInfo.artist)
                shareMessage = shareMessage.replace(ShareLinkHandler.REPLACE_MARKER__SONG, songInfo.title)
                shareMessage = shareMessage.replace(ShareLinkHandler.REPLACE_MARKER__CHANNEL, channelName)
                share(shareMessage) //send link with song info
                trackShareWithSongInfo(songInfo)
                return true
            }
        } else {
            shareMessage = backendAppConfigController.getString(R.string.share_without_song)
            info(this, "SHARE LINK HANDLE (NO SONG INFO): " + shareMessage)
            if (StringUtils.isFilled(shareMessage)) {

                share(shareMessage!!)
                trackShare()
                return true
            }
        }
        return false
    }


    private fun share(shareMessage: String) {
        val chooserIntent = Intent.createChooser(
                createShareIntent(shareMessage),
                backendAppConfigController.getString(R.string.radio_share_dialog_title)
        )
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(chooserIntent)

    }

    private fun createShareIntent(shareMessage: String):Intent  {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        return intent
    }

    private fun trackShareWithSongInfo(data: SongInfo?) {
        // A null tracking controller skips tracking; the early return also lets the later call use
        // it as non-null.
        trackingController?: return
        val action = ActionTracking(ActionTracking.ACTION_SHARE)
        // Records the channel link name from the song, not the resolved display name used in the
        // message.
        action.putParam(ActionTracking.PARAM_CHANNEL, data?.channel)
        action.putParam(ActionTracking.PARAM_ARTIST, data?.artist)
        action.putParam(ActionTracking.PARAM_SONG_TITLE, data?.title)

        trackingController.trackAction(action)

    }
    private fun trackShare() {
        trackingController?: return
        val action = ActionTracking(ActionTracking.ACTION_SHARE)
         trackingController.trackAction(action)

    }


    companion object {
        private const val LINK_TYPE = "share"

        const val REPLACE_MARKER__ARTIST = "%ARTIST%"
        const val REPLACE_MARKER__SONG = "%SONG%"
        const val REPLACE_MARKER__CHANNEL = "%CHANNEL%"
    }
}
