/*
 * Registers ToolbarControllerClient instances, whose updateHeadline accepts a nullable headline.
 * The controller's own updateHeadline requires non-null text plus an optional caller.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.controller.clientregistry.ClientRegistry

interface ToolbarController : ClientRegistry<ToolbarController.ToolbarControllerClient> {

    interface ToolbarControllerClient {
        fun updateHeadline(headline: String?)
    }

    val headline: String?

    fun updateHeadline(headline: String, callerObject: Any?)
}
