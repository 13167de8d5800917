/*
 * Connects a messenger view to a media picker. When the view reports a file or camera image-source
 * event, the presenter launches the matching picker and sends the resulting Uri back to the view
 * as IMAGE_SELECTED. Dependencies are field-injected during construction. initView registers the
 * presenter as a view callback. destroyView unregisters it, clears the view and disposes any
 * pending picker subscription.
 */
package de.brirevio.radioapp.messenger

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.media.picker.MediaPicker
import de.brirevio.radioapp.messenger.view.MessengerEvent
import de.brirevio.radioapp.messenger.view.MessengerView
import de.brirevio.radioapp.messenger.view.ViewCallbacks
import de.brirevio.radioapp.utils.Logger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DefaultImagePickerMessengerPresenter(activityComponent: ActivityComponent) :
    ImagePickerMessengerPresenter, ViewCallbacks, Logger {

    // Properties

    private var view: MessengerView? = null

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var configController: BackendAppConfigController

    @Inject
    lateinit var mediaPicker: MediaPicker

    /**
     * Holds at most one picker subscription. Each new request disposes the previous one, so only
     * the latest request can deliver a Uri.
     */
    var pickerDisposable: Disposable? = null

    // Init

    init {
        // Injection runs inside init, so the lateinit fields are set before any other method can
        // use them.
        inject(activityComponent)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(view: MessengerView) {
        view.callbacks.add(this)
        this.view = view
    }

    override fun destroyView() {
        this.view?.callbacks?.remove(this)
        this.view = null
        // Disposing here stops a picker result that arrives after teardown from being logged or
        // forwarded.
        pickerDisposable?.dispose()
        pickerDisposable = null
    }

    override fun onEvent(event: Int, data: Any?) {
        // The when has no else branch, so any other event code is ignored.
        when (event) {
            // image picker requested
            MessengerEvent.IMAGE_DATA_SOURCE_FILE -> startImagePickerIntent()
            // camera requested
            MessengerEvent.IMAGE_DATA_SOURCE_CAMERA -> startCameraIntent()
        }
    }

    // Media picker

    private fun startCameraIntent() {
        pickerDisposable?.dispose()
        // Camera output goes to the messenger cache directory. A failure is only logged, so the
        // view receives no event.
        pickerDisposable = mediaPicker.startCameraIntent(messengerCacheDir(activity))
            .subscribe({ uri ->
                info("camera intent was succesful. uri: $uri")
                onImageSelected(uri)
            }, { e ->
                error("camera intent failed cause: ${e.message}", e)
            })
    }

    private fun startImagePickerIntent() {
        pickerDisposable?.dispose()
        pickerDisposable = mediaPicker.startImagePickerIntent()
            .subscribe({ uri ->
                info("image picker intent was succesful. uri: $uri")
                // If destroyView has already cleared the view, the null-safe call drops the
                // selection silently.
                onImageSelected(uri)
            }, { e ->
                error("image picker intent failed cause: ${e.message}", e)
            })
    }

    // Methods

    private fun onImageSelected(uri: Uri) {
        // notify the view that an image was selected
        view?.fireEvent(MessengerEvent.IMAGE_SELECTED, uri)
    }
}
