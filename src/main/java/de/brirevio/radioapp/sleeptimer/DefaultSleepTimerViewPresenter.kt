/*
 * Wires the sleep-timer indicator view in an activity to the backend config, the link controller
 * and the timer controller. As a lifecycle observer it finds the view on create, sets its
 * off-state text, opens the settings link on click and forwards timer events, then drops the view
 * and config subscription on destroy.
 */
package de.brirevio.radioapp.sleeptimer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter
import de.brirevio.radioapp.sleeptimer.view.SleepTimerView

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DefaultSleepTimerViewPresenter @Inject constructor(
    val activity: AppCompatActivity,
    private val backendAppConfigController: BackendAppConfigController,
    private val linkController: LinkController,
    private val controller: SleepTimerController
) : SleepTimerViewPresenter, LifecycleObserver {

    private var disposable: Disposable? = null
    private var sleepTimerView: SleepTimerView? = null

    init {
        // Registering here means the annotated create and destroy methods below run without any
        // further call from the activity.
        this.activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val view = activity.findViewById<SleepTimerView>(R.id.timer_indicator_view)
        // If the layout has no indicator view, nothing is wired up and the presenter stays idle.
        view?.let {
            takeView(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.dispose()
        disposable = null
        sleepTimerView = null
    }

    override fun takeView(view: SleepTimerView) {
        sleepTimerView = view
        initializeView()
    }

    private fun initializeView() {
        // Once the config is loaded the text is read directly, with a missing string becoming
        // empty; otherwise the text arrives later from the observable.
        if (backendAppConfigController.initilaized) {
            sleepTimerView?.inactivatedText =
                backendAppConfigController.getString(R.string.sleeptimer_timer_off).orEmpty()
        } else {
            disposable =
                    backendAppConfigController.getStringObservable(R.string.sleeptimer_timer_off)
                        .subscribe { s ->
                            sleepTimerView?.inactivatedText = s
                            // Disposing after the first value means only one text update is
                            // applied.
                            disposable?.dispose()
                        }
        }
        sleepTimerView?.setOnClickListener {
            // The link is the settings handler's type followed by a colon, that is
            // sleep-timer-settings:.
            linkController.open(SleepTimerSettingsLinkHandler.LINK_TYPE + ":", null)
        }
        observeTimerState()
    }

    private fun observeTimerState() {
        // The observer is bound to the activity as lifecycle owner; each takeView call adds
        // another one, and null events are skipped.
        controller.eventDispatcher.observe(activity, Observer {
            it?.let { timerEvent ->
                sleepTimerView?.onUpdate(timerEvent)
            }
        })
    }
}
