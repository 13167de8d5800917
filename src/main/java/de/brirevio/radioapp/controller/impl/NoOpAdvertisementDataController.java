/*
 * Advertisement data controller that accepts client registration and removal calls but keeps no
 * clients and sends no data.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.AdvertisementDataControllerClient;

public class NoOpAdvertisementDataController implements AdvertisementDataController {

	@Override
	public void registerClient(AdvertisementDataControllerClient controllerClient) {
		// not implemented
	}

	@Override
	public void unregisterClient(AdvertisementDataControllerClient controllerClient) {
		// not implemented
	}


}
