/*
 * Shows the settings screen as a RecyclerView list and turns user actions on its rows into stored
 * settings, tracking events and controller calls. The injected fields are filled from the
 * ActivityComponent during construction, so they are ready before initView runs. initView binds
 * the list and fills it from the injected item factory. Each row class is mapped to a presenter,
 * and the interactive ones report taps and switch toggles to one shared handler, which routes them
 * by item type and event key. The adapter outlives the view: destroyView only detaches it, while
 * onDestroy clears and drops it.
 */
package de.brirevio.radioapp.settings.presenter

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ralnelin.android.logger.info
import de.ralnelin.applinks.LinkController
import de.ralnelin.crashlytics.CrashReportingController
import de.bralatix.adapter.ArrayAnyAdapter
import de.bralatix.adapter.ClassPresenterSelector
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ChatController
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.internal.base.Event
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.presentation.view.ongoing.OnGoingPresenter
import de.brirevio.radioapp.settings.Constants
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.settings.model.SettingsMode
import de.brirevio.radioapp.settings.model.content.ActionButtonItem
import de.brirevio.radioapp.settings.model.content.ChatUserNameItem
import de.brirevio.radioapp.settings.model.content.DescriptionItem
import de.brirevio.radioapp.settings.model.content.FooterItem
import de.brirevio.radioapp.settings.model.content.HeaderItem
import de.brirevio.radioapp.settings.model.content.HeadlineItem
import de.brirevio.radioapp.settings.model.content.NavigationItem
import de.brirevio.radioapp.settings.model.content.SeparatorItem
import de.brirevio.radioapp.settings.model.content.SwitchItem
import de.brirevio.radioapp.settings.model.presenter.ActionButtonPresenter
import de.brirevio.radioapp.settings.model.presenter.ChatUserNamePresenter
import de.brirevio.radioapp.settings.model.presenter.NavigationItemPresenter
import de.brirevio.radioapp.settings.model.presenter.SimpleLayoutPresenter
import de.brirevio.radioapp.settings.model.presenter.SimpleTextPresenter
import de.brirevio.radioapp.settings.model.presenter.SwitchItemPresenter
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.wdw.WrongDirectionController
import javax.inject.Inject
import javax.inject.Named

class DefaultSettingsPresenter(activityComponent: ActivityComponent) : SettingsPresenter {

    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var trackingController: TrackingController
    @Inject lateinit var chatController: ChatController
    @Inject lateinit var linkController: LinkController
    /**
     * The named qualifier picks the factory for the default settings mode; its createItems result
     * alone decides which rows the list shows.
     */
    @Inject @Named(SettingsMode.DEFAULT_SETTINGS_MODE) lateinit var itemFactory: SettingsItemFactory
    @Inject lateinit var playerFrontendController: PlayerFrontendController
    @Inject lateinit var wrongDirectionController: WrongDirectionController
    @Inject lateinit var onGoingPresenter: OnGoingPresenter

    /**
     * Maps each item class to the presenter that inflates and binds its row; it is filled in
     * newAdapter before the adapter is built on it.
     */
    private var classPresentSelector = ClassPresenterSelector()
    override val eventObservable = MutableLiveData<Event<String>>()

    /**
     * Kept across view recreation so a new RecyclerView can reuse the same adapter; nulled only in
     * onDestroy.
     */
    private var adapter: ArrayAnyAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * One handler instance is shared by the switch, navigation, chat name and action button
     * presenters, so every row interaction funnels through here.
     */
    private val itemEventHandler = object : SettingsEventHandler {
        override fun onEvent(view: View, item: Any) {
            // Item types not matched here are ignored. A navigation item supplies its own event
            // key, while the chat name row passes the whole item as data because onSettingsChanged
            // reads its name fields.
            when (item) {
                is ActionButtonItem -> onActionButtonClicked(item)
                is NavigationItem -> onSettingsChanged(item.event, item)
                is ChatUserNameItem -> onSettingsChanged(SettingsEvent.SETTING_CHAT_NAME, item)
            }
        }

        override fun onCheckedChanged(view: View, isChecked: Boolean, item: Any) {
            // Expects a SwitchItem, and any other item throws ClassCastException. The new checked
            // state becomes the data, which is why every switch event below casts data to Boolean.
            val switchItem = item as SwitchItem
            onSettingsChanged(switchItem.event, isChecked)
        }
    }

    init {
        // Injection must run before any lateinit field is read; reading one earlier throws
        // UninitializedPropertyAccessException.
        inject(activityComponent)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.settings_list_recyclerView)
        // Reuses an existing adapter, so its items and presenter mappings survive when the view is
        // recreated.
        val adapter = adapter ?: newAdapter()
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        this.recyclerView = recyclerView
        this.adapter = adapter

