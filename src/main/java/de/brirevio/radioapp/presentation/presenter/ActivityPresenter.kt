/*
 * Presenter contract whose implementations receive their dependencies from an activity component.
 */
package de.brirevio.radioapp.presentation.presenter

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent

interface ActivityPresenter : Presenter {
    fun inject(activityComponent: ActivityComponent)
}
