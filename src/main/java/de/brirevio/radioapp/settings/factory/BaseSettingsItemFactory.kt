/*
 * Gives subclasses the pieces for building a settings screen as a flat list of row models. A
 * subclass calls these protected extension functions on one MutableList<Any> in the order the rows
 * should appear, and each one appends one or more rows through insert, which numbers them by
 * position. All labels are looked up through string, so they come from backendAppConfigController.
 * Switch rows get lambdas that read appSettings or a controller, while the chat and
 * artist-subscription sections are added only when their controller's flag allows.
 */
package de.brirevio.radioapp.settings.factory

import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.ChatController
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.settings.model.content.ActionButtonItem
import de.brirevio.radioapp.settings.model.content.ChatUserNameItem
import de.brirevio.radioapp.settings.model.content.DescriptionItem
import de.brirevio.radioapp.settings.model.content.FooterItem
import de.brirevio.radioapp.settings.model.content.HeaderItem
import de.brirevio.radioapp.settings.model.content.HeadlineItem
import de.brirevio.radioapp.settings.model.content.NavigationItem
import de.brirevio.radioapp.settings.model.content.SeparatorItem
import de.brirevio.radioapp.settings.model.content.SubscriptionItemSwitch
import de.brirevio.radioapp.settings.model.content.SwitchItem
import de.brirevio.radioapp.wdw.WrongDirectionController

/**
 * The collaborators are declared open, so a subclass can override them, and the helpers below
 * always read them through these properties.
 */
