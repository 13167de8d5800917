/*
 * Bottom variant of the player controls presenter. After the inherited view setup runs, a tap on
 * the whole controls view opens the home app link through the injected LinkController.
 */
package de.brirevio.radioapp.presentation.presenter.impl

import android.view.View
import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.domain.model.AppLink
import javax.inject.Inject

class BottomPlayerControlsPresenterImpl @Inject constructor(val linkController: LinkController) : PlayerControlsPresenterImpl() {

    override fun initView(playerControlsView: View) {
        super.initView(playerControlsView)

        // Child views that handle their own clicks take precedence over this wrapper listener.
        playerControlsView.setOnClickListener(onWrapperClickListener)
    }

    private val onWrapperClickListener = View.OnClickListener {
        linkController.open(AppLink.LINK_HOME)
    }

}
