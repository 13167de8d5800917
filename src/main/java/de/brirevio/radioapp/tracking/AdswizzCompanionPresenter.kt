/*
 * Controls the visibility of an Adswizz companion ad view. It registers itself as the view's
 * listener and keeps the view hidden until the SDK reports that an ad will load or has been
 * displayed. It hides the view again when display fails or the ad goes out of context. initView
 * and destroyView are meant to be called in pairs, so that the listener is cleared and the view
 * reference is dropped when the screen goes away.
 */
package de.brirevio.radioapp.tracking

import android.view.View
import com.adswizz.sdk.companionView.AdswizzCompanionListener
import com.adswizz.sdk.companionView.AdswizzCompanionView
import de.ralnelin.android.logger.info

class AdswizzCompanionPresenter : AdswizzCompanionListener() {

    private var view: AdswizzCompanionView? = null

    fun initView(view: AdswizzCompanionView?) {
        this.view = view
        // A null view is accepted; in that case the listener and visibility steps are skipped and
        // only the stored reference is replaced.
        this.view?.setCompanionListener(this)
        this.view?.visibility = View.GONE
        info("AdswizzCompanionPresenter::initView")
    }

    fun destroyView() {
        info("AdswizzCompanionPresenter::destroyView")
        this.view?.setCompanionListener(null)
        this.view = null
    }

    override fun onCompanionViewWillLoadAd(companionView: AdswizzCompanionView?) {
        super.onCompanionViewWillLoadAd(companionView)
        companionView?.visibility = View.VISIBLE
        info("AdswizzCompanionPresenter::onCompanionViewWillLoadAd")
    }

    override fun onCompanionViewDidDisplayAd(companionView: AdswizzCompanionView?) {
        companionView?.visibility = View.VISIBLE
        info("AdswizzCompanionPresenter::onCompanionViewDidDisplayAd")
    }

    override fun onCompanionViewDidFailToDisplay(
        companionView: AdswizzCompanionView?,
        description: String,
        failingUrl: String
    ) {
        companionView?.visibility = View.GONE
        info("AdswizzCompanionPresenter::onCompanionViewDidFailToDisplay")
    }

    override fun onCompanionViewOutOfContext(companionView: AdswizzCompanionView?) {
        super.onCompanionViewOutOfContext(companionView)
        companionView?.visibility = View.GONE
        info("AdswizzCompanionPresenter::onCompanionViewOutOfContext")
    }
}
