/*
 * Client type for a data-providing controller that delivers lists of Channel objects.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.Channel;

import java.util.List;

public interface ChannelsControllerClient extends DataProvidingControllerClient<List<Channel>> { }
