/*
 * Full-screen alert screen, started through newIntent, which turns a warning event into intent
 * extras. onCreate rebuilds the event from those extras, chooses a page count for its warning type
 * and attaches a pager adapter that inflates one layout per page. onStart enables a ten-second
 * auto-advance loop on a main-thread handler and plays the type's audio clip once per instance.
 * onStop pauses that loop by clearing a flag the callback checks.
 */
package de.brirevio.radioapp.wdw

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bosch.wdw.WarningEvent
import com.bosch.wdw.WarningEvent.WarningType
import de.brirevio.radioapp.R
import net.alexandroid.utils.indicators.IndicatorsView

class WarningActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_WARNING_DISTANCE = "distance"
        const val EXTRA_WARNING_TYPE = "type"

        /**
         * The type is stored by enum name so warningEventFromExtras can rebuild it with valueOf,
         * and a null distance is stored as 0.
         */
        fun newIntent(context: Context, warningEvent: WarningEvent) = Intent(
            context,
            WarningActivity::class.java
        ).apply {
            putExtra(EXTRA_WARNING_DISTANCE, warningEvent.distance ?: 0F)
            putExtra(EXTRA_WARNING_TYPE, warningEvent.currentWarningType.name)
        }
    }

    /**
     * Posts the auto-scroll callback on the main thread, so the callback can touch the pager
     * directly.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * onStop clears this flag so a pending callback neither advances nor re-posts itself.
     */
    private var autoScrollEnabled = false

    private lateinit var warningEvent: WarningEvent

    /**
     * Serves as both the adapter's page count and the wrap-around bound in nextPage. It stays 0
     * when the event has no type.
     */
    private var pageCount = 0

    /**
     * Reschedules itself, so while the activity is started the pages advance every ten seconds.
     */
    private val nextPageAfterDelayCallback = Runnable {
        if (autoScrollEnabled) {
            nextPage()
            nextPageAfterDelay()
        }
    }

    /**
     * Keeps a stop/start cycle from replaying the clip. It is a plain field, so a recreated
     * instance plays the clip again.
     */
    private var playedAudio = false

    /**
     * On API 27 and above, the activity methods handle showing over the lock screen and turning
     * the screen on, leaving only keep-on and fullscreen as window flags. Older versions set all
     * of these as window flags.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            window.setFlags(
                FLAG_KEEP_SCREEN_ON or FLAG_FULLSCREEN,
                FLAG_KEEP_SCREEN_ON or FLAG_FULLSCREEN
            )
        } else {
            window.setFlags(
                FLAG_KEEP_SCREEN_ON or FLAG_FULLSCREEN or FLAG_SHOW_WHEN_LOCKED or FLAG_TURN_SCREEN_ON or FLAG_DISMISS_KEYGUARD,
                FLAG_KEEP_SCREEN_ON or FLAG_FULLSCREEN or FLAG_SHOW_WHEN_LOCKED or FLAG_TURN_SCREEN_ON or FLAG_DISMISS_KEYGUARD
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warning)
        findViewById<ImageView>(R.id.close_button).setOnClickListener { finish() }
        // Null when the type extra is missing. In that case finish() has already been called and
        // no adapter is set.
        warningEventFromExtras()?.let { event ->
            warningEvent = event
            val currentWarningType = warningEvent.currentWarningType ?: return@let
            // These counts must match the number of layouts that Adapter.getLayoutId maps for each
            // type.
            pageCount = when (currentWarningType) {
                WarningType.NoWWD -> 0
                WarningType.IAmWWD -> 2
                WarningType.WWDInFront -> 3
            }
            findViewById<ViewPager>(R.id.pager).adapter = Adapter()
            findViewById<IndicatorsView>(R.id.page_indicator).setViewPager(findViewById(R.id.pager))
        }
    }

    private fun playAudioWarning() {
        // 0 means there is no clip, as for NoWWD or a null type.
        val warningAudioResourceId = when (warningEvent.currentWarningType) {
            WarningType.WWDInFront -> R.raw.boschsdk_wdw_in_front
            WarningType.IAmWWD -> R.raw.boschsdk_i_am_wdw
            else -> 0
        }
        if (warningAudioResourceId != 0) {
            // The alarm usage with speech content routes the clip through the alarm stream. The
            // session id is 0.
            val mediaPlayer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                MediaPlayer.create(this, warningAudioResourceId, audioAttributes, 0)
            } else {
                MediaPlayer.create(this, warningAudioResourceId)
            }
            mediaPlayer.start()
            // The player is released nine seconds after playback completes.
            mediaPlayer.setOnCompletionListener {
                Handler().postDelayed({ mediaPlayer.release() }, 9000L)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is set before scheduling so the first callback is allowed to advance.
        autoScrollEnabled = true
        nextPageAfterDelay()
        if (!playedAudio) {
            playedAudio = true
            playAudioWarning()
        }
    }

    override fun onStop() {
        super.onStop()
        autoScrollEnabled = false
    }

    private fun nextPageAfterDelay() {
        // Removing the callback first keeps repeated onStart calls from stacking several loops.
        handler.removeCallbacks(nextPageAfterDelayCallback)
        handler.postDelayed(nextPageAfterDelayCallback, 10_000L)
    }

    private fun nextPage() {
        val current = findViewById<ViewPager>(R.id.pager).currentItem
        // With IAmWWD (2 pages), page 0 goes to 1 and page 1 wraps to 0. With NoWWD (0 pages),
        // next is 0 but the range 0..-1 is empty, so nothing is set.
        val next = if (current < pageCount - 1) current + 1 else 0
        if (next in 0..pageCount - 1) findViewById<ViewPager>(R.id.pager).setCurrentItem(
            next,
            true
        )
    }

    inner class Adapter : PagerAdapter() {

        /**
         * Returns 0 for any position without a layout. instantiateItem turns that into a blank
         * view.
         */
        fun getLayoutId(pageIndex: Int): Int {
            return when (warningEvent.currentWarningType) {
                WarningType.NoWWD -> 0 // NoWWD has no pages
                WarningType.IAmWWD -> {
                    when (pageIndex) {
                        0 -> R.layout.page_warning_i_am_wwd1
                        1 -> R.layout.page_warning_i_am_wwd2
                        else -> 0
                    }
                }
                WarningType.WWDInFront -> {
                    when (pageIndex) {
                        0 -> R.layout.page_warning_wwd_in_front1
                        1 -> R.layout.page_warning_wwd_in_front2
                        2 -> R.layout.page_warning_wwd_in_front3
                        else -> 0
                    }
                }
                null -> 0
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutId = getLayoutId(position)
            // The blank view is returned without being added to the container.
            if (layoutId == 0) return View(baseContext)
            val view = layoutInflater.inflate(layoutId, container, false)
            container.addView(view)
            return view
        }

        /**
         * Each page is keyed by its own view object.
         */
        override fun isViewFromObject(view: View, item: Any) = view == item

        override fun destroyItem(container: ViewGroup, position: Int, itemView: Any) =
            container.removeView(itemView as View)

        override fun getCount() = pageCount
    }


    /**
     * A missing type extra finishes the activity and returns null. An unknown type name makes
     * valueOf throw IllegalArgumentException.
     */
    private fun warningEventFromExtras(): WarningEvent? {
        val distance: Float
        val type: String

        intent.apply {
            // The 0 default matches the fallback used in newIntent.
            distance = getFloatExtra(EXTRA_WARNING_DISTANCE, 0F)
            type = getStringExtra(EXTRA_WARNING_TYPE) ?: run {
                finish()
                return null
            }
        }
        val event = WarningEvent(WarningType.valueOf(type))
        event.distance = distance
        return event
    }
}
