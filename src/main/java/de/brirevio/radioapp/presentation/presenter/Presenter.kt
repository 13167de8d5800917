/*
 * Lifecycle contract mirroring Android callbacks: creation with saved state and arguments, pause
 * and resume, saving and restoring state, view setup and teardown, and destruction.
 */
package de.brirevio.radioapp.presentation.presenter

import android.os.Bundle
import android.view.View

interface Presenter {

    fun onCreate(savedInstanceState: Bundle?, arguments: Bundle?)
    fun onPause()
    fun onResume()
    fun onSaveInstanceState(outState: Bundle)
    fun onRestoreInstanceState(savedInstanceState: Bundle?)
    fun onDestroy()
    fun destroyView()

    fun initView(view: View)

}
