/*
 * Controller type whose DataProvidingController data argument is a list of Channel objects.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingController
import de.brirevio.radioapp.domain.model.Channel

interface ChannelsController : DataProvidingController<ChannelsControllerClient, List<Channel>> {

}
