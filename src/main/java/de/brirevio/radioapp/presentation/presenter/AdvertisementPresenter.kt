/*
 * Presenter contract for advertising, covering bottom banner and companion ad containers, bottom
 * ad loading, and the inherited prestream activity callbacks.
 */
package de.brirevio.radioapp.presentation.presenter

import android.view.ViewGroup
import de.ralnelin.advertisement.prestream.PrestreamActivityInterface

interface AdvertisementPresenter : ActivityPresenter, PrestreamActivityInterface {
    fun initBottomContainerView(bottomContainer: ViewGroup)
    fun initCompanionAdView(adViewWrapper: ViewGroup)

    fun loadBottomAd(advertisementCategory: String?)
    fun loadBottomAd()
    fun requireBottomAd()
}
