/*
 * Splash contract outside the presenter lifecycle, shown on an activity and then notified when the
 * app is ready.
 */
package de.brirevio.radioapp.presentation.presenter

import androidx.appcompat.app.AppCompatActivity

interface SplashPresenter {

    fun showSplash(activity: AppCompatActivity)
    fun onAppIsReadyToUse()

}
