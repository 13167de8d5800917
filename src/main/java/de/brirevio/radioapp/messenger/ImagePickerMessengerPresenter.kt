/*
 * Contract for a presenter bound to a MessengerView, with dependency injection, view binding and
 * teardown.
 */
package de.brirevio.radioapp.messenger

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.messenger.view.MessengerView

interface ImagePickerMessengerPresenter {

    fun inject(activityComponent: ActivityComponent)
    fun initView(view: MessengerView)
    fun destroyView()

}
