/*
 * Dagger module that binds DefaultSleepTimerViewPresenter to SleepTimerViewPresenter, with one
 * instance shared within each ActivityScope component rather than one per injection.
 */
package de.brirevio.radioapp.sleeptimer.injection

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.internal.dagger.scopes.ActivityScope
import de.brirevio.radioapp.sleeptimer.DefaultSleepTimerViewPresenter
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter

@Module
abstract class SleepTimerViewModule {
    @ActivityScope
    @Binds
    abstract fun bindPresenter(presenter: DefaultSleepTimerViewPresenter): SleepTimerViewPresenter
}
