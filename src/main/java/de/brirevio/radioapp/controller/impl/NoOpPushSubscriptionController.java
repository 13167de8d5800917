/*
 * Push subscription controller whose subscribe, update and unsubscribe calls all return without
 * doing anything, whatever topics or settings are passed.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.settings.model.AppSettings;

import java.util.List;

public class NoOpPushSubscriptionController implements PushSubscriptionController {

	@Override
	public void initOrUpdateReceiveAllSubscription(AppSettings appSettings) {
		// not implemented
	}

	@Override
	public void unsubscribeAll(List<String> oldTopics) {
		// not implemented
	}

	@Override
	public void updateSubscription(final String topic, final boolean enabled) {
		// not implemented
	}

}
