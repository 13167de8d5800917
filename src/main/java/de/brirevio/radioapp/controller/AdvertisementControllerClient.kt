/*
 * Client interface whose DataProvidingControllerClient type argument is AdvertisementController
 * itself.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient

interface AdvertisementControllerClient : DataProvidingControllerClient<AdvertisementController> {}
