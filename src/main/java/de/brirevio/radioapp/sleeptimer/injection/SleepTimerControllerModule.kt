/*
 * Dagger module that supplies DefaultSleepTimerController as the single shared instance wherever a
 * SleepTimerController is injected.
 */
package de.brirevio.radioapp.sleeptimer.injection

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.sleeptimer.DefaultSleepTimerController
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController
import javax.inject.Singleton

@Module
abstract class SleepTimerControllerModule {

    @Binds
    @Singleton
    abstract fun bindController(instance: DefaultSleepTimerController): SleepTimerController
}
