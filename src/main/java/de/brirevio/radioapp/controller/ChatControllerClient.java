/*
 * Client type for a data-providing controller that delivers lists of ChatMessage objects.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.ChatMessage;

import java.util.List;

public interface ChatControllerClient extends DataProvidingControllerClient<List<ChatMessage>> { }
