/*
 * Custom ConstraintLayout that shows the sleep timer state as an icon, activated while the timer
 * runs, and a text label. On construction it inflates its layout, looks up the icon and state
 * views, and then reads the optional mode attribute to show or hide the label. onUpdate applies
 * TimerEvents: a start activates the icon, a stop deactivates it and restores inactivatedText, and
 * an update prints the remaining value as h:mm.
 */
package de.brirevio.radioapp.sleeptimer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.brirevio.radioapp.R
import de.brirevio.radioapp.sleeptimer.model.TimerEvent
import de.brirevio.radioapp.sleeptimer.util.hoursOf
import de.brirevio.radioapp.sleeptimer.util.minutesOf

class SleepTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var layoutRes: Int = R.layout.view_sleeptimer_navigation

    private lateinit var iconView: View
    private lateinit var textView: TextView

    init {
        View.inflate(context, this.layoutRes, this)
        this.iconView = findViewById(R.id.icon)
        this.textView = findViewById(R.id.state)
        this.initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SleepTimerView,
            0, 0
        )
        try {
            if (ta.hasValue(R.styleable.SleepTimerView_mode)) {
                val mode = ta.getString(R.styleable.SleepTimerView_mode)
                // A null mode string falls back to 0, which hides the label; any value other than
                // 0 or 1 leaves the label's visibility unchanged.
                this.applyDisplayMode(mode?.toInt() ?: 0)
            }
        } finally {
            ta.recycle()
        }
    }

    var inactivatedText: String = ""
        set(value) {
            field = value
            this.textView.text = value
        }

    fun onUpdate(event: TimerEvent) {
        when (event) {
            is TimerEvent.StartTimerEvent -> this.enabled(true)
            is TimerEvent.StopTimerEvent -> {
                this.enabled(false)
                this.textView.text = this.inactivatedText
            }
            is TimerEvent.UpdateTimerEvent -> {
                val hours = event.value.hoursOf()
                val minutes = event.value.minutesOf()
                // For example, a value of 135 shows "2:15". Minutes are zero-padded to two digits,
                // but hours are not.
                this.textView.text = "%s:%02d".format(hours, minutes)
            }
        }
    }

    fun enabled(state: Boolean) {
        this.iconView.isActivated = state
        // postInvalidate requests a redraw so the new activated state is shown, and it can be
        // called from a non-UI thread.
        this.iconView.postInvalidate()
    }

    private fun applyDisplayMode(mode: Int) {
        when (mode) {
            0 -> {
                this.textView.visibility = View.GONE
            }
            1 -> {
                this.textView.visibility = View.VISIBLE
            }
        }
    }
}
