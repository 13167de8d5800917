/*
 * Adds no members to ActivityPresenter, giving the chat presenter a distinct type.
 */
package de.brirevio.radioapp.presentation.presenter

interface ChatPresenter : ActivityPresenter
