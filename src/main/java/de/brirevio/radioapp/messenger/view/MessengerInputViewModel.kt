/*
 * Exposes data-binding fields and click handlers for the messenger input bar, and turns every user
 * action into a MessengerEvent code fired on the attached MessengerView. The labels for the
 * actions and the hints come from BackendAppConfigController. Most are read at construction, and
 * the two hint texts are read lazily. Until takeView is called, the safe calls on messengerView
 * make every handler do nothing.
 */
package de.brirevio.radioapp.messenger.view

import android.net.Uri
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.settings.model.AppSettings

class MessengerInputViewModel(
    val backendAppConfigController: BackendAppConfigController,
    val appSettings: AppSettings
) {

    private var canSubmitFlag: Boolean = false
    private var messengerView: MessengerView? = null

    val state = ObservableField<String>()
    val inputHint: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_text_input))
    val textMessage = ObservableField<String>()
    val recordDuration = ObservableField<Long>()
    val image = ObservableField<Uri>()
    val audio = ObservableField<Uri>()
    val isPlaying = ObservableBoolean(false)

    val cancelRecordAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_record_cancel))
    val startRecordAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_record_start))
    val stopRecordAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_record_stop))
    val cancelImageAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_pick_image_cancel))
    val onFileAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_pick_image_file))
    val onCameraAction: ObservableField<String> =
        ObservableField(backendAppConfigController.getString(R.string.messenger_pick_image_camera))

    /**
     * These are read on first access and then cached. The eager inputHint field starts with the
     * same text-input string.
     */
    val textInputHintText: String? by lazy {
        backendAppConfigController.getString(R.string.messenger_text_input)
    }
    val imageInputHintText: String? by lazy {
        backendAppConfigController.getString(R.string.messenger_image_input)
    }

    /**
     * This is recomputed on every read from the validity of the user settings, whatever value
     * setCanSubmit stored.
     */
    val canSubmit: Boolean
        get() = appSettings.userSettings.valid()

    fun setCanSubmit(canSubmit: Boolean) {
        canSubmitFlag = canSubmit
    }

    fun takeView(messengerView: MessengerView) {
        this.messengerView = messengerView
        // The view model is handed to the view after the field is set, so any event the view fires
        // while binding already reaches it.
        this.messengerView?.bindViewModel(this)
    }

    init {
        // ObservableField notifies only when the value actually changes, so both typing and
        // programmatic set calls fire a text event.
        textMessage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onTextChanged()
            }
        })
    }

    // Fired event codes are @MessengerEvent values
    fun onTextChanged() {
        // Null, empty and whitespace-only text all count as cleared. For example, "  " fires
        // TEXT_CLEARED and "a" fires TEXT_CHANGED.
        if (textMessage.get().isNullOrBlank()) {
            messengerView?.fireEvent(MessengerEvent.TEXT_CLEARED)
        } else {
            messengerView?.fireEvent(MessengerEvent.TEXT_CHANGED)
        }
    }

    /**
     * The View parameter here and in the handlers below is never read. The signature fits a
     * data-binding click handler.
     */
    fun camera(view: View) {
        messengerView?.fireEvent(MessengerEvent.CAMERA_BUTTON)
    }

    fun cancelImagePick(view: View) {
        messengerView?.fireEvent(MessengerEvent.IMAGE_DATA_SOURCE_CANCEL)
    }

    fun onFile(view: View) {
        messengerView?.fireEvent(MessengerEvent.IMAGE_DATA_SOURCE_FILE)
    }

    fun onCamera(view: View) {
        messengerView?.fireEvent(MessengerEvent.IMAGE_DATA_SOURCE_CAMERA)
    }

    fun audioRecord(view: View) {
        messengerView?.fireEvent(MessengerEvent.AUDIO_RECORD_BUTTON)
    }

    fun startAudioRecord(view: View) {
        messengerView?.fireEvent(MessengerEvent.AUDIO_RECORD_START_BUTTON)
    }

    fun stopAudioRecord(view: View) {
        messengerView?.fireEvent(MessengerEvent.AUDIO_RECORD_STOP)
    }

    fun deleteAudioRecord(view: View) {
        messengerView?.fireEvent(MessengerEvent.AUDIO_RECORD_DELETE)
    }

    fun cancelAudioRecord(view: View) {
        messengerView?.fireEvent(MessengerEvent.AUDIO_RECORD_CANCEL)
    }

    /**
     * This toggles playback. When playing, it resets isPlaying itself and fires stop. The play
     * branch leaves isPlaying unchanged, so whatever handles the play event must set it to true.
     */
    fun playRecord(view: View) {
        if (isPlaying.get()) {
            isPlaying.set(false)
            messengerView?.fireEvent(MessengerEvent.AUDIO_STOP_PLAYING_RECORD)
        } else {
            messengerView?.fireEvent(MessengerEvent.AUDIO_PLAY_RECORD)
        }
    }

    fun submit(view: View) {
        messengerView?.fireEvent(MessengerEvent.SUBMIT_BUTTON_CLICKED)
    }

    fun deleteImage(view: View) {
        messengerView?.fireEvent(MessengerEvent.IMAGE_DELETE)
    }
}
