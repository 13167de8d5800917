/*
 * Narrows the data-providing controller client to data that is a list of news and promotion items.
 */
package de.brirevio.radioapp;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;

import java.util.List;

public interface PromotionControllerClient extends DataProvidingControllerClient<List<NewsAndPromotionItem>> {
}
