/*
 * Client type for a data-providing controller that delivers maps from String to String.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.util.Map;

public interface BackendAppConfigControllerClient extends DataProvidingControllerClient<Map<String, String>> { }
