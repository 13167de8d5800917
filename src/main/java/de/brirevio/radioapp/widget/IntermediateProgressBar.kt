/*
 * Progress bar that tints its indeterminate animation with the messenger progress tint color as
 * soon as it is constructed.
 */
package de.brirevio.radioapp.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.brirevio.radioapp.R

class IntermediateProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ProgressBar(context, attrs, defStyleAttr) {

    init {
        // Below API 21 the tint goes through a DrawableCompat wrapper; from 21 a SRC_IN color
        // filter recolors the drawable's pixels while keeping their alpha.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val wrapDrawable = DrawableCompat.wrap(indeterminateDrawable)
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.messenger_default_progress_tint))
            indeterminateDrawable = DrawableCompat.unwrap(wrapDrawable)
        } else {
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.messenger_default_progress_tint), PorterDuff.Mode.SRC_IN)
        }
    }

}
