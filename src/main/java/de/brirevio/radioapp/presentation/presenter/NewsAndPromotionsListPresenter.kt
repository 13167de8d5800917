/*
 * Adds no members to ActivityPresenter, giving the news and promotions list presenter its own
 * type.
 */
package de.brirevio.radioapp.presentation.presenter

interface NewsAndPromotionsListPresenter : ActivityPresenter
