/*
 * Binds a user-settings form to a data-bound view and writes every edit straight back into
 * AppSettings. initView takes the stored user settings into a UserSettingsModel, or reuses the one
 * it already holds, and subscribes to its property-change publisher. It fills all labels and hints
 * from backend strings rendered as HTML, then hands the model and a delete handler to the binding.
 * The model outlives view recreation: destroyView only ends the subscription, and onDestroy drops
 * the model. Deleting clears the model, stores the emptied settings and posts a
 * SETTING_DELETE_DATA event for observers.
 */
package de.brirevio.radioapp.settings.presenter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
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

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ModifyUserSettingsPresenter @Inject constructor(activityComponent: ActivityComponent) : SettingsPresenter {

    @Inject
    lateinit var appSettings: AppSettings
    @Inject
    lateinit var backendAppConfigController: BackendAppConfigController

    /**
     * Observers receive each event wrapped in Event, carrying a SettingsEvent string such as
     * SETTING_DELETE_DATA.
     */
    override val eventObservable: MutableLiveData<Event<String>> = MutableLiveData()

    private var viewModel: UserSettingsModel? = null
    private var viewModelSubscription: Disposable? = null

    /**
     * Bound as the actionHandler binding variable, so the layout's action (the delete button)
     * reaches onDeleteData.
     */
    private val actionHandler = object : ActionHandler {

        override fun onAction() {
            onDeleteData()
        }
    }

    /**
     * Injection runs in the constructor, so the lateinit fields are set before any other method
     * can use them.
     */
    init {
        inject(activityComponent)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(view: View) {
        // Without a data binding on the view, nothing is set up: no model, no subscription and no
        // texts.
        val viewDataBinding = DataBindingUtil.findBinding<ViewDataBinding?>(view) ?: return

        // Reusing an existing model keeps unsaved form state across a destroyView/initView cycle;
        // a fresh model is built only after onDestroy or on first use.
        viewModel = viewModel ?: UserSettingsModel.fromSettings(appSettings.userSettings)
        // Copied to a local val so the lambda below works on this model, not on whatever the
        // mutable field holds later.
        val model = viewModel
        // Every property change replaces the whole stored userSettings with a snapshot of the
        // model.
        viewModelSubscription = model?.propertyChangedEventPublisher?.subscribe {
            appSettings.userSettings = model.toUserSettings()
        }

        val headline: TextView = view.findViewById(R.id.headline)
        setTextFromBackend(headline, R.string.messenger_data_headline)

        val intro: TextView = view.findViewById(R.id.intro)
        setTextFromBackend(intro, R.string.messenger_data_text)

        val firstNameLayout: TextInputLayout = view.findViewById(R.id.firstNameTextInputLayout)
        setHintFromBackend(firstNameLayout, R.string.messenger_data_forname)

        val surnameLayout: TextInputLayout = view.findViewById(R.id.nameTextInputLayout)
        setHintFromBackend(surnameLayout, R.string.messenger_data_surname)

        val emailLayout: TextInputLayout = view.findViewById(R.id.emailTextInputLayout)
        setHintFromBackend(emailLayout, R.string.messenger_data_email)

        val phoneLayout: TextInputLayout = view.findViewById(R.id.phoneNumberTextInputLayout)
        setHintFromBackend(phoneLayout, R.string.messenger_data_phone)

        val mandatory: TextView = view.findViewById(R.id.mandatory)
        setTextFromBackend(mandatory, R.string.messenger_data_mandatory)

        val privacyHeadline: TextView = view.findViewById(R.id.dataPrivacyHeadline)
        setTextFromBackend(privacyHeadline, R.string.messenger_data_privacy_headline)

        val privacyText: TextView = view.findViewById(R.id.dataPrivacyText)
        setTextFromBackend(privacyText, R.string.messenger_data_privacy_text)

        val privacyUrlText: TextView = view.findViewById(R.id.dataPrivacyUrlText)
        // LinkMovementMethod makes links in the HTML privacy URL text respond to taps.
        privacyUrlText.movementMethod = LinkMovementMethod.getInstance()

        val privacyUrlTextLinks: TextView = view.findViewById(R.id.dataPrivacyUrlText)
        privacyUrlTextLinks.linksClickable = true

        val privacyUrlTextUrl: TextView = view.findViewById(R.id.dataPrivacyUrlText)
        setTextFromBackend(privacyUrlTextUrl, R.string.messenger_data_privacy_url)

        val privacyDescriptionHeadline: TextView = view.findViewById(R.id.dataPrivacyDescriptionHeadline)
        setTextFromBackend(privacyDescriptionHeadline, R.string.messenger_data_privacy_description_headline)

        val privacyDescriptionText: TextView = view.findViewById(R.id.dataPrivacyDescriptionText)
        setTextFromBackend(privacyDescriptionText, R.string.messenger_data_privacy_description_text)

        val button: Button = view.findViewById(R.id.submitChanges)
        setTextFromBackend(button, R.string.messenger_data_delete_button)

        // data binding variable ids of the view model and the action handler
        viewDataBinding.setVariable(BR.model, viewModel)
        // executePendingBindings pushes the model and handler into the views now instead of on the
        // next frame.
        viewDataBinding.setVariable(BR.actionHandler, actionHandler)
        viewDataBinding.executePendingBindings()
    }

    override fun destroyView() {
        // After this the model no longer writes to AppSettings, though its values are kept for the
        // next initView.
        viewModelSubscription?.dispose()
    }

    override fun onDestroy() {
        viewModel = null
    }

    private fun onDeleteData() {
        // Order matters: the model is emptied first, so the settings stored next are the cleared
        // values.
        viewModel?.clear()
        viewModel?.toUserSettings()?.let { appSettings.userSettings = it }
        // postValue delivers asynchronously on the main thread and may be called from any thread.
        eventObservable.postValue(Event(SettingsEvent.SETTING_DELETE_DATA))
    }

    /**
     * A null or empty backend string gives a blank text; anything else is parsed as HTML in
     * compact mode, so "<b>Name</b>" shows a bold "Name".
     */
    private fun setTextFromBackend(view: TextView, @StringRes stringRes: Int) {
        backendAppConfigController.getString(stringRes).let {
            if (!it.isNullOrEmpty()) view.text = HtmlCompat.fromHtml(it!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            else view.text = ""
        }
    }

    /**
     * Same rule as setTextFromBackend, applied to the floating hint of an input layout.
     */
    private fun setHintFromBackend(view: TextInputLayout, @StringRes stringRes: Int) {
        backendAppConfigController.getString(stringRes).let {
            if (!it.isNullOrEmpty()) view.hint = HtmlCompat.fromHtml(it!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            else view.hint = ""
        }
    }
}
