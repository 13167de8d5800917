// Stand-in for androidx.percentlayout's PercentRelativeLayout, which no registry serves: a RelativeLayout whose
// children may take their width or height as a share of the layout's (app:layout_widthPercent,
// app:layout_heightPercent, e.g. "50%").
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PercentRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    class LayoutParams(context: Context, attrs: AttributeSet?) : RelativeLayout.LayoutParams(context, attrs) {
        /**
         * Only the width and height percents are read in this stub; the androidx class also takes
         * percent margins and layout_aspectRatio.
         */
        val widthPercent = percent(attrs, "layout_widthPercent")
        val heightPercent = percent(attrs, "layout_heightPercent")

        private fun percent(attrs: AttributeSet?, name: String): Float? =
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", name)?.removeSuffix("%")?.toFloatOrNull()?.div(100)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (index in 0 until childCount) {
            val params = getChildAt(index).layoutParams as? LayoutParams ?: continue
            params.widthPercent?.let { params.width = (MeasureSpec.getSize(widthMeasureSpec) * it).toInt() }
            params.heightPercent?.let { params.height = (MeasureSpec.getSize(heightMeasureSpec) * it).toInt() }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
