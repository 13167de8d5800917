package de.brirevio.radioapp.messenger.view

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.ralnelin.android.logger.info
import de.ralnelin.statemachine.StateMachine
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.messenger.model.Message

/**
 * FrameLayout holding one ConstraintLayout whose constraints are swapped to match the current
 * state-machine state.
 */
internal class MessengerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MessengerView {

    /**
     * These strings key constraintSets and are what ViewState saves, so renaming one breaks both
     * lookup and restore.
     */
    companion object {
        const val STATE_START = "START"
        const val STATE_WITH_IMAGE = "STATE_WITH_IMAGE"
        const val STATE_EDIT_TEXT = "EDIT_TEXT"
        const val STATE_RECORD = "RECORD"
        const val STATE_RECORDING = "RECORDING"
        const val STATE_RECORD_FINISHED = "RECORD_FINISHED"
        const val STATE_IMAGE_DATASOURCE = "STATE_IMAGE_DATASOURCE"
    }

    /**
     * Must be set through bindViewModel before attach or fireEvent, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MessengerInputViewModel

    override var callbacks: MutableList<ViewCallbacks> = mutableListOf()

    /**
     * Main layout of the MessengerInputLayout
     */
    private var constraintLayout: ConstraintLayout

    // Constraints per state, either a loaded ConstraintSet or a layout resource id
    private var constraintSets: HashMap<String, Any>

    // State machine for the MessengerInputLayout
    // transitions based on the fired events
    private var stateMachine: StateMachine<Any, Any, () -> Unit>

    // View binding
    private var binding: ViewDataBinding? = null


    /**
     * START is cloned from the freshly inflated layout before any other set is applied, so it
     * keeps the original constraints.
     */
    init {
        // Inflate the main layout when instance is created
        constraintLayout = LayoutInflater.from(context)
            .inflate(R.layout.view_messenger_input_layout, this, false)
            as ConstraintLayout

        // create and map all available constraint layout transitions (by resource id)
        constraintSets = hashMapOf(
            STATE_START to ConstraintSet().apply { clone(constraintLayout) }, // Add the current layout as the default transition
            STATE_EDIT_TEXT to R.layout.view_messenger_input_layout_edit_text,
            STATE_IMAGE_DATASOURCE to R.layout.view_messenger_input_image,
            STATE_WITH_IMAGE to R.layout.view_messenger_input_layout_with_image,
            STATE_RECORD to R.layout.view_messenger_input_layout_audio_record,
            STATE_RECORDING to R.layout.view_messenger_input_layout_audio_recording,
            STATE_RECORD_FINISHED to R.layout.view_messenger_input_layout_audio_record_done
        )
        // Create the state machine for the MessengerInputLayout
        stateMachine = StateMachine.create(MessengerInputLayoutStateMachine(
                messengerInputLayout = this,
                context = context
            )
        )
        // Add the main layout as the first view of [MessengerInputLayout]
        addView(constraintLayout)
    }

    /**
     * Saves the current state of the state machine together with the parent state,
     * so the layout of that state can be restored in [onRestoreInstanceState]
     */
    override fun onSaveInstanceState(): Parcelable? {
        info("onSaveInstanceState: state=[${stateMachine.state}]")
        // Only String states can be saved; when the parent returns null, nothing is saved at all.
        return super.onSaveInstanceState()?.let { ViewState(stateMachine.state as String, it) }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the ViewState written by onSaveInstanceState.
        val viewState = (state as ViewState)
        super.onRestoreInstanceState(viewState.parentState)
        // Restore the state machine
        val restoredState = viewState.state
        // Events after restore must start from the restored state, not the initial one.
        stateMachine = stateMachine.with {
            initialState(restoredState)
        }
        // No transition fires on restore, so the restored state's constraints are applied here.
        layoutTransition(restoredState)
        info("onRestoreInstanceState: state=[$restoredState]")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // Uses viewModel at attach time, so bindViewModel must already have run.
            binding = DataBindingUtil.bind(it.constraintLayout)
            binding?.let {
                it.setVariable(BR.viewModel, viewModel)
                it.executePendingBindings()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            binding?.unbind()
            binding = null
        }
    }

    /**
     * Before attach binding is null; the stored model is then bound in onAttachedToWindow.
     */
    override fun bindViewModel(viewModel: MessengerInputViewModel) {
        this.viewModel = viewModel
        // Set viewModel variable of databinding
        binding?.let {
            it.setVariable(BR.viewModel, viewModel)
            it.executePendingBindings()
        }
    }

