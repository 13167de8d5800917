/*
 * Contract for binding the message list and input view to a lifecycle owner, with destroyView
 * undoing initView.
 */
package de.brirevio.radioapp.messenger

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.messenger.view.MessengerView

interface MessengerPresenter {
    fun initView(lifecycleOwner: LifecycleOwner, view: RecyclerView, messengerView: MessengerView)
    fun destroyView()
    fun inject(activityComponent: ActivityComponent)
}
