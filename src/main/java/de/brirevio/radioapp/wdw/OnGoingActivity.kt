/*
 * Inflates the ongoing-warning layout, wires the tap handler and rescales the image view's matrix
 * once, during creation.
 */
package de.brirevio.radioapp.wdw

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import de.brirevio.radioapp.R

/**
 * Shows the ongoing-warning image scaled to the screen width; tapping it goes back.
 */
class OnGoingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wdw_warning_ongoing)

        findViewById<ImageView>(R.id.ongoing_image).let {
            it.setOnClickListener { onBackPressed() }
            val matrix = it.imageMatrix
            val sourceImageWidth = it.drawable.intrinsicWidth.toFloat()
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            // A single ratio of screen width to drawable width, applied to both axes so the aspect
            // ratio is kept. For example, a 540 px wide drawable on a 1080 px screen gives 2.0.
            val scale = screenWidth / sourceImageWidth
            matrix.postScale(scale, scale)
            // The scaled matrix is assigned back so the view picks up the change.
            it.imageMatrix = matrix
        }
    }
}