        // Runs only after this.adapter is set, because createContentItems does nothing while the
        // adapter is null.
        createContentItems()
    }

    override fun destroyView() {
        // Detaches the adapter so the destroyed view is not held by it, and keeps the adapter for
        // the next initView.
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onDestroy() {
        // Clears the items before dropping the reference, and a later initView then builds a fresh
        // adapter.
        adapter?.clear()
        adapter = null
    }

    fun createContentItems() {
        // Has no effect before initView or after onDestroy, since the adapter is null then.
        adapter?.setItems(itemFactory.createItems())
    }

    // User interaction

    private fun onActionButtonClicked(item: ActionButtonItem) {
        // Only the debug crash action is handled, and any other action value is ignored.
        when (item.action) {
            // Forces a crash to test crash reporting
            ActionButtonItem.ACTION_DEBUG_FORCE_CRASH -> CrashReportingController.forceCrash()
        }
    }

    // Data

    private fun onSettingsChanged(@SettingsEvent event: String, data: Any?) {
        // Boolean settings first track the new value and then store it. For example, switching
        // auto play off tracks TRACKING_PARAM_AUTO_START with false and then sets
        // autoStartStreamEnabled to false.
        when (event) {

            SettingsEvent.SETTING_CRASHLYTICS -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_FIREBASE_CRASHLYTICS, enabled)
                appSettings.crashlyticsEnabled = enabled
            }

            SettingsEvent.SETTING_STREAM_QUALITY -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_STREAM_QUALITY, enabled)
                appSettings.streamquality = enabled
                // The player frontend is notified only after appSettings already holds the new
                // value.
                playerFrontendController.onStreamSettingsChanged()
            }

            SettingsEvent.SETTING_AUTO_PLAY_STREAM -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_AUTO_START, enabled)
                appSettings.autoStartStreamEnabled = enabled
            }

            SettingsEvent.SETTING_CHAT_NAME -> {
                val item = data as ChatUserNameItem
                trackingController.trackOption(Constants.TRACKING_PARAM_CHAT_NAME, item.name)
                // Tracking records item.name, while the nickname prefers the edited userName and
                // falls back to item.name when that is null. Clearing modified afterwards marks
                // the edit as saved.
                chatController.chatUserNickname = item.userName.get() ?: item.name
                item.modified.set(false)
            }

            SettingsEvent.SETTING_AUDIO_TRACKING -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_AUDIO_TRACKING, enabled)
                appSettings.audioTrackingConsentAccepted = enabled
            }

            SettingsEvent.SETTING_GOOGLE_TRACKING -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_FIREBASE_TRACKING, enabled)
                appSettings.firebaseTrackingEnabled = enabled
            }

            SettingsEvent.SETTING_SZM_TRACKING -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_SZM_TRACKING, enabled)
                appSettings.szmTrackingEnabled = enabled
            }

            SettingsEvent.SETTING_NAVIGATION_WDW_OVERLAY -> {
                // A navigation event with no data; the shown item's value is ignored.
                onGoingPresenter.showInfo()
            }

            SettingsEvent.SETTING_BOSCH_SDK_ITEM -> {
                val enabled = data as Boolean
                trackingController.trackOption(Constants.TRACKING_PARAM_BOSCH_SDK, enabled)
                // This switch is written to the controller directly rather than to appSettings.
                wrongDirectionController.enabled = enabled
            }

            // Hands the link to LinkController instead of changing any setting here.
            SettingsEvent.SETTING_NAVIGATION_MESSENGER_DATA -> linkController.open("edit-messenger-settings:")


            else -> info("Unknown setting has been changed: event=[$event] data=[$data]")
        }
    }

    /**
     * The String overload serves the chat name, and the Boolean one below serves the switches.
     * Each one builds a change-settings action carrying exactly one setting entry and then sends
     * it.
     */
    private fun TrackingController.trackOption(title: String, value: String) {
        val action = ActionTracking(ActionTracking.ACTION_CHANGE_SETTINGS)
        action.putSetting(title, value)
        trackAction(action)
    }

    private fun TrackingController.trackOption(title: String, value: Boolean) {
        val action = ActionTracking(ActionTracking.ACTION_CHANGE_SETTINGS)
        action.putSetting(title, value)
        trackAction(action)
    }

    private fun newAdapter(): ArrayAnyAdapter {
        // Plain header, footer, headline, description and separator rows get layout or text
        // presenters without a handler, so they produce no events.
        classPresentSelector.addClassPresenter(HeaderItem::class, SimpleLayoutPresenter(R.layout.item_settings_header_item))
        classPresentSelector.addClassPresenter(FooterItem::class, SimpleLayoutPresenter(R.layout.item_settings_footer_item))
        classPresentSelector.addClassPresenter(HeadlineItem::class, SimpleTextPresenter(R.layout.item_settings_headline))
        classPresentSelector.addClassPresenter(DescriptionItem::class, SimpleTextPresenter(R.layout.item_settings_description))
        classPresentSelector.addClassPresenter(SeparatorItem::class, SimpleLayoutPresenter(R.layout.item_settings_separator))
        classPresentSelector.addClassPresenter(SwitchItem::class, SwitchItemPresenter(itemEventHandler))
        classPresentSelector.addClassPresenter(NavigationItem::class, NavigationItemPresenter(itemEventHandler))
        classPresentSelector.addClassPresenter(ChatUserNameItem::class, ChatUserNamePresenter(itemEventHandler))
        classPresentSelector.addClassPresenter(ActionButtonItem::class, ActionButtonPresenter(itemEventHandler))

        return ArrayAnyAdapter(classPresentSelector)
    }
}
