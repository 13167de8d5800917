/*
 * Declares a single no-argument callback for implementers to run on an action.
 */
package de.brirevio.radioapp.internal.base

interface ActionHandler {

    fun onAction()

}
