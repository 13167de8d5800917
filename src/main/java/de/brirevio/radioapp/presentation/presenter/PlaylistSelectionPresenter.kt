/*
 * Adds no members to ActivityPresenter, giving the playlist selection presenter its own type.
 */
package de.brirevio.radioapp.presentation.presenter

interface PlaylistSelectionPresenter : ActivityPresenter {

}
