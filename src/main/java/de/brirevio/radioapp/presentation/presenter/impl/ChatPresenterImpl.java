/*
 * Runs the chat screen. The layout is bound to this object, and the two text watchers turn the
 * nickname and message fields into observable "valid" flags. A login stores the trimmed nickname
 * on the ChatController, and a send builds a ChatMessage from that nickname and the trimmed
 * message text. While resumed, the presenter is registered as a ChatController client, which
 * pushes full message lists through initOrUpdateData. That method uses the adapter and
 * RecyclerView created in initView, so initView must have run first. onDestroy drops the activity
 * and controller references.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.ChatControllerClient;
import de.brirevio.radioapp.databinding.FragmentChatBinding;
import de.brirevio.radioapp.domain.model.ChatMessage;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.ChatPresenter;
import de.brirevio.radioapp.presentation.view.adapter.ChatAdapter;
import de.brirevio.radioapp.utils.KeyboardUtils;

import java.util.List;

/**
 * {@link ChatPresenter} implementation
 */
public class ChatPresenterImpl extends BaseActivityPresenter implements ChatPresenter, ChatControllerClient {

    private final String TAG = ChatPresenterImpl.class.getSimpleName();
    /**
     * Shared model controller
     */
    private ChatController chatController;

    private AppCompatActivity activity;

    private ChatAdapter chatAdapter;
    private View chatView;
    private RecyclerView recyclerView;

    /**
     * Set from the controller when the presenter is built and again after each login attempt, so
     * the bound layout can switch between the login and message views.
     */
    public ObservableBoolean isUserLoggedIn = new ObservableBoolean(false);
    /**
     * Kept in step with the message field by MessageTextWatcher and with the nickname field by
     * NicknameTextWatcher below.
     */
    public ObservableBoolean isValidTextMessage = new ObservableBoolean(false);
    public ObservableBoolean isValidNickname = new ObservableBoolean(false);

    private ObservableField<String> userNickname = new ObservableField<>();
    private ObservableField<String> chatMessage = new ObservableField<>();

    public ObservableField<String> getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(ObservableField<String> userNickname) {
        this.userNickname = userNickname;
    }

    public ObservableField<String> getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ObservableField<String> chatMessage) {
        this.chatMessage = chatMessage;
    }

    public TextWatcher MessageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The flag is recomputed from the whole current text after every edit, so clearing the
            // field turns it back to false.
            if (StringUtils.isFilled(s.toString())) {
                isValidTextMessage.set(true);
            } else {
                isValidTextMessage.set(false);
            }
        }
    };

    public TextWatcher NicknameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.isFilled(s.toString())) {
                isValidNickname.set(true);
            } else {
                isValidNickname.set(false);
            }
        }
    };

    /**
     * Does nothing unless a controller is present and it reports a logged-in user. The sender name
     * comes from the controller, not from the nickname field, and the time is the current epoch
     * milliseconds.
     */
    public void OnSendMessageButtonClick(View v) {
        if (chatController != null) {
            if (chatController.isUserLoggedIn()) {
                Log.d(TAG, "OnSendMessageButtonClick NICKNAME=[" + chatController.getChatUserNickname() + "] MESSAGE=[" + StringUtils.trim(chatMessage.get()) + "]");

                final ChatMessage m = new ChatMessage();
                String nick = chatController.getChatUserNickname();

                m.setName(nick);
                m.setMessage(StringUtils.trim(chatMessage.get()));
                m.setTime(System.currentTimeMillis());

                chatController.sendMessage(m);

                // The field is reset after sending, which lets the watcher clear
                // isValidTextMessage.
                chatMessage.set("");
            }
        }
    }

    /**
     * Acts only on a filled nickname. The login state is read back from the controller after
     * storing the nickname instead of being set to true directly.
     */
    public void OnLoginButtonClick(@SuppressWarnings("unused") final View view) {
        if (StringUtils.isFilled(userNickname.get())) {
            final String nickname = StringUtils.trim(userNickname.get());
            Log.d(TAG, "OnLoginButtonClick NICKNAME=[" + nickname + "]");
            chatController.setChatUserNickname(nickname);
            isUserLoggedIn.set(chatController.isUserLoggedIn());
        }
    }

    /**
     * Checks the view's own focus rather than the hasFocus argument and hides the soft keyboard
     * once focus is gone.
     */
    public void onFocusChange(View v, boolean hasFocus){
        if(!v.hasFocus()) {
            KeyboardUtils.showSoftKeyboard(v, false);
        }
    }


    public ChatPresenterImpl(AppCompatActivity activity, ChatController chatController) {
        this.activity = activity;
        this.chatController = chatController;
        // A nickname already known to the controller shows the logged-in state from the start.
        isUserLoggedIn.set(chatController.isUserLoggedIn());
    }

    @Override
    public void initView(@NonNull final View target) {

        FragmentChatBinding binding = FragmentChatBinding.bind(target);
        // Button labels and hints are looked up through the backend app config controller by
        // resource id.
        binding.loginButton.setText(getBackendAppConfigController().getString(R.string.chat_login_button));
        binding.commitMessageButton.setText(getBackendAppConfigController().getString(R.string.chat_send_button));
        binding.userNicknameText.setHint(getBackendAppConfigController().getString(R.string.chat_hint_nickname));
        binding.userMessageText.setHint(getBackendAppConfigController().getString(R.string.chat_hint_message));
        // Exposes the watchers, observables and click methods to the layout's bindings.
        binding.setHandler(this);

        // The dimension is cast to int, which truncates fractional pixels. It is used as the
        // spacing on every side of each chat item.
        final int textPadding = (int) activity.getResources().getDimension(R.dimen.chat_textpadding);

        chatAdapter = new ChatAdapter();
        recyclerView = target.findViewById(R.id.chatlist_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(target.getContext()));
        recyclerView.addItemDecoration(new ChatItemDecorator(textPadding));
        recyclerView.setAdapter(chatAdapter);
        chatView = target;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        // NOOP
    }

    @Override
    public void onResume() {
        chatController.registerClient(this);
    }

    @Override
    public void onPause() {
        // Unregistering stops message pushes while paused. Hiding the keyboard uses the root view
        // stored in initView.
        chatController.unregisterClient(this);
        KeyboardUtils.showSoftKeyboard(chatView, false);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        activity = null;
        chatController = null;
    }

    @Override
    public void initOrUpdateData(@NonNull List<ChatMessage> chatMessages) {

        Log.i(TAG, "chatMessages update: " + chatMessages.size());

        // The adapter receives the whole list on each call, not just new messages.
        chatAdapter.setChatMessages(chatMessages);

        // Scrolls to the last index. For example, 5 messages scroll to position 4, and an empty
        // list skips the scroll.
        final int jumpTo = chatAdapter.getItemCount();
        if (jumpTo > 0) {
            recyclerView.smoothScrollToPosition(jumpTo - 1);
        }

    }

    /**
     * After this, initView must run again before any further data update, because both fields are
     * null.
     */
    @Override
    public void destroyView() {
        recyclerView = null;
        chatAdapter = null;
    }

    /**
     * Gives every item left, right and bottom spacing but only the first item top spacing, so the
     * gap between neighbours is one space rather than two.
     */
    private class ChatItemDecorator extends RecyclerView.ItemDecoration {

        private final int space;

        public ChatItemDecorator(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
