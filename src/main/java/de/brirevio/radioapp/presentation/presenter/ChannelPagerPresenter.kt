/*
 * Adds no members to ActivityPresenter, giving the channel pager presenter a distinct type.
 */
package de.brirevio.radioapp.presentation.presenter

interface ChannelPagerPresenter : ActivityPresenter
