/*
 * Tells Dagger to supply DefaultOnGoingPresenter wherever an OnGoingPresenter is injected.
 */
package de.brirevio.radioapp.presentation.view.ongoing

import dagger.Binds
import dagger.Module

@Module
abstract class OnGoingModule {

    @Binds
    abstract fun bindPresenter(presenter: DefaultOnGoingPresenter): OnGoingPresenter
}
