/*
 * Renders one text row from any item: a BaseSettingsItem shows the string of its value, and
 * anything else shows its own toString. The holder parses that string as compact HTML with
 * clickable links.
 */
package de.brirevio.radioapp.settings.model.presenter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.BaseViewHolder
import de.bralatix.adapter.Presenter
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.model.content.BaseSettingsItem

class SimpleTextPresenter(@LayoutRes private val layoutId: Int) : Presenter() {

    override fun getLayoutId(): Int = layoutId
    override fun onCreateViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder = TextViewHolder(itemView, this)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        // Both branches cast to TextViewHolder, so the holder must come from this presenter's
        // onCreateViewHolder.
        if (item is BaseSettingsItem<*>) {
            (viewHolder as TextViewHolder).text = item.value.toString()
        } else {
            (viewHolder as TextViewHolder).text = item.toString()
        }
    }

    class TextViewHolder(itemView: View, presenter: Presenter) : BaseViewHolder(itemView, presenter) {
        var text: String = ""
            set(value) {
                field = value
                // The raw string stays in field while the view gets the parsed spans; for example,
                // "<b>Hi</b>" shows a bold Hi.
                mTextView.text = HtmlCompat.fromHtml(value,
                        HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

        /**
         * The layout must contain R.id.text, since this non-null property fails when the view is
         * missing.
         */
        var mTextView: TextView = itemView.findViewById(R.id.text)

        init {
            mTextView.movementMethod = LinkMovementMethod.getInstance()
            mTextView.linksClickable = true
        }


    }
}
