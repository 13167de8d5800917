/*
 * Shows a channel's playlist for a chosen date and time in a RecyclerView. The user picks that
 * moment through date and time dialogs and can toggle an artist subscription per song. onCreate
 * reads the channel from the arguments, initView builds the list and buttons, and onResume asks
 * the injected playlist controller for the songs at the selected time, passing the results to
 * initOrUpdateData. The five selected date-time fields are shared state: they reset to the current
 * time on each resume unless a picker has set them, and searchTime turns them into the query
 * timestamp. The active request is held in one Disposable, which is disposed on pause, on destroy
 * and before each new search.
 */
package de.brirevio.radioapp.presentation.presenter.impl

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.PlaylistRxController
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.PlaylistContext
import de.brirevio.radioapp.domain.model.PlaylistItem
import de.brirevio.radioapp.domain.model.SongInfo
import de.brirevio.radioapp.domain.model.ViewArguments
import de.brirevio.radioapp.domain.model.converter.PlaylistItemConverter
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter
import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter
import de.brirevio.radioapp.presentation.view.adapter.PlaylistAdapter
import de.brirevio.radioapp.presentation.view.decoration.CommonItemDecorationBuilder
import de.brirevio.radioapp.presentation.view.decoration.DividerItemDecoration
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.TVUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import javax.inject.Inject

class PlaylistDetailPresenterImpl : BaseActivityPresenter(), PlaylistDetailPresenter {

    /**
     * Filled by activityComponent.inject in inject(). It is used to read and save per-artist
     * subscription state, and onLike returns without doing anything while it is null.
     */
    @set:Inject
    internal var artistSubscriptionController: ArtistSubscriptionController? = null

    @set:Inject
    internal var snackbarPresenter: SnackbarPresenter? = null

    @set:Inject
    internal var playlistRxController: PlaylistRxController? = null

    @set:Inject
    internal var trackingController: TrackingController? = null

    /**
     * Set in initView and cleared in destroyView; initOrUpdateData returns early while the adapter
     * is null, so results arriving without a view are dropped.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: PlaylistAdapter? = null

    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    private var timeButton: TextView? = null
    private var dateButton: TextView? = null

    /**
     * Year, month(January=0,February=1), day of the month (1-31)
     */
    private var playlistSelectedYear: Int = 0
    /**
     * Uses Calendar's zero-based month, which is both what DatePickerDialog passes to onDateSet
     * and what GregorianCalendar expects, so no offset is applied anywhere.
     */
    private var playlistSelectedMonth: Int = 0
    private var playlistSelectedDayOfMonth: Int = 0
    private var playlistSelectedHourOfDay: Int = 0
    private var playlistSelectedMinute: Int = 0

    private var channelLinkName: String? = null
    private var channelCoverImageUrl: String? = null

    /**
     * Becomes true once the user picks a date or a time, which stops onResume from overwriting the
     * selection with the current time. onCreate resets it to false.
     */
    private var dateManuallySelected: Boolean = false

    /**
     * Holds the latest playlist subscription. loadPlaylistBySelectedDateTime disposes it before
     * starting another, so results from an older query cannot overwrite newer ones.
     */
    private var requestPlaylistDisposable: Disposable? = null

    /**
     * Built in the device's default time zone from the selected fields, with seconds and
     * milliseconds set to zero. For example, hour 14 and minute 5 give 14:05:00.000 on the
     * selected day.
     */
    val searchTime: Long
        get() {
            val calendar = GregorianCalendar(playlistSelectedYear,
                    playlistSelectedMonth,
                    playlistSelectedDayOfMonth,
                    playlistSelectedHourOfDay,
                    playlistSelectedMinute)
            return calendar.timeInMillis
        }

    /**
     * A new object is built on every read, so it always reflects the fields as they are at that
     * moment.
     */
    val currentPlaylistContext: PlaylistContext
        get() = PlaylistContext(channelLinkName, searchTime)

