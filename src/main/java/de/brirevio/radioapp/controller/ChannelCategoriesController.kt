/*
 * Fixes DataProvidingController's type arguments to ChannelCategoriesControllerClient and
 * ChannelCategoriesData, and declares no further members.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingController
import de.brirevio.radioapp.domain.model.ChannelCategoriesData

interface ChannelCategoriesController :
    DataProvidingController<ChannelCategoriesControllerClient, ChannelCategoriesData> {
}
