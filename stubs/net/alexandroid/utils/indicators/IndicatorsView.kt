// Stand-in for alexandroid's IndicatorsView (net.alexandroid.utils.indicators), which no registry serves: a row of
// dots, one per page of a ViewPager, the selected page's dot drawn solid.
package net.alexandroid.utils.indicators

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class IndicatorsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var viewPager: ViewPager? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            for (index in 0 until childCount) {
                getChildAt(index).alpha = if (index == position) 1f else 0.4f
            }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(viewPager.adapter?.count ?: 0) {
            addView(View(context).apply {
                background = ShapeDrawable(OvalShape()).apply { paint.color = Color.WHITE }
            }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        pageChangeListener.onPageSelected(viewPager.currentItem)
    }
}