    /**
     * Returns 0 when there is no activity or on FireTV; a theme id of 0 lets the dialog
     * constructors fall back to the platform default.
     */
    private val dialogThemeResId: Int
        get() {
            val activity = activity
                    ?: return 0
            // on FireTV the dialog uses the default theme
            return if (TVUtil.isFireTV(activity)) {
                0
            } else if (TVUtil.isTvUiMode(activity)) {
                R.style.AppTheme_Leanback_AlertDialog
            } else {
                R.style.AppTheme_AlertDialog
            }
        }

    override fun inject(activityComponent: ActivityComponent) {
        super.inject(activityComponent)
        activityComponent.inject(this)
    }

    /**
     * Without arguments the channel stays null: the playlist is then requested with a null channel
     * and trackActionSearchPlaylist sends nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?, arguments: Bundle?) {
        if (arguments != null) {
            channelLinkName = arguments.getString(ViewArguments.CHANNEL)
            channelCoverImageUrl = arguments.getString(ViewArguments.CHANNEL_IMAGE)
        } else {
            channelLinkName = null
            channelCoverImageUrl = null
        }
        dateManuallySelected = false
        Log.i(TAG, "Channel: $channelLinkName")
    }

    /**
     * Runs at construction, so searchTime holds a valid time even before the first onResume.
     */
    init {
        initSelectedDateTime()
    }

    /**
     * Only year through minute are stored, so the selection is truncated to the minute.
     */
    private fun initSelectedDateTime() {
        val now = Calendar.getInstance()
        playlistSelectedYear = now.get(Calendar.YEAR)
        playlistSelectedMonth = now.get(Calendar.MONTH)
        playlistSelectedDayOfMonth = now.get(Calendar.DAY_OF_MONTH)
        playlistSelectedHourOfDay = now.get(Calendar.HOUR_OF_DAY)
        playlistSelectedMinute = now.get(Calendar.MINUTE)
    }

    override fun initView(rootView: View) {
        val recyclerView = rootView.findViewById<View>(R.id.playlist_recyclerView) as RecyclerView
        val adapter = PlaylistAdapter()
        adapter.setClickHandler(clickHandler)
        this.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter
        this.recyclerView = recyclerView

        // Must run after this.recyclerView is assigned, because initItemDecorations adds the
        // divider through that field.
        initItemDecorations()

        dateButton = rootView.findViewById(R.id.playlist_date_button)
        dateButton?.let {
            // The label comes from the backend config; updateTopButtonsWithDateTime replaces it
            // with the chosen date once a picker is used.
            it.text = backendAppConfigController?.getString(R.string.playlist_date)
        }
        if (dateButton != null) {
            dateButton!!.setOnClickListener(onClickListener)
        }

        timeButton = rootView.findViewById(R.id.playlist_time_button)
        timeButton?.let {
            it.text = backendAppConfigController?.getString(R.string.playlist_time)
        }
        if (timeButton != null) {
            timeButton!!.setOnClickListener(onClickListener)
        }

        // The cover is loaded only when the arguments carried an image URL; otherwise the view
        // keeps its layout default.
        if (channelCoverImageUrl != null) {
            val channelCover = rootView.findViewById<ImageView>(R.id.playlist_channelCover)
            channelCover?.let {
                ImageViewBindingAdapter.loadImage(it, channelCoverImageUrl, null, null)
            }

        }
        val headline = rootView.findViewById<android.widget.TextView>(R.id.playlist_headline)
        headline?.let {
            it.text = backendAppConfigController?.getString(R.string.tv_main_playlist_headline)
        }
    }

