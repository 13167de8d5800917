/*
 * Presenter contract for a settings screen: it takes an ActivityComponent, attaches to and
 * detaches from a view, and publishes string events through MutableLiveData wrapped in Event.
 */
package de.brirevio.radioapp.settings.interfaces

import android.view.View

import androidx.lifecycle.MutableLiveData

import de.brirevio.radioapp.internal.base.Event
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent

interface SettingsPresenter {
    fun inject(activityComponent: ActivityComponent)
    val eventObservable: MutableLiveData<Event<String>>
    fun initView(view: View)
    fun destroyView()
    fun onDestroy()

}
