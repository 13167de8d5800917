/*
 * Builds the user-data settings screen from backend-provided texts, binds a UserSettingsModel and
 * an ActionHandler to the layout, and stores the entered data in AppSettings on submit.
 * Dependencies are injected from the constructor, so they exist before initView runs. initView
 * must run before any submit: it creates the validator and binds the handler that calls
 * onSubmitChanges. A successful submit writes the settings and posts SETTING_SUBMIT_DATA through
 * eventObservable. The model survives repeated initView calls until onDestroy clears it.
 */
package de.brirevio.radioapp.settings.presenter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputLayout

import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.base.ActionHandler
import de.brirevio.radioapp.internal.base.Event
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.settings.model.viewmodel.UserSettingsModel
import de.brirevio.radioapp.utils.validation.TextInputValidator
import de.brirevio.radioapp.utils.validation.rules.EmailPatternRule
import de.brirevio.radioapp.utils.validation.rules.TextNotEmptyRule

import javax.inject.Inject

/**
 * Presenter for the user settings input screen
 *
 */
class DefaultUserSettingsPresenter @Inject constructor(activityComponent: ActivityComponent) :
    SettingsPresenter {

    /**
     * Client settings controller
     */
    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Backend app configuration controller
     */
    @Inject
    lateinit var backendAppConfigController: BackendAppConfigController

    /**
     * Set only by attachValidator inside initView; the submit handler is bound after it, so it is
     * set before a submit can run.
     */
    private lateinit var textInputValidator: TextInputValidator
    /**
     * Kept across initView calls so entered values survive a view rebuild; null means the next
     * initView reloads from the stored settings.
     */
    private var viewModel: UserSettingsModel? = null

    /**
     * Posts Event wrappers, so an observer can tell a new submit from a replayed value.
     */
    override val eventObservable: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Bound to the layout as BR.actionHandler; the submit button's action ends in onSubmitChanges.
     */
    private val actionHandler = object : ActionHandler {
        override fun onAction() {
            onSubmitChanges()
        }
    }

    init {
        inject(activityComponent)
    }

    /**
     * Get event observable attached to the presenter
     *
     * @return the attached event observable
     */

    override fun destroyView() {
    }

    /**
     * Inject dependencies
     *
     * @param activityComponent the dependency injection graph
     */
    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Populate view and attach data binding
     *
     * @param view the root view to operate on
     */
    override fun initView(view: View) {
        // A view without a data binding is left as it is: no texts, model or validator are set up.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.findBinding(view) ?: return

        val model = viewModel ?: UserSettingsModel.fromSettings(appSettings.userSettings)
        viewModel = model

        view.findViewById<TextView>(R.id.headline).setTextFromBackend(R.string.messenger_data_headline)
        view.findViewById<TextView>(R.id.intro).setTextFromBackend(R.string.messenger_data_text)
        view.findViewById<TextInputLayout>(R.id.firstNameTextInputLayout).setHintFromBackend(R.string.messenger_data_forname)
        view.findViewById<TextInputLayout>(R.id.nameTextInputLayout).setHintFromBackend(R.string.messenger_data_surname)
        view.findViewById<TextInputLayout>(R.id.emailTextInputLayout).setHintFromBackend(R.string.messenger_data_email)
        view.findViewById<TextInputLayout>(R.id.phoneNumberTextInputLayout).setHintFromBackend(R.string.messenger_data_phone)
        view.findViewById<TextView>(R.id.mandatory).setTextFromBackend(R.string.messenger_data_mandatory)
        view.findViewById<TextView>(R.id.dataPrivacyHeadline).setTextFromBackend(R.string.messenger_data_privacy_headline)
        view.findViewById<TextView>(R.id.dataPrivacyText).setTextFromBackend(R.string.messenger_data_privacy_text)
        // Keeps the privacy error flag the opposite of the consent flag, so ticking the box clears
        // an error set by a failed submit.
        model.accepted.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender is ObservableBoolean) {
                    model.dataPrivacyError.set(!sender.get())
                }
            }
        })

        // Without LinkMovementMethod, links in the HTML text would render but not respond to taps.
        view.findViewById<TextView>(R.id.dataPrivacyUrlText).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.dataPrivacyUrlText).linksClickable = true
        view.findViewById<TextView>(R.id.dataPrivacyUrlText).setTextFromBackend(R.string.messenger_data_privacy_url)

        view.findViewById<TextView>(R.id.dataPrivacyDescriptionHeadline).setTextFromBackend(R.string.messenger_data_privacy_description_headline)
        view.findViewById<TextView>(R.id.dataPrivacyDescriptionText).setTextFromBackend(R.string.messenger_data_privacy_description_text)

        view.findViewById<Button>(R.id.submitChanges).setTextFromBackend(R.string.messenger_data_privacy_button)

        // Only first name, surname and email get rules; the phone field is never validated.
        attachValidator(viewDataBinding.root)

        // Binds the model field, which is the same object as model, set just above.
        viewDataBinding.setVariable(BR.model, viewModel)
        viewDataBinding.setVariable(BR.actionHandler, actionHandler)

        // Applies the bindings now rather than on the next frame, so the fields show the model's
        // values at once.
        viewDataBinding.executePendingBindings()
    }

    /**
     * Destroy presenter
     */
    override fun onDestroy() {
        viewModel = null
    }

    private fun onSubmitChanges() {
        // Runs before the consent check so field errors are shown even when consent is also
        // missing.
        val inputValid = textInputValidator.validate()
        // A missing model counts as not accepted.
        val dataPrivacyAccepted = viewModel?.accepted?.get() ?: false
        if (!dataPrivacyAccepted) {
            viewModel?.dataPrivacyError?.set(true)
        }
        // Example: valid fields but consent unticked shows only the privacy error and saves
        // nothing.
        if (inputValid && dataPrivacyAccepted) {
            viewModel?.toUserSettings()?.let {
                appSettings.userSettings = it
            }
            // postValue may be called from any thread; observers get the event later on the main
            // thread.
            eventObservable.postValue(Event(SettingsEvent.SETTING_SUBMIT_DATA))
        }
    }

    private fun attachValidator(rootView: View) {
        // A missing backend message becomes an empty error text instead of null.
        val nonEmptyRule = TextNotEmptyRule(backendAppConfigController.getString(R.string.messenger_validation_error_required_field).orEmpty())
        val emailPatternRule = EmailPatternRule(backendAppConfigController.getString(R.string.messenger_validation_error_email_pattern_mismatch).orEmpty())

        val textInputValidatorBuilder = TextInputValidator.Builder()
        // The same rule instance is shared by both name fields.
        textInputValidatorBuilder.applyRule(rootView.findViewById<TextInputLayout>(R.id.firstNameTextInputLayout), nonEmptyRule)
        textInputValidatorBuilder.applyRule(rootView.findViewById<TextInputLayout>(R.id.nameTextInputLayout), nonEmptyRule)
        textInputValidatorBuilder.applyRule(rootView.findViewById<TextInputLayout>(R.id.emailTextInputLayout), emailPatternRule)
        textInputValidator = textInputValidatorBuilder.build()
    }

    private fun TextView.setTextFromBackend(stringId: Int) {
        val backendString = backendAppConfigController.getString(stringId)
        // Null or empty backend text clears the view; anything else is parsed as HTML in compact
        // mode.
        this.text = if (backendString.isNullOrEmpty()) "" else HtmlCompat.fromHtml(backendString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun TextInputLayout.setHintFromBackend(stringId: Int) {
        val backendString = backendAppConfigController.getString(stringId)
        // Same handling as setTextFromBackend, applied to the floating hint of the input layout.
        this.hint = if (backendString.isNullOrEmpty()) "" else HtmlCompat.fromHtml(backendString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
