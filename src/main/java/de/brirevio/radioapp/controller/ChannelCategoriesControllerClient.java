/*
 * Client type for a data-providing controller whose delivered data is a single
 * ChannelCategoriesData value.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.ChannelCategoriesData;

public interface ChannelCategoriesControllerClient extends DataProvidingControllerClient<ChannelCategoriesData> { }
