/*
 * Controller type that fixes DataProvidingController's arguments to
 * AdvertisementDataControllerClient and DefaultAdvertisementConfigurationContainer, and adds no
 * members of its own.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer
import de.ralnelin.controller.dataprovider.DataProvidingController

interface AdvertisementDataController :
    DataProvidingController<AdvertisementDataControllerClient, DefaultAdvertisementConfigurationContainer> {
}
