/*
 * Builds a lookup table from compiled string resource IDs to the text names of those resources,
 * filled entirely in the constructor. Because R.string IDs are integers generated at build time,
 * the map lets callers exchange a build-specific ID for a name that stays the same across builds.
 * Lookups go through the inherited SparseArray methods; nothing else is added.
 */
package de.brirevio.radioapp.api

import android.util.SparseArray

import de.brirevio.radioapp.R

/**
 * Extending SparseArray keeps int keys unboxed in a sorted array, so get(id) is a binary search;
 * an ID that was never put returns null, or the fallback passed to get(id, fallback).
 */
class StringKeyMap : SparseArray<String>() {
    /**
     * Runs on every construction, so each new instance repeats all the puts below. Resource IDs
     * arrive in no sorted order, so a put may shift the backing arrays; that cost is paid once per
     * instance, not per lookup.
     */
    init {
        // The value repeats the resource entry name as plain text, e.g.
        // R.string.settings_headline_chat maps to "settings_headline_chat"; every entry follows
        // this rule except the two hyphenated ones further down.
        put(R.string.settings_item_link_messenger, "settings_item_link_messenger")
        put(R.string.settings_headline_chat, "settings_headline_chat")
        put(
            R.string.settings_item_edit_chat_username_description,
            "settings_item_edit_chat_username_description"
        )
        put(R.string.settings_item_stream_quality_description, "settings_item_stream_quality_description")
        put(R.string.settings_item_stream_quality_title, "settings_item_stream_quality_title")
        put(R.string.settings_headline_stream, "settings_headline_stream")
        put(R.string.settings_headline_tracking, "settings_headline_tracking")
        put(R.string.settings_item_auto_play_stream_title, "settings_item_auto_play_stream_title")
        put(
            R.string.settings_item_auto_play_stream_description,
            "settings_item_auto_play_stream_description"
        )
        // Every key must be a distinct R.string field; putting the same ID twice would keep only
        // the later value, since SparseArray.put replaces an existing entry.
        put(R.string.settings_item_szm_tracking_title, "settings_item_szm_tracking_title")
        put(R.string.settings_item_google_tracking_title, "settings_item_google_tracking_title")
        put(R.string.settings_item_artist_subscription_headline, "settings_item_artist_subscription_headline")
        put(R.string.settings_item_artist_subscription_placeholder, "settings_item_artist_subscription_placeholder")
        put(
            R.string.settings_item_artist_subscription_delete_description,
            "settings_item_artist_subscription_delete_description"
        )
        put(R.string.settings_item_artist_subscription_delete_all, "settings_item_artist_subscription_delete_all")
        put(R.string.settings_item_artist_subscription_disable_all, "settings_item_artist_subscription_disable_all")
        // Entries need not be grouped or ordered by ID; SparseArray sorts keys itself, so the
        // order of these lines only affects construction cost, not results.
        put(R.string.chat_login_button, "chat_login_button")
        put(R.string.chat_send_button, "chat_send_button")
        put(R.string.chat_hint_nickname, "chat_hint_nickname")
        put(R.string.chat_hint_message, "chat_hint_message")
        put(R.string.playlist_headline, "playlist_headline")
        put(R.string.settings_item_szm_description, "settings_item_szm_description")
        put(R.string.settings_item_google_tracking_description, "settings_item_google_tracking_description")
        put(R.string.settings_item_chat_nickname_description, "settings_item_chat_nickname_description")
        put(R.string.settings_item_krux_tracking_title, "settings_item_krux_tracking_title")
        put(R.string.settings_item_krux_description, "settings_item_krux_description")
        // Keys are compared by integer value only, so two instances built in the same app run hold
        // identical contents; nothing here depends on locale or configuration.
        put(R.string.radio_share_dialog_title, "radio_share_dialog_title")
        put(R.string.share_current_song_and_channel, "share_current_song_and_channel")
        put(R.string.share_without_song, "share_without_song")
        put(R.string.radio_list_headline_topchannels, "radio_list_headline_topchannels")
        put(R.string.radio_list_headline_mainchannels, "radio_list_headline_mainchannels")
        put(R.string.radio_list_choose_category, "radio_list_choose_category")
        put(R.string.settings_item_edit_chat_username_hint, "settings_item_edit_chat_username_hint")
        put(R.string.button_apply, "button_apply")
        put(R.string.button_logout, "button_logout")
        put(R.string.radio_list_like_message, "radio_list_like_message")
        put(R.string.snackbar_dismiss_action_text, "snackbar_dismiss_action_text")
        put(R.string.snackbar_dismiss_action_text_short, "snackbar_dismiss_action_text_short")
        put(R.string.playlist_date, "playlist_date")
        put(R.string.playlist_time, "playlist_time")
        put(R.string.error_toast_no_whatsapp, "error_toast_no_whatsapp")
        put(R.string.error_toast_no_app, "error_toast_no_app")
        // Removing a string resource that is still listed here fails compilation, because each key
        // is a direct R.string field reference, so this table and the resource files must change
        // together.
        put(R.string.settings_item_bosch_sdk_title, "settings_item_bosch_sdk_title")
        put(R.string.settings_item_bosch_sdk_description, "settings_item_bosch_sdk_description")
        put(R.string.boschsdk_permission_request_title, "boschsdk_permission_request_title")
        put(R.string.boschsdk_permission_request_message, "boschsdk_permission_request_message")
        put(R.string.boschsdk_service_notification_channel, "boschsdk_service_notification_channel")
        put(R.string.boschsdk_service_notification_title, "boschsdk_service_notification_title")
        put(R.string.settings_item_bosch_sdk_show_overlay, "settings_item_bosch_sdk_show_overlay")
        put(R.string.boschsdk_service_notification_text, "boschsdk_service_notification_text")
        put(R.string.boschsdk_service_notification_close_action, "boschsdk_service_notification_close_action")
        put(R.string.settings_item_bosch_sdk_dialogue_title, "settings_item_bosch_sdk_dialogue_title")
        put(R.string.settings_item_bosch_sdk_dialogue_description, "settings_item_bosch_sdk_dialogue_description")
        put(R.string.settings_item_bosch_sdk_dialogue_button_accept, "settings_item_bosch_sdk_dialogue_button_accept")
        put(R.string.settings_item_bosch_sdk_dialogue_button_decline, "settings_item_bosch_sdk_dialogue_button_decline")
        put(R.string.settings_item_bosch_sdk_dialogue_button_agbs, "settings_item_bosch_sdk_dialogue_button_agbs")
        put(R.string.settings_item_crashlytics_tracking_title, "settings_item_crashlytics_tracking_title")
        put(R.string.settings_item_crashlytics_description, "settings_item_crashlytics_description")
        // Values are only names, not display text: looking up R.string.sleeptimer_title yields
        // "sleeptimer_title", and the localized text still has to come from the resources.
        put(R.string.sleeptimer_title, "sleeptimer_title")
        put(R.string.sleeptimer_timer_start, "sleeptimer_timer_start")
        put(R.string.sleeptimer_timer_stop, "sleeptimer_timer_stop")
        put(R.string.sleeptimer_timer_close, "sleeptimer_timer_close")
        put(R.string.sleeptimer_timer_off, "sleeptimer_timer_off")
        put(R.string.sleeptimer_timer_hours, "sleeptimer_timer_hours")
        put(R.string.sleeptimer_timer_minutes, "sleeptimer_timer_minutes")
        // Adding a string resource does not make it appear here; a new string needs its own put
        // line, otherwise get returns null for its ID.
        put(R.string.messenger_startpage_button, "messenger_startpage_button")
        put(R.string.messenger_data_headline, "messenger_data_headline")
        put(R.string.messenger_data_text, "messenger_data_text")
        put(R.string.messenger_data_forname, "messenger_data_forname")
        put(R.string.messenger_data_surname, "messenger_data_surname")
        put(R.string.messenger_data_email, "messenger_data_email")
        put(R.string.messenger_data_phone, "messenger_data_phone")
        put(R.string.messenger_data_mandatory, "messenger_data_mandatory")
        put(R.string.messenger_data_privacy_headline, "messenger_data_privacy_headline")
        put(R.string.messenger_data_privacy_text, "messenger_data_privacy_text")
        put(R.string.messenger_data_privacy_url, "messenger_data_privacy_url")
        put(R.string.messenger_validation_error_data_privacy, "messenger_validation_error_data_privacy")
        put(R.string.messenger_data_privacy_button, "messenger_data_privacy_button")
        put(R.string.messenger_data_delete_button, "messenger_data_delete_button")
        // These two values use hyphens where the resource names use underscores, so text matching
        // against this map has to use "messenger-data-privacy-description-headline" and
        // "messenger-data-privacy-description-text" exactly.
        put(R.string.messenger_data_privacy_description_headline, "messenger-data-privacy-description-headline")
        put(R.string.messenger_data_privacy_description_text, "messenger-data-privacy-description-text")
        // From here on the values return to underscores, matching the resource entry names one for
        // one.
        put(R.string.messenger_validation_error_required_field, "messenger_validation_error_required_field")
        put(
            R.string.messenger_validation_error_email_pattern_mismatch,
            "messenger_validation_error_email_pattern_mismatch"
        )
        put(R.string.messenger_intro_headline, "messenger_intro_headline")
        put(R.string.messenger_intro_text, "messenger_intro_text")
        put(R.string.messenger_thankyou_text, "messenger_thankyou_text")
        put(R.string.messenger_error_text, "messenger_error_text")
        put(R.string.messenger_text_input, "messenger_text_input")
        put(R.string.messenger_image_input, "messenger_image_input")
        put(R.string.messenger_record_cancel, "messenger_record_cancel")
        put(R.string.messenger_record_start, "messenger_record_start")
        put(R.string.messenger_record_stop, "messenger_record_stop")
        put(R.string.messenger_pick_image_cancel, "messenger_pick_image_cancel")
        put(R.string.messenger_pick_image_file, "messenger_pick_image_file")
        put(R.string.messenger_pick_image_camera, "messenger_pick_image_camera")
        put(R.string.messenger_permission_audio_error_title, "messenger_permission_audio_error_title")
        put(R.string.messenger_permission_audio_error_message, "messenger_permission_audio_error_message")
        put(R.string.messenger_permission_button_cancel, "messenger_permission_button_cancel")
        put(R.string.messenger_permission_button_settings, "messenger_permission_button_settings")
        // These entries close the table; size() on a new instance counts every distinct ID put in
        // this block.
        put(R.string.tv_main_news_headline, "tv_main_news_headline")
        put(R.string.tv_main_news_readmore, "tv_main_news_readmore")
        put(R.string.tv_main_playlist_headline, "tv_main_playlist_headline")
        put(R.string.tv_channels_headline, "tv_channels_headline")
        put(R.string.tv_additional_headline, "tv_additional_headline")
        put(R.string.tv_settings_title, "tv_settings_title")
        put(R.string.tv_settings_back_action_title, "tv_settings_back_action_title")
    }
}