    /**
     * Order matters: data lands in the view model first, then callbacks, then the transition, so
     * later steps see the new values.
     */
    override fun fireEvent(event: Int, data: Any?) {
        // store the data of the event in the viewModel
        when (event) {
            MessengerEvent.AUDIO_RECORD_START -> viewModel.audio.set(data as? Uri) // set the audio file path in [MessengerInputViewModel]
            MessengerEvent.IMAGE_SELECTED -> viewModel.image.set(data as? Uri) // set the image file path in [MessengerInputViewModel]
            MessengerEvent.AUDIO_PLAYBACK_STATE -> (data as? PlaybackState)?.let { handleNewPlaybackState(it) }
        }

        // trigger all callbacks that are registered for this, except for the submit event (55)
        if (event != MessengerEvent.SUBMIT_BUTTON_CLICKED) {
            callbacks.forEach { it.onEvent(event, data) }
        }
        // trigger layout changes based on event
        stateMachine.transition(event)
    }

    /**
     * Not playing always clears isPlaying, whatever stream stopped; playing only counts for the
     * recorded audio.
     */
    private fun handleNewPlaybackState(data: PlaybackState) {
        // update view model isPlaying
        if (!data.isPlaying) {
            viewModel.isPlaying.set(false)
        } else {
            // only update if the playing stream is the recorded audio
            val audioStreamResource = data.audioStream
            audioStreamResource?.let {
                val resourceUri = it.url
                // With no recorded audio this compares against Uri.EMPTY.
                if (resourceUri == audio(viewModel)) {
                    viewModel.isPlaying.set(data.isPlaying)
                }
            }
        }
    }

    /**
     * Notifies all callbacks with the submit event (55) that the given [message] should be submitted
     */
    internal fun notifySubmitData(message: Message) {
        // Submit reaches callbacks only through here, since fireEvent skips them for 55.
        callbacks.forEach { callback -> callback.onEvent(MessengerEvent.SUBMIT_BUTTON_CLICKED, message) }
    }

    /**
     * clear all audio, image and textMessage from [MessengerInputViewModel]
     */
    internal fun clearData() {
        // Resets data only; the state machine and current constraints stay as they are.
        viewModel.image.set(null)
        viewModel.audio.set(null)
        viewModel.recordDuration.set(null)
        viewModel.textMessage.set("")
        viewModel.isPlaying.set(false)
    }

    override fun onNewRecordingDuration(duration: Long) { viewModel.recordDuration.set(duration) }

    /**
     * Applies the constraints mapped to [newState]; layout resource ids are loaded
     * on first use and replaced by the loaded [ConstraintSet]
     */
    internal fun layoutTransition(newState: String) {
        // A state with no entry leaves the layout unchanged; a resource id is loaded at most once.
        constraintSets[newState]?.let { state ->
            if (state is ConstraintSet)
                state.applyTo(constraintLayout) // transit from current constraints to the new ones
            else if (state is Int) {
                // load the constraints from the layout resource
                val constraints = ConstraintSet().also { constraints -> constraints.clone(context, state) }
                // cache the loaded constraints
                constraintSets[newState] = constraints
                constraints.applyTo(constraintLayout)
            }
        }
    }

    //region HelperFunctions

    /**
     * call [action] if MessengerInputLayout is not in edit mode, otherwise does nothing
     */
    private inline fun notInEditMode(action: (MessengerInputLayout) -> Unit) { if (!isInEditMode) action(this) }

    /**
     * Null-safe reads: an unset value gives an empty string or Uri.EMPTY.
     */
    internal fun textMessage(viewModel: MessengerInputViewModel) = viewModel.textMessage.get() ?: ""
    internal fun audio(viewModel: MessengerInputViewModel) = viewModel.audio.get() ?: Uri.EMPTY
    internal fun image(viewModel: MessengerInputViewModel) = viewModel.image.get() ?: Uri.EMPTY

    /**
     * Applies the constraints of the state a transition of MessengerInputStateMachine is about to enter.
     */
    internal fun setupTextMessageLayout() = layoutTransition(STATE_EDIT_TEXT)
    internal fun setupImageDataSourceLayout() = layoutTransition(STATE_IMAGE_DATASOURCE)
    internal fun setupRecordLayout() = layoutTransition(STATE_RECORD)

    internal fun clearTextMessage() = viewModel.textMessage.set("")
    internal fun clearImageUri() = viewModel.image.set(null)
    internal fun clearRecordUri() = viewModel.audio.set(null)

    //endregion

    internal data class ViewState(val state: String, val parentState: Parcelable) : Parcelable {
        /**
         * Write order must match the read order in createFromParcel: state, then parent.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(state)
            writeParcelable(parentState, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewState> {
                // ViewState's class loader is passed so the parent state can be unparcelled.
                override fun createFromParcel(source: Parcel) = ViewState(source.readString(), source.readParcelable(ViewState::class.java.classLoader))
                override fun newArray(size: Int): Array<ViewState?> = arrayOfNulls(size)
            }
        }
    }
}
