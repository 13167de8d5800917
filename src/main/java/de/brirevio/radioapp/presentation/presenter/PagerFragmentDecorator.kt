/*
 * Single-method contract for receiving the view group an implementation decorates.
 */
package de.brirevio.radioapp.presentation.presenter

import android.view.ViewGroup

interface PagerFragmentDecorator {

    fun takeView(view: ViewGroup)

}