    /**
     * Does nothing without an attached activity, and the list then has no spacing or dividers.
     */
    private fun initItemDecorations() {
        val activity = activity
        if (activity != null) {
            val dividerItemDecoration: DividerItemDecoration = CommonItemDecorationBuilder(activity)
                    .leftSpacingFromResource(R.dimen.playlist_item_padding_left)
                    .topSpacingFromResource(R.dimen.playlist_item_padding_top)
                    .rightSpacingFromResource(R.dimen.playlist_item_padding_right)
                    .bottomSpacingFromResource(R.dimen.playlist_item_padding_bottom)
                    .divider(R.drawable.divider)
                    .dividerPaddingLeft(R.dimen.playlist_item_divider_padding_left)
                    .build()
            recyclerView?.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Resets to the current time on every resume unless a picker was used, so returning to the
     * screen later shows the playlist of that new moment. Unlike loadPlaylistBySelectedDateTime,
     * this request updates neither the button labels nor tracking.
     */
    override fun onResume() {
        if (!dateManuallySelected) {
            initSelectedDateTime()
        }
        requestPlaylistDisposable = playlistRxController?.getPlaylist(currentPlaylistContext)
                ?.subscribe(Consumer<Map<Long, SongInfo>> { this.initOrUpdateData(it) }, Consumer<Throwable> { this.onErrorLoadingData(it) })
    }

    override fun onPause() {
        disposeCurrentRequest()
    }

    /**
     * Each song's subscription flag is refreshed before conversion, and null values are skipped.
     * Items are added in the map's iteration order and then reversed, so the map's last entry ends
     * up at the top of the list. A null map yields an empty list, which clears the adapter.
     */
    fun initOrUpdateData(songInfoMap: Map<Long, SongInfo>?) {
        if (activity == null || adapter == null) {
            return
        }
        val activity = (activity ?: return)
        val items = ArrayList<PlaylistItem>()
        // Passed to the converter so every item is built for the same cover size in pixels.
        val coverSize = activity.resources.getDimensionPixelSize(R.dimen.playlist_cover_size)
        if (songInfoMap != null) {
            for (key in songInfoMap.keys) {
                val songInfo = songInfoMap[key]
                attachSubscribedToArtistField(songInfo)
                if (songInfo != null) {
                    val item: PlaylistItem = PlaylistItemConverter.convert(songInfo, coverSize)
                    items.add(item)
                }
            }
        }
        Collections.reverse(items)
        adapter?.setPlaylistItems(items)
    }

    /**
     * Errors are only logged; the adapter keeps whatever items it showed before.
     */
    private fun onErrorLoadingData(e: Throwable) {
        Log.e(TAG, "onErrorLoadingData", e)
    }

    /**
     * After this the controller is null, so a later getPlaylist call through ?. yields no request
     * at all.
     */
    override fun onDestroy() {
        disposeCurrentRequest()
        channelLinkName= null
        playlistRxController= null
    }

    private fun disposeCurrentRequest() {
        if (requestPlaylistDisposable != null && !requestPlaylistDisposable!!.isDisposed) {
            requestPlaylistDisposable!!.dispose()
            requestPlaylistDisposable = null
        }
    }

    override fun destroyView() {
        // These fields work with View, so should be reset
        recyclerView = null
        adapter = null
        // The dialogs are only dismissed and cleared when they are showing; they are tied to the
        // activity that is going away.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog!!.dismiss()
            datePickerDialog = null
        }
        if (timePickerDialog != null && timePickerDialog!!.isShowing) {
            timePickerDialog!!.dismiss()
            timePickerDialog = null
        }
        timeButton = null
        dateButton = null
    }

    /**
     * A single listener serves both buttons and dispatches on the view id.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.playlist_date_button -> onDateButton()
                R.id.playlist_time_button -> onTimeButton()
            }
        }
    }

    private val clickHandler = object : PlaylistAdapter.ClickHandler {
        override fun onPlaylistItem(playlistItem: PlaylistItem) {}

        // Flips the observable flag first so the heart updates at once, copies it into songInfo
        // and saves it. When saving throws InvalidArtistOrTopicException, the flag is flipped
        // back. Example: an unsubscribed item becomes true and is saved, and a snackbar appears.
        // The snackbar is shown only when subscribing, not when unsubscribing.
        override fun onLike(playlistItem: PlaylistItem?) {
            if (playlistItem == null || artistSubscriptionController == null) {
                return
            }

            playlistItem.subscribedToArtistSong.set(!playlistItem.subscribedToArtistSong.get())
            val songInfo = playlistItem.songInfo ?: return

            songInfo.isSubscribedToArtist = playlistItem.subscribedToArtistSong.get()
            try {
                artistSubscriptionController?.saveOrUpdate(songInfo)

                if (songInfo.isSubscribedToArtist) {
                    val confController = backendAppConfigController
                            ?: return
                    val message = confController.getString(R.string.radio_list_like_message)
                            ?: return
                    snackbarPresenter?.showSnackbarToast(message)
                }
            } catch (e: ArtistSubscriptionController.InvalidArtistOrTopicException) {
                playlistItem.subscribedToArtistSong.set(!playlistItem.subscribedToArtistSong.get())
            }

        }
    }

    private fun onDateButton() {
        val activity = activity
        if (activity != null) {
            val themeResId = dialogThemeResId
            // Each tap creates a new dialog that starts at the current selection and replaces the
            // stored reference.
            datePickerDialog = DatePickerDialog(activity, themeResId, onDateSetListener,
                    playlistSelectedYear, playlistSelectedMonth, playlistSelectedDayOfMonth)
            datePickerDialog!!.show()
        }
    }

    private fun onTimeButton() {
        val activity = activity
        if (activity != null) {
            val themeResId = dialogThemeResId
            // The final true requests the 24-hour format.
            timePickerDialog = TimePickerDialog(activity, themeResId, onTimeSetListener,
                    playlistSelectedHourOfDay, playlistSelectedMinute, true)
            timePickerDialog!!.show()
        }
    }

    private val onDateSetListener = object : DatePickerDialog.OnDateSetListener {
        // Only the date fields change; the previously chosen hour and minute are kept.
        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            playlistSelectedYear = year
            playlistSelectedMonth = monthOfYear
            playlistSelectedDayOfMonth = dayOfMonth
            dateManuallySelected = true
            loadPlaylistBySelectedDateTime()
        }
    }

    private val onTimeSetListener = object : TimePickerDialog.OnTimeSetListener {
        // Only the time fields change; the selected day is kept.
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            playlistSelectedHourOfDay = hourOfDay
            playlistSelectedMinute = minute
            dateManuallySelected = true
            loadPlaylistBySelectedDateTime()
        }
    }

    /**
     * Reads the context once, so the request, the button labels and tracking all use the same
     * timestamp. The old request is disposed before the new one subscribes.
     */
    private fun loadPlaylistBySelectedDateTime() {
        val playlistContext = currentPlaylistContext
        Log.i(TAG, "load Playlist with context: $playlistContext")
        disposeCurrentRequest()
        requestPlaylistDisposable = playlistRxController?.getPlaylist(playlistContext)
                ?.subscribe(Consumer<Map<Long, SongInfo>> { this.initOrUpdateData(it) }, Consumer<Throwable> { this.onErrorLoadingData(it) })
        updateTopButtonsWithDateTime(playlistContext)

        trackActionSearchPlaylist(playlistContext)
    }

    /**
     * An event is sent only when the channel is known and the tracking controller was injected.
     */
    private fun trackActionSearchPlaylist(playlistContext: PlaylistContext) {
        val channel = playlistContext.channelLinkName ?: return
        if (trackingController != null) {
            val event = ActionTracking(ActionTracking.ACTION_PLAYLIST_SEARCH_DATE)
            event.putParam(ActionTracking.PARAM_PLAYLIST_SEARCH_CHANNEL, channel)
            event.putParam(ActionTracking.PARAM_PLAYLIST_SEARCH_DATE, playlistContext.trackingSearchTime)
            trackingController!!.trackAction(event)
        }
    }

    fun updateTopButtonsWithDateTime(playlistContext: PlaylistContext) {
        if (dateButton != null) {
            dateButton!!.text = playlistContext.displayDate
        }
        if (timeButton != null) {
            timeButton!!.text = playlistContext.displayTime
        }
    }

    /**
     * Nothing is written to or read from the bundle, so the selected date and time are not carried
     * across state saving.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * A topic without a stored subscription gets false, which clears any flag left over from an
     * earlier load.
     */
    private fun attachSubscribedToArtistField(songInfo: SongInfo?) {
        if (songInfo != null) {
            // set flag about current subscription status for songinfo
            val subcription = artistSubscriptionController?.getSubscription(songInfo.topic)
            if (subcription != null) {
                songInfo.isSubscribedToArtist = subcription.isSubscribed
            } else {
                songInfo.isSubscribedToArtist = false
            }
        }
    }

    companion object {
        const val TAG = "PlaylistDetailPres"
    }
}
