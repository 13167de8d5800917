/*
 * Turns a domain chat message back into its Firebase form for writing, the reverse of
 * convertFirebaseChatMessage. Name and message are copied, the time in milliseconds is formatted
 * as an ISO date-time string with time zone, and the message ID is not carried over.
 */
package de.brirevio.radioapp.domain.firebase.converter;

import de.ralnelin.android.lang.DateFormatUtils;
import de.brirevio.radioapp.domain.firebase.FirebaseChatMessage;
import de.brirevio.radioapp.domain.model.ChatMessage;

public class FirebaseReverseConverters {
    private static final String TAG = FirebaseReverseConverters.class.getSimpleName();

    public static FirebaseChatMessage convertChatMessage(ChatMessage chatmessage) {
        final FirebaseChatMessage firebaseChatMessage = new FirebaseChatMessage();
        firebaseChatMessage.setName(chatmessage.getName());
        firebaseChatMessage.setMessage(chatmessage.getMessage());
        firebaseChatMessage.setTime(DateFormatUtils.convertMilliesToString(chatmessage.getTime(), DateFormatUtils.DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE, null));
        return firebaseChatMessage;
    }
}
