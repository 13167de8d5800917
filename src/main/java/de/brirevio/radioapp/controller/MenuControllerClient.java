/*
 * Client type for a data-providing controller that delivers lists of MenuItem objects.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.MenuItem;

import java.util.List;

public interface MenuControllerClient extends DataProvidingControllerClient<List<MenuItem>> { }
