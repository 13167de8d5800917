/*
 * Activity presenter for the radio list toolbar, which redeclares initView without changing it.
 */
package de.brirevio.radioapp.presentation.presenter

import android.view.View

interface ToolbarRadioListPresenter : ActivityPresenter {
    override fun initView(view: View)
}
