/*
 * Adds no members to ActivityPresenter, giving the playlist detail presenter a distinct type.
 */
package de.brirevio.radioapp.presentation.presenter

interface PlaylistDetailPresenter : ActivityPresenter