abstract class BaseSettingsItemFactory(
    open val appSettings: AppSettings,
    open val backendAppConfigController: BackendAppConfigController,
    open val wrongDirectionController: WrongDirectionController,
    open val chatController: ChatController,
    open val artistSubscriptionController: ArtistSubscriptionController
) : SettingsItemFactory {

    /**
     * Header, footer and separator rows carry nothing but their position id.
     */
    protected fun MutableList<Any>.addHeader() {
        insert { index -> HeaderItem(id = index) }
    }

    protected fun MutableList<Any>.addFooter() {
        insert { index -> FooterItem(id = index) }
    }

    protected fun MutableList<Any>.addSeparator() {
        insert { index -> SeparatorItem(id = index) }
    }

    /**
     * The label is resolved once, when the row is built, and is not looked up again later.
     */
    protected fun MutableList<Any>.addNavigationLink(event: String, text: Int) {
        insert { index -> NavigationItem(id = index, event = event, text = string(text)) }
    }

    protected fun MutableList<Any>.addHeadline(resource: Int) {
        val text = string(resource)

        insert { index -> HeadlineItem(id = index, value = text) }
    }

    /**
     * Unlike the other sections, this one adds its description and overlay link even when their
     * strings resolve to empty, and it ends with its own separator.
     */
    protected fun MutableList<Any>.addBoschSdkItem() {
        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_BOSCH_SDK_ITEM,
                text = string(R.string.settings_item_bosch_sdk_title),
                isChecked = { wrongDirectionController.enabled }
            )
        }

        val descriptionText = string(R.string.settings_item_bosch_sdk_description)

        insert { itemIndex ->
            DescriptionItem(
                id = itemIndex,
                value = descriptionText
            )
        }

        val buttonText = string(R.string.settings_item_bosch_sdk_show_overlay)

        insert { itemIndex ->
            NavigationItem(
                id = itemIndex,
                event = SettingsEvent.SETTING_NAVIGATION_WDW_OVERLAY,
                text = buttonText
            )
        }

        insert { itemIndex -> SeparatorItem(id = itemIndex) }
    }

    /**
     * Adds a switch and, when its text resolves to something, a description row below it.
     */
    protected fun MutableList<Any>.addStreamQualityItem() {
        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_STREAM_QUALITY,
                text = string(R.string.settings_item_stream_quality_title),
                isChecked = { appSettings.streamquality }
            )
        }

        val descriptionText = string(R.string.settings_item_stream_quality_description)

        // string turns a missing text into "", so this check drops the description both when the
        // backend has no entry and when the entry is empty.
        if (descriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = descriptionText
                )
            }
        }
    }

    protected fun MutableList<Any>.addAutoPlayStreamItem() {
        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_AUTO_PLAY_STREAM,
                text = string(R.string.settings_item_auto_play_stream_title),
                isChecked = { appSettings.autoStartStreamEnabled }
            )
        }

        val descriptionText = string(R.string.settings_item_auto_play_stream_description)

        if (descriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = descriptionText
                )
            }
        }
    }

    /**
     * Adds nothing at all when the chat feature is off; otherwise it adds a separator, a headline,
     * the nickname editor and up to two descriptions.
     */
    protected fun MutableList<Any>.addChatItem() {
        if (!chatController.isChatFeatureEnabled) {
            return
        }

        insert { itemIndex -> SeparatorItem(id = itemIndex) }

        val headlineText = string(R.string.settings_headline_chat)

        insert { itemIndex ->
            HeadlineItem(
                id = itemIndex,
                value = headlineText
            )
        }

        val descriptionTextAbove = string(R.string.settings_item_edit_chat_username_description)

        if (descriptionTextAbove.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = descriptionTextAbove
                )
            }
        }

        // The nickname is read once here, at build time, while the hint and button labels come
        // from string in the same way as the other texts.
        insert { itemIndex ->
            ChatUserNameItem(
                name = chatController.chatUserNickname,
                hint = string(R.string.settings_item_edit_chat_username_hint),
                actionTextSave = string(R.string.button_apply),
                actionTextLogout = string(R.string.button_logout)
            )
        }

        val descriptionTextBelow = string(R.string.settings_item_chat_nickname_description)

        if (descriptionTextBelow.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = descriptionTextBelow
                )
            }
        }
    }

    /**
     * Adds four consent switches in a fixed order: SZM, Google, Crashlytics, then audio. Each
     * switch is followed by its description only when that description is not empty.
     */
    protected fun MutableList<Any>.addTrackingComponent() {
        insert { itemIndex ->
            SeparatorItem(
                id = itemIndex
            )
        }

        insert { itemIndex ->
            HeadlineItem(
                id = itemIndex,
                value = string(R.string.settings_headline_tracking)
            )
        }

        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_SZM_TRACKING,
                text = string(R.string.settings_item_szm_tracking_title),
                isChecked = { appSettings.szmTrackingEnabled }
            )
        }

        val szmTrackingDescriptionText = string(R.string.settings_item_szm_description)

        if (szmTrackingDescriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = szmTrackingDescriptionText
                )
            }
        }

        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_GOOGLE_TRACKING,
                text = string(R.string.settings_item_google_tracking_title),
                isChecked = { appSettings.firebaseTrackingEnabled }
            )
        }

        val googleTrackingDescriptionText = string(R.string.settings_item_google_tracking_description)

        if (googleTrackingDescriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = googleTrackingDescriptionText
                )
            }
        }

        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_CRASHLYTICS,
                text = string(R.string.settings_item_crashlytics_tracking_title),
                isChecked = { appSettings.crashlyticsEnabled }
            )
        }

        val crashlyticsDescriptionText = string(R.string.settings_item_crashlytics_description)

        if (crashlyticsDescriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = crashlyticsDescriptionText
                )
            }
        }

        insert { itemIndex ->
            SwitchItem(
                event = SettingsEvent.SETTING_AUDIO_TRACKING,
                text = string(R.string.settings_item_krux_tracking_title),
                isChecked = { appSettings.audioTrackingConsentAccepted }
            )
        }

        val audioTrackingDescriptionText = string(R.string.settings_item_krux_description)

        if (audioTrackingDescriptionText.isNotEmpty()) {
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = audioTrackingDescriptionText
                )
            }
        }
    }

    /**
     * Without the feature this adds nothing. With at least one usable subscription it adds a
     * headline, the switches, a description and two bulk-action buttons; with none it adds a
     * headline and a placeholder text.
     */
    protected fun MutableList<Any>.addArtistSubscriptionItems() {
        if (!artistSubscriptionController.isFeatureAvailable) {
            return
        }

        // The switches are collected in a separate list first, so that the headline can be placed
        // before them once it is known that any exist.
        val subscriptionItems = mutableListOf<Any>()

        artistSubscriptionController.loadAll().forEach { subscription ->
            val topic = subscription.topicId
            val topicName = subscription.artistName

            // A subscription is skipped when either its topic id or its artist name is empty; if
            // all are skipped, the placeholder branch runs.
            if (topic.isNotEmpty() && topicName.isNotEmpty()) {
                subscriptionItems.insert { itemIndex ->
                    SubscriptionItemSwitch(
                        text = topicName,
                        subscriptionItem = subscription,
                        isChecked = { subscription.isSubscribed }
                    )
                }
            }
        }

        // Example: the list holds 10 rows and three subscriptions qualify. The headline gets id
        // 11, the switches take positions 12 to 14, the description gets id 15 and the two buttons
        // get 16 and 17.
        if (subscriptionItems.isNotEmpty()) {
            insert { itemIndex ->
                HeadlineItem(
                    id = itemIndex,
                    value = string(R.string.settings_item_artist_subscription_headline)
                )
            }
            // insert numbered the temporary list from 1, so any positions worked out there count
            // from the start of that list, not from this one.
            addAll(subscriptionItems)
            insert { itemIndex ->
                DescriptionItem(
                    id = itemIndex,
                    value = string(R.string.settings_item_artist_subscription_delete_description)
                )
            }
            insert { itemIndex ->
                ActionButtonItem(
                    id = itemIndex,
                    action = ActionButtonItem.ACTION_DISABLE_ALL,
                    text = string(R.string.settings_item_artist_subscription_disable_all)
                )
            }
            insert { itemIndex ->
                ActionButtonItem(
                    id = itemIndex,
                    action = ActionButtonItem.ACTION_DELETE_ALL,
                    text = string(R.string.settings_item_artist_subscription_delete_all)
                )
            }

            // Returning here keeps the placeholder out of a list that already shows subscriptions.
            return
        }

        // Only reached when no subscription qualified, so the section is just a headline and the
        // placeholder text.
        insert { itemIndex ->
            HeadlineItem(
                id = itemIndex,
                value = string(R.string.settings_item_artist_subscription_headline)
            )
        }

        insert { itemIndex ->
            DescriptionItem(
                id = itemIndex,
                value = string(R.string.settings_item_artist_subscription_placeholder)
            )
        }
    }

    /**
     * Looks up a text by resource id through the backend config; a null result becomes an empty
     * string, which is what the isNotEmpty checks above test for.
     */
    protected fun string(resource: Int): String {
        return backendAppConfigController.getString(resource).orEmpty()
    }

    // Builds the item for the next one-based position and appends it
    protected fun MutableList<Any>.insert(content: (Int) -> Any) {
        // size is read before add, so a list holding 4 rows passes 5, and the id equals the row's
        // position counting from 1.
        add(content(size + 1))
    }
}
