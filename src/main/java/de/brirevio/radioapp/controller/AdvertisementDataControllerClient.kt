/*
 * Client counterpart of AdvertisementDataController. Its DataProvidingControllerClient type
 * argument is the same DefaultAdvertisementConfigurationContainer type.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer
import de.ralnelin.controller.dataprovider.DataProvidingControllerClient

interface AdvertisementDataControllerClient :
    DataProvidingControllerClient<DefaultAdvertisementConfigurationContainer> {
}
