/*
 * Activity presenter for player controls, which redeclares initView from Presenter without
 * changing it.
 */
package de.brirevio.radioapp.presentation.presenter

import android.view.View

interface PlayerControlsPresenter : ActivityPresenter {
    override fun initView(view: View)
}
