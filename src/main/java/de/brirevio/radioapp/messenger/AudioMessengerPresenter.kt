/*
 * Declares the presenter contract for the messenger screen: it receives dependencies from an
 * ActivityComponent, attaches a MessengerView and releases it through destroyView.
 */
package de.brirevio.radioapp.messenger

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.messenger.view.MessengerView

interface AudioMessengerPresenter {

    //---------------Initialisation---------------//
    fun inject(activityComponent: ActivityComponent)

    /**
     * Set view ref to presenter
     */
    fun initView(view: MessengerView)

    fun destroyView()

}
