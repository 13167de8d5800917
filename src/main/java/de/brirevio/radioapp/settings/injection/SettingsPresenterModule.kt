/*
 * Chooses the settings presenter from the mode carried by the SettingsParameter that is bound into
 * SettingsSubComponent. Each presenter is constructed directly, receiving the ActivityComponent as
 * its only argument.
 */
package de.brirevio.radioapp.settings.injection

import dagger.Module
import dagger.Provides

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.SettingsMode
import de.brirevio.radioapp.settings.model.SettingsParameter
import de.brirevio.radioapp.settings.presenter.ArtistSubscriptionSettingsPresenter
import de.brirevio.radioapp.settings.presenter.DefaultSettingsPresenter
import de.brirevio.radioapp.settings.presenter.DefaultUserSettingsPresenter
import de.brirevio.radioapp.settings.presenter.ModifyUserSettingsPresenter

@Module
class SettingsPresenterModule {

    @Provides
    fun providePresenter(activityComponent: ActivityComponent, settingsParameters: SettingsParameter): SettingsPresenter =
        when (settingsParameters.mode) {
            SettingsMode.DEFAULT_SETTINGS_MODE -> DefaultSettingsPresenter(activityComponent)
            SettingsMode.FAVORITES_SETTINGS_MODE -> ArtistSubscriptionSettingsPresenter(activityComponent)
            SettingsMode.MODIFY_USER_SETTINGS_MODE -> ModifyUserSettingsPresenter(activityComponent)
            SettingsMode.DEFAULT_USER_SETTINGS_MODE -> DefaultUserSettingsPresenter(activityComponent)
            else -> throw IllegalArgumentException("")
        }

}
