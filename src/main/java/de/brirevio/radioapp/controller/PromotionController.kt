package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingController
import de.brirevio.radioapp.PromotionControllerClient
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem

/**
 * The client type is imported from de.brirevio.radioapp, not from this controller package.
 */
interface PromotionController : DataProvidingController<PromotionControllerClient, List<NewsAndPromotionItem>>
