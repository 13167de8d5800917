/*
 * Drives audio message recording and playback for a messenger view by turning view events into
 * permission requests, recorder runs and player commands. initView registers the presenter with a
 * view and subscribes to file player states, and onEvent then sends each event to a record, stop,
 * cancel, delete or play handler. Recording and playback share currentOutputFile: startRecordAudio
 * sets it, and deleteAudioFile and playAudioFile act on whichever file was set last. Recording
 * durations, recorder errors and player states go back to the view. destroyView unregisters the
 * presenter and drops both subscriptions.
 */
package de.brirevio.radioapp.messenger

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.github.florent37.runtimepermission.kotlin.askPermission
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayerAction
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.media.player.util.filePlayerCallbacks
import de.brirevio.radioapp.media.recorder.VoiceRecorder
import de.brirevio.radioapp.messenger.view.MessengerEvent
import de.brirevio.radioapp.messenger.view.MessengerView
import de.brirevio.radioapp.messenger.view.ViewCallbacks
import de.brirevio.radioapp.utils.error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

/**
 * Dependencies are injected from the given component inside init, so the lateinit fields can be
 * used as soon as construction returns.
 */
class DefaultAudioMessengerPresenter(activityComponent: ActivityComponent) : AudioMessengerPresenter,
    ViewCallbacks {
    @Inject lateinit var activity: AppCompatActivity
    @Inject lateinit var application: Application
    @Inject lateinit var backendAppConfigController: BackendAppConfigController

    @Inject lateinit var voiceRecorder: VoiceRecorder
    private var view: MessengerView? = null
    /**
     * This is set when a recording is requested and kept afterwards, so delete and play events act
     * on the most recent file.
     */
    private var currentOutputFile: File? = null
    /**
     * This holds the recorder subscription, and disposing it ends the duration stream for the
     * current recording.
     */
    private var recordingDisposable: Disposable? = null
    private var playerCallbackDisposable: Disposable? = null

    /**
     * Dialog texts are read from the backend config on first access, which happens only when the
     * permission is permanently denied.
     */
    private val audioPermissionErrorTitle by lazy {
        backendAppConfigController.getString(R.string.messenger_permission_audio_error_title)
    }
    private val audioPermissionErrorMessage by lazy {
        backendAppConfigController.getString(R.string.messenger_permission_audio_error_message)
    }
    private val audioPermissionErrorActionCancel by lazy {
        backendAppConfigController.getString(R.string.messenger_permission_button_cancel)
    }
    private val audioPermissionErrorActionSettings by lazy {
        backendAppConfigController.getString(R.string.messenger_permission_button_settings)
    }

    init {
        inject(activityComponent)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(view: MessengerView) {
        view.callbacks.add(this)
        this.view = view
        // Null states are dropped, and the error handler is empty, so a failing player stream ends
        // without reaching the view.
        this.playerCallbackDisposable = filePlayerCallbacks(activity).subscribe({
            it?.let {
                onNewPlaybackState(it)
            }
        }, {})
    }

    override fun destroyView() {
        this.view?.callbacks?.remove(this)
        recordingDisposable?.dispose()
        playerCallbackDisposable?.dispose()
        playerCallbackDisposable = null
    }

    fun askPermission() {
        activity.askPermission(Manifest.permission.RECORD_AUDIO) {
        }
    }


    /**
     * The output file is created before permission is requested, so if creating it fails, the
     * method returns without prompting the user.
     */
    fun startRecordAudio() {
        val newOutputFile = try {
            outputAudioFile(application)
        } catch (e: Exception) {
            error("could not create temp audio file", e)
            return
        }
        this.currentOutputFile = newOutputFile
        activity.askPermission(Manifest.permission.RECORD_AUDIO) {
            // 3: recording started, carries the output file uri
            view?.fireEvent(MessengerEvent.AUDIO_RECORD_START,
                Uri.fromFile(this.currentOutputFile))
            // Any earlier recorder subscription is disposed first, so two recordings never report
            // durations to the view at once.
            this.recordingDisposable?.dispose()
            this.recordingDisposable = voiceRecorder.start(newOutputFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNewRecordingDuration(it)
                }, {
                    onRecordingAudioError(it)
                })
        }.onDeclined {
            // The settings dialog appears only for a permanent denial, while an ordinary decline
            // shows nothing and leaves the user free to be asked again.
            if (it.foreverDenied.contains(Manifest.permission.RECORD_AUDIO)) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(audioPermissionErrorTitle)
                    .setMessage(audioPermissionErrorMessage)
                    .setNegativeButton(audioPermissionErrorActionCancel, null)
                    .setPositiveButton(audioPermissionErrorActionSettings) { _, _ ->
                        it.runtimePermission.goToSettings()
                    }
                    .setCancelable(true)

                builder.show()


            }
        }
    }

    /**
     * This stops listening to the recorder by disposing its subscription, and the file stays in
     * currentOutputFile for later playback or deletion.
     */
    fun finishedRecordAudio() {
        this.recordingDisposable?.dispose()
        this.recordingDisposable = null
    }

    fun onNewRecordingDuration(it: Long) {
        this.view?.onNewRecordingDuration(it)
    }

    fun onRecordingAudioError(throwable: Throwable) {
        // 9: recording failed
        view?.fireEvent(MessengerEvent.AUDIO_RECORD_ERROR)
        error("recording error", throwable)
    }

    /**
     * Failures while deleting are reported rather than thrown, and currentOutputFile still points
     * at the removed path afterwards.
     */
    fun deleteAudioFile() {
        currentOutputFile?.let {
            try {
                if (it.exists()) {
                    it.delete()
                }
            } catch (e: Exception) {
                error("could not delete recorded audio file", e)
            }
        }
    }

    fun playAudioFile() {
        currentOutputFile?.let {
            val playUri = Uri.fromFile(it)
            // useFileService sends playback to the file service, which is the one
            // stopPlayingAudioFile stops.
            AudioPlayerAction.play(application, AudioStream(playUri, useFileService = true))
        }
    }

    fun stopPlayingAudioFile() {
        AudioPlayerAction.stopFileService(application)
    }

    /**
     * Event codes not listed here are ignored.
     */
    override fun onEvent(event: Int, data: Any?) {
        when (event) {
            MessengerEvent.AUDIO_RECORD_BUTTON -> {
                askPermission()
            }
            MessengerEvent.AUDIO_RECORD_START_BUTTON -> {
                startRecordAudio()
            }
            MessengerEvent.AUDIO_RECORD_STOP -> {
                finishedRecordAudio()
            }
            MessengerEvent.AUDIO_RECORD_CANCEL -> {
                // Cancel differs from stop because it also deletes the file, and the file is
                // deleted before the recorder subscription is disposed.
                this.deleteAudioFile()
                this.recordingDisposable?.dispose()
            }
            MessengerEvent.AUDIO_RECORD_DELETE -> {
                deleteAudioFile()
            }
            MessengerEvent.AUDIO_PLAY_RECORD -> {
                playAudioFile()
            }

            MessengerEvent.AUDIO_STOP_PLAYING_RECORD -> {
                stopPlayingAudioFile()
            }

        }
    }

    /**
     * This is called for each non-null state from the file player subscription set up in initView.
     */
    fun onNewPlaybackState(playbackState: PlaybackState) {
        // 10: player state update
        this.view?.fireEvent(MessengerEvent.AUDIO_PLAYBACK_STATE, playbackState)
    }
}
