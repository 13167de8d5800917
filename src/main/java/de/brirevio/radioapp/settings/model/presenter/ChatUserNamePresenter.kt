/*
 * Binds the chat user name row and wires up its EditText: each edit marks the ChatUserNameItem as
 * modified and relabels the apply button. The keyboard's editor action hides the keyboard and
 * sends the item to the SettingsEventHandler. A weak map keeps one watcher per EditText, so
 * rebinding a recycled row never stacks watchers.
 */
package de.brirevio.radioapp.settings.model.presenter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import de.bralatix.adapter.DataBindingPresenter
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler
import de.brirevio.radioapp.settings.model.content.ChatUserNameItem

class ChatUserNamePresenter(val actionHandler: SettingsEventHandler) : DataBindingPresenter(R.layout.item_settings_chat_username, BR.model, SparseArrayCompat<Any>()) {

    /**
     * Weak keys drop an entry once its EditText is collected; the watcher is stored because
     * removeTextChangedListener needs the exact instance.
     */
    private val textWatchers = WeakHashMap<EditText, TextWatcher>()

    init {
        bindVariable(BR.actionHandler, actionHandler)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val contentItem = item as ChatUserNameItem
        val editText = viewHolder.itemView.findViewById<EditText>(R.id.settings_chat_username_edit_text)
        val button = viewHolder.itemView.findViewById<Button>(R.id.apply_chat_username)
        textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                contentItem.modified.set(true)
                // The label comes from the item's userName, not from s: null or empty gives
                // actionTextLogout, anything else gives actionTextSave.
                if (contentItem.userName.get().isNullOrEmpty()) button.setText(contentItem.actionTextLogout)
                else button.setText(contentItem.actionTextSave)
            }
        }.also { textWatchers[editText] = it })

        // setOnEditorActionListener replaces the previous listener, so no map is needed here;
        // returning true consumes every editor action after the keyboard is hidden.
        editText.setOnEditorActionListener { v, _, _ ->
            val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            actionHandler.onEvent(v, contentItem)
            true
        }
    }

}
