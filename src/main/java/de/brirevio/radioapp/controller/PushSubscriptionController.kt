/*
 * Push topic subscriptions: toggles one topic, unsubscribes a list of topics, and sets up the
 * receive-all subscription from AppSettings.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.settings.model.AppSettings

interface PushSubscriptionController {

    fun updateSubscription(topic: String, subscribe: Boolean)

    fun initOrUpdateReceiveAllSubscription(appSettings: AppSettings)

    fun unsubscribeAll(topics: List<String>)

}
