/*
 * Controller type that binds DataProvidingController to MenuControllerClient and a MenuItem list.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.dataprovider.DataProvidingController
import de.brirevio.radioapp.domain.model.MenuItem

interface MenuController : DataProvidingController<MenuControllerClient, List<MenuItem>> {
}
