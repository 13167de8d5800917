/*
 * Data-binding adapter for the "chatMessage" attribute. It shows a chat line as the sender's name
 * in bold, then a colon and a space, then the message, all rendered from HTML.
 */
package de.brirevio.radioapp.internal.databinding;

import android.databinding.BindingAdapter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.domain.model.ChatMessage;

public class ChatMessageBindingAdapter {
    @BindingAdapter("chatMessage")
    public static void setChatMessage(@NonNull TextView v, @Nullable ChatMessage msg) {
        // Name and message must both be filled. Otherwise the text is set to empty rather than
        // left over from an earlier binding.
        if (msg != null
                && StringUtils.isFilled(msg.getName())
                && StringUtils.isFilled(msg.getMessage())
                ) {
            // The entity adds a space between the colon and the message. For example, name "Max"
            // and message "hi" give "<b>Max:</b> hi".
            String chatMessage = "<b>" + msg.getName() + ":</b>" + "&#x20;" + msg.getMessage();
            // The overload that takes flags exists from API 24 on. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                v.setText(Html.fromHtml(chatMessage, Html.FROM_HTML_MODE_COMPACT));
            } else {
                v.setText(Html.fromHtml(chatMessage));
            }
        } else {
            v.setText("");
        }
    }
}
