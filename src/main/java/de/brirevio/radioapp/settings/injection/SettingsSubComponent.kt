/*
 * Dagger subcomponent that creates the settings presenter for one SettingsParameter; parameter
 * must be called on the builder before build, because providePresenter reads that parameter's
 * mode.
 */
package de.brirevio.radioapp.settings.injection

import dagger.BindsInstance
import dagger.Subcomponent

import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.SettingsParameter

@Subcomponent(modules = [SettingsPresenterModule::class, SettingsItemFactoryModule::class])
interface SettingsSubComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun parameter(param: SettingsParameter): Builder

        fun build(): SettingsSubComponent
    }

    var presenter: SettingsPresenter

}
