/*
 * Subscribes the device to Firebase Cloud Messaging topics and unsubscribes it from them. Each
 * single-topic change is then reported to an optional tracking controller. Both
 * initOrUpdateReceiveAllSubscription and updateSubscription do nothing when the app runs in TV UI
 * mode. The receive-all setting is mapped onto one fixed topic through updateSubscription.
 */
package de.brirevio.radioapp.api.firebase

import android.app.Application
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import de.ralnelin.android.lang.StringUtils
import de.brirevio.radioapp.controller.PushSubscriptionController
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.TVUtil

class FirebasePushSubscriptionController(
        private val application: Application,
        private val trackingController: TrackingController?
) : PushSubscriptionController {

    companion object {
        /**
         * This is the topic whose subscription follows AppSettings.pushReceiveAll.
         */
        const val RECEIVEALL_TOPIC = "receiveall"
        const val TAG = "FBPushSubscriptionCtl"
    }

    override fun initOrUpdateReceiveAllSubscription(appSettings: AppSettings) {

        if (TVUtil.isTvUiMode(application)) {
            // Do not subscribe push on Android TV
            return
        }

        val receiveAll = appSettings.pushReceiveAll
        Log.i(TAG, "Subscription for topic [$RECEIVEALL_TOPIC] = $receiveAll")
        // If pushReceiveAll is true the device subscribes to the topic, and if it is false the
        // device unsubscribes.
        updateSubscription(RECEIVEALL_TOPIC, receiveAll)
    }

    override fun updateSubscription(topic: String, subscribe: Boolean) {

        if (TVUtil.isTvUiMode(application)) {
            // Do not subscribe push on Android TV
            return
        }

        // A topic that StringUtils.isFilled rejects is only logged as an error, and it is neither
        // sent to Firebase nor tracked.
        if (StringUtils.isFilled(topic)) {

            if (subscribe) {
                Log.i(TAG, "FirebaseMessaging subscribe topic [$topic]")
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                Log.i(TAG, "FirebaseMessaging unsubscribe topic [$topic]")
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
            // Tracking runs right after the subscribe or unsubscribe request is issued, without
            // waiting for the returned task to finish.
            trackAction(topic, subscribe)

        } else {
            Log.e(TAG, "FirebaseMessaging empty topic")
        }
    }

    /**
     * unsubscribe a list of topics
     * @param topics list of topic ids to unsubscribe from
     */
    override fun unsubscribeAll(topics: List<String>) {

        // Unlike updateSubscription, this loop does not check TV mode, log or track, and it
        // quietly skips entries that isFilled rejects.
        for (topic in topics) {
            if (StringUtils.isFilled(topic)) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }

    }

    private fun trackAction(topic: String, subscribe: Boolean) {

        // Without a tracking controller, subscription changes go untracked.
        if (null == trackingController) {
            return
        }
        // Every topic change is recorded under ACTION_ADD_OR_REMOVE_FAVOURITE, with the topic and
        // the new subscription state as parameters.
        val action = ActionTracking(ActionTracking.ACTION_ADD_OR_REMOVE_FAVOURITE)
        action.putParam(ActionTracking.PARAM_FAVOURITE_TOPIC, topic)
        action.putParam(ActionTracking.PARAM_SUBSCRIBED, subscribe)
        trackingController.trackAction(action)
    }
}
