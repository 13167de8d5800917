/*
 * Hosts a settings page whose behaviour lives in a SettingsPresenter. The fragment is first
 * injected through ActivityComponent. Then onCreate reads a SettingsParameter from its arguments
 * and builds a SettingsSubComponent, which yields the presenter. The presenter then receives the
 * inflated view and is told when the view and the fragment are destroyed.
 */
package de.brirevio.radioapp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.BaseFragment
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.settings.injection.SettingsSubComponent
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsParameter
import javax.inject.Inject

/**
 * Fragment that shows a settings page handled by a SettingsPresenter
 * built from the fragment arguments.
 */
class SettingsFragment : BaseFragment() {

    override fun injectFragment(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var settingSubComponentBuilder: SettingsSubComponent.Builder

    lateinit var presenter: SettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parameter comes from the fragment arguments, so what the page shows depends on the
        // bundle the caller attached.
        val settingsParameter = SettingsParameter.fromBundle(arguments)

        val settingsSubComponent: SettingsSubComponent  =
            settingSubComponentBuilder.parameter(settingsParameter).build()

        // presenter is lateinit, so onCreateView and both destroy callbacks depend on this
        // assignment having run first.
        presenter = settingsSubComponent.presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        presenter.initView(view)

        return view
    }

    companion object {
        const val EXTRA_SETTINGS_MODE = "EXTRA_SETTINGS_MODE"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown. The presenter instance itself lives on until
        // onDestroy.
        presenter.destroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

}
