/*
 * Runs a minute-by-minute sleep-timer countdown and stops audio playback when it reaches zero. A
 * settings view attaches through initView, which registers this controller for its events and
 * shows the timer as running or terminated. Start and Stop events from the view create or dispose
 * an Rx countdown. Each tick updates the shared view model and posts a TimerEvent to
 * eventDispatcher. A non-null timerDisposable is the only record that a timer is running.
 */
package de.brirevio.radioapp.sleeptimer

import android.app.Application

import androidx.lifecycle.MutableLiveData

import de.ralnelin.audio.player.AudioPlayerAction
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerSettingsView
import de.brirevio.radioapp.sleeptimer.model.TimerEvent
import de.brirevio.radioapp.sleeptimer.model.TimerViewEvent
import de.brirevio.radioapp.sleeptimer.model.ViewCallbacks
import de.brirevio.radioapp.sleeptimer.util.hoursOf
import de.brirevio.radioapp.sleeptimer.util.minutesOf
import de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel
import de.brirevio.radioapp.utils.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DefaultSleepTimerController @Inject constructor(val context: Application, val appSettings: AppSettings, val backendAppConfigController: BackendAppConfigController) : SleepTimerController, Logger, ViewCallbacks {

    /**
     * Created once and shared by every view attachment, so the countdown keeps updating it while
     * no view is shown.
     */
    private val viewModel: SleepTimerSettingsViewModel by lazy {
        SleepTimerSettingsViewModel(backendAppConfigController, appSettings)
    }

    /**
     * Non-null exactly while a countdown is active; both completion and onStopTimer reset it to
     * null.
     */
    private var timerDisposable: Disposable? = null
    private var view: SleepTimerSettingsView? = null

    // region EventDispatcher

    override val eventDispatcher = MutableLiveData<TimerEvent>()

    // endregion

    // region SleepTimerController IMPLEMENTATION

    override fun initView(view: SleepTimerSettingsView) {
        info("initView called")

        view.callbacks.add(this)
        // A view attached during a countdown opens in the running state; otherwise it opens as
        // terminated.
        val state = when (timerDisposable) {
            null -> SleepTimerSettingsViewModel.State.STATE_TERMINATED
            else -> SleepTimerSettingsViewModel.State.STATE_RUNNING
        }
        viewModel.takeView(view, state)
        this.view = view
    }

    override fun onDestroyView() {
        info("onDestroyView called")

        // Unregistering stops a destroyed view from forwarding events here.
        view?.callbacks?.remove(this)
        this.view = null
    }

    // endregion

    override fun onEvent(event: TimerViewEvent) {
        info("onEvent: $event")

        when (event) {
            is TimerViewEvent.Start -> onStartTimer(event)
            is TimerViewEvent.Stop -> onStopTimer()
            is TimerViewEvent.Dismiss -> view?.onDismiss()
        }
    }

    private fun onStartTimer(event: TimerViewEvent.Start) {
        // For example, 1 hour 30 minutes gives 90 minutes; intervalRange then emits 0 to 90,
        // mapped to 90 down to 0 remaining, the first at once and one per minute. A zero selection
        // emits a single 0 and completes immediately.
        val selectTimerInMinutes = (event.hours * 60 + event.minutes).toLong()
        timerDisposable = Observable
                .intervalRange(0, selectTimerInMinutes + 1, 0, 1, TimeUnit.MINUTES)
                .map { t -> selectTimerInMinutes - t }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Runs on the main thread after the 0 tick, stops playback and clears the
                    // disposable so a later initView shows the terminated state.
                    AudioPlayerAction.stop(context)
                    viewModel.terminated()
                    eventDispatcher.postValue(TimerEvent.stop())
                    timerDisposable = null
                }
                .doOnSubscribe {
                    // Start is posted as soon as the countdown is subscribed, before its first
                    // tick.
                    eventDispatcher.postValue(TimerEvent.start())
                }
                .subscribe { t ->
                    val hours = t.hoursOf().toInt()
                    // The remaining minute count t is passed through hoursOf and minutesOf to get
                    // the values shown by the view model.
                    val minutes = t.minutesOf().toInt()

                    info("State: $hours:$minutes")
                    viewModel.update(hours, minutes)
                    eventDispatcher.postValue(TimerEvent.update(t))
                }
    }

    /**
     * Disposing the countdown here skips doOnComplete, so playback is not stopped and
     * viewModel.terminated is not called.
     */
    private fun onStopTimer() {
        eventDispatcher.postValue(TimerEvent.stop())

        timerDisposable?.dispose()
        timerDisposable = null
    }
}
