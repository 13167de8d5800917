/*
 * Builds, shows and reports on a styled Material Snackbar. A Builder collects text, duration,
 * colors, text styles, target view and listener on top of defaults, and build() copies them into a
 * new adapter. showSnackbar() creates the Snackbar on the target view, registers this adapter as
 * its callback, restyles the layout and shows it. The library then calls onShown and onDismissed,
 * which pass each event and the attached data object on to the Listener. dismiss() and isShown()
 * act on the Snackbar from the last showSnackbar() call, so that call has to come first.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.snackbar.Snackbar;

import de.brirevio.radioapp.R;

public class SnackbarAdapter extends Snackbar.Callback {

    //region --- PRIVATE ATTRIBUTES ---------------------------------------------------------------

    private static final String DEFAULT_TEXT_MESSAGE = "message";
    /**
     * Because this default is non-null, every Snackbar gets an action button unless the builder
     * sets the action to null.
     */
    private static final String DEFAULT_TEXT_ACTION = "DISMISS";
    /**
     * Passed unchanged to Snackbar.make as the duration when the builder sets none.
     */
    private static final int DEFAULT_DURATION = 0;
    /**
     * Applied to the whole Snackbar layout in customizeLayout unless the builder sets another
     * color.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#323232");

    private String message;
    private String action;
    private int duration;
    private int backgroundColor;
    private int messageStyleResourceId;
    private int actionStyleResourceId;
    /**
     * Null until showSnackbar runs, and each call replaces it, so dismiss and isShown only ever
     * reach the newest Snackbar.
     */
    private Snackbar snackbar;
    /**
     * These three view references are filled by initViewReferences and read by customizeLayout.
     */
    private Snackbar.SnackbarLayout layout;
    private TextView messageView;
    private Button actionView;
    private Listener callback;
    private View targetParentView;
    private Context context;
    /**
     * Opaque payload handed back unchanged as the second argument of every Listener call; it stays
     * null unless setData is called.
     */
    private Object data;
    /**
     * When true, clicking the message text dismisses the Snackbar right after the listener is told
     * about the click; the builder defaults it to true.
     */
    private boolean isDismissOnMessageClick;

    private final String TAG = SnackbarAdapter.class.getSimpleName();

    /**
     * Given to setAction with an empty body, so the listener learns of an action click only
     * through onDismissed with DISMISS_EVENT_ACTION, which the library raises when the action
     * dismisses the Snackbar.
     */
    private View.OnClickListener OnActionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }

    };

    //endregion PRIVATE ATTRIBUTES

    //region --- INTERFACES

    public interface Listener {
        /**
         * Fired from the message click handler, which customizeLayout installs only if a listener
         * is already set when showSnackbar runs.
         */
        void onSnackbarMessageClick(Snackbar snackbar, Object data);
        void onSnackbarShown(Snackbar snackbar, Object data);
        void onSnackbarDismissedSwip(Snackbar snackbar, Object data);
        void onSnackbarDismissedAction(Snackbar snackbar, Object data);
        void onSnackbarDismissedTimeout(Snackbar snackbar, Object data);
        void onSnackbarDismissedManual(Snackbar snackbar, Object data);
        void onSnackbarDismissedConsecutive(Snackbar snackbar, Object data);
        /**
         * Called after the event-specific method when the Snackbar is dismissed, which makes it
         * the place for handling that does not depend on the cause.
         */
        void onSnackbarDismissed(Snackbar snackbar, Object data);
    }

    //endregion

    //region --- CONSTRUCTORS ----------------------------------------------------------------

    public SnackbarAdapter(Context context, Builder builder) {

        // build() passes the builder's own context here, and data is not copied from the builder,
        // so it stays null until setData.
        this.context = context;
        this.message = builder.message;
        this.action = builder.action;
        this.duration = builder.duration;
        this.backgroundColor = builder.backgroundColor;
        this.messageStyleResourceId = builder.messageStyleResourceId;
        this.actionStyleResourceId = builder.actionStyleResourceId;
        this.callback = builder.callback;
        this.targetParentView = builder.targetParent;
        this.isDismissOnMessageClick = builder.isDismissOnMessageClick;
    }

    //endregion CONSTRUCTORS

    //region --- PUBLIC METHODS -------------------------------------------------------------

    /**
     * Override message text
     *
     * @param message
     */
    public void setMessage(String message) {
        // Takes effect only at the next showSnackbar call; a Snackbar already on screen keeps its
        // text.
        this.message = message;
    }

    /**
     * Set callback data
     *
     * @param data
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Set snackbar callback listener.
     *
     * @param callback
     */
    public void setCallback(Listener callback) {
        // A listener set after showSnackbar receives shown and dismissed events, but message
        // clicks reach it only if some listener was already set when showSnackbar ran.
        this.callback = callback;
    }

    /**
     * Show the Snackbar.
     */
    public void showSnackbar() {
        Log.d(TAG, "showSnackbar " + targetParentView);

        // Snackbar.make needs a view to attach to, so showing without setTargetView fails here
        // with IllegalArgumentException.
        if (targetParentView == null) {

            throw new IllegalArgumentException();
        }

        // Passing this adapter as the callback is what routes the library's onShown and
        // onDismissed calls into the methods below.
        this.snackbar = Snackbar.make(targetParentView, message, duration)
                .setCallback(this);
        // The views must be looked up before customizeLayout, which reads layout, messageView and
        // actionView.
        this.initViewReferences(snackbar);
        this.customizeLayout();

        // A null action leaves the Snackbar without a button; otherwise the builder's label,
        // "DISMISS" by default, is shown.
        if (action != null) {

            snackbar.setAction(action, OnActionClickListener);
        }

        snackbar.show();
    }

    /**
     * Dismiss the snackbar manually.
     */
    public void dismiss() {

        // Requires an earlier showSnackbar, since the field is null before it; the library reports
        // this dismissal as DISMISS_EVENT_MANUAL.
        snackbar.dismiss();
    }

    /**
     * Check whether the snackbar is show or not.
     *
     * @return
     */
    public boolean isShown() {

        return snackbar.isShown();
    }

    //endregion PUBLIC METHODS

    //region --- PUBLIC CALLBACKS -------------------------------------------------------------

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        Log.d(TAG, "onDismissed retrieve from snackbar " + snackbar.toString());

        // With no listener the dismissal is only logged.
        if (this.callback != null) {

            // The specific method runs first and the general one after the switch; for example a
            // swipe calls onSnackbarDismissedSwip and then onSnackbarDismissed.
            switch (event) {

                case DISMISS_EVENT_CONSECUTIVE:

                    Log.d(TAG, "DISMISS_EVENT_CONSECUTIVE " + snackbar.toString());
                    this.callback.onSnackbarDismissedConsecutive(snackbar, data);
                    break;

                case DISMISS_EVENT_MANUAL:

                    Log.d(TAG, "DISMISS_EVENT_MANUAL " + snackbar.toString());
                    this.callback.onSnackbarDismissedManual(snackbar, data);
                    break;

                case DISMISS_EVENT_TIMEOUT:

                    Log.d(TAG, "DISMISS_EVENT_TIMEOUT " + snackbar.toString());
                    this.callback.onSnackbarDismissedTimeout(snackbar, data);
                    break;

                case DISMISS_EVENT_ACTION:

                    Log.d(TAG, "DISMISS_EVENT_ACTION " + snackbar.toString());
                    this.callback.onSnackbarDismissedAction(snackbar, data);
                    break;

                case DISMISS_EVENT_SWIPE:

                    Log.d(TAG, "DISMISS_EVENT_SWIPE " + snackbar.toString());
                    this.callback.onSnackbarDismissedSwip(snackbar, data);
                    break;

                default:

                    this.callback.onSnackbarDismissed(snackbar, data);
                    break;
            }

            this.callback.onSnackbarDismissed(snackbar, data);
        }
    }

    @Override
    public void onShown(Snackbar snackbar) {
        Log.d(TAG, "onShow " + snackbar.toString());

        // Runs once the library reports the Snackbar as visible and forwards the stored data with
        // it.
        if (this.callback != null) {

            this.callback.onSnackbarShown(snackbar, data);
        }
    }

    /**
     * Init references of view queried from snackbar layout.
     *
     * @param snackbar
     */
    private void initViewReferences(Snackbar snackbar) {

        // The cast depends on the Material library's Snackbar root view being a SnackbarLayout;
        // message text and action button are found by the library's own view ids.
        this.layout = (Snackbar.SnackbarLayout) snackbar.getView();
        this.messageView = layout.findViewById(R.id.snackbar_text);
        this.actionView = layout.findViewById(R.id.snackbar_action);
    }

    /**
     * Perform custom layout appearance.
     */
    private void customizeLayout() {

        this.layout.setBackgroundColor(backgroundColor);

        // Applies the builder's style resources to the message text and the action button.
        TextViewCompat.setTextAppearance(messageView, messageStyleResourceId);
        TextViewCompat.setTextAppearance(actionView, actionStyleResourceId);

        if (this.callback != null) {
            // The lambda reads callback and data only when clicked, so values set later with
            // setCallback or setData are the ones used.
            this.messageView.setOnClickListener(v -> {

                this.callback.onSnackbarMessageClick(snackbar, data);

                if (isDismissOnMessageClick) {

                    this.dismiss();
                }

            });
        }
    }

    //endregion PUBLIC CALLBACKS

    //region --- BUILDER CLASS -----------------------------------------------------------------

    public static final class Builder {

        /**
         * Unset style ids stay 0 and callback and targetParent stay null, so setTargetView must be
         * called before showSnackbar.
         */
        private String message = DEFAULT_TEXT_MESSAGE;
        private String action = DEFAULT_TEXT_ACTION;
        private int duration = DEFAULT_DURATION;
        private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
        private int messageStyleResourceId;
        private int actionStyleResourceId;
        private Listener callback;
        private View targetParent;
        private boolean isDismissOnMessageClick = true;
        private Context context;

        /**
         * Maps context to builder
         * @param context
         */
        public Builder(Context context) {

            // Kept only so that build() can hand it to the adapter constructor.
            this.context = context;
        }

        /**
         * Set text message.
         * @param message
         * @return
         */
        public Builder setMessage(String message) {

            this.message = message;
            return this;
        }

        /**
         * Set text action.
         * @param action
         * @return
         */
        public Builder setAction(String action) {

            this.action = action;
            return this;
        }

        /**
         * Set Message Duration.
         * @param duration
         * @return
         */
        public Builder setDuration(int duration) {

            this.duration = duration;
            return this;
        }

        /**
         * Set Snackbar BackgroundColor.
         * @param backgroundColor
         * @return
         */
        public Builder setBackgroundColor(int backgroundColor) {

            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Set Message Text Style with single resourceId.
         * @param messageStyleResourceId
         * @return
         */
        public Builder setMessageTextStyle(int messageStyleResourceId) {

            this.messageStyleResourceId = messageStyleResourceId;
            return this;
        }

        /**
         * Set Action Text Style with single resourceId.
         * @param actionStyleResourceId
         * @return
         */
        public Builder setActionTextStyle(int actionStyleResourceId) {

            this.actionStyleResourceId = actionStyleResourceId;
            return this;
        }

        /**
         * Set target view where the snackbar should be anchored.
         * @param targetParent
         * @return
         */
        public Builder setTargetView(View targetParent) {

            this.targetParent = targetParent;
            return this;
        }

        /**
         * Enable/Disable dismiss on message click.
         * @param isDismissOnMessageClick
         * @return
         */
        public Builder setDismissOnMessageClick(boolean isDismissOnMessageClick) {

            this.isDismissOnMessageClick = isDismissOnMessageClick;
            return this;
        }

        /**
         * Set callback listener.
         * @param callback
         * @return
         */
        public Builder setCallback(Listener callback) {

            this.callback = callback;
            return this;
        }

        /**
         * Create the SnackbarAdapter with the specified values.
         * @return
         */
        public SnackbarAdapter build() {

            // Each call returns a new adapter holding a copy of the current field values, so one
            // builder can produce several adapters.
            return new SnackbarAdapter(context, this);
        }
    }

    //endregion BUILDER
}
