/*
 * Defines a data-providing controller of string lists, paired with its own nested client type. It
 * also adds a censor operation that takes input text and returns a string.
 */
package de.brirevio.radioapp.controller;

import de.ralnelin.controller.dataprovider.DataProvidingController;
import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.util.List;

public interface BadWordController extends DataProvidingController<BadWordController.BadWordControllerClient, List<String>> {

    interface BadWordControllerClient extends DataProvidingControllerClient<List<String>> { }

    String censor(String text);
}
