package de.brirevio.radioapp.utils

import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Doesn't have any widget or business model but only interact with other components for handling
 * activity result.
 */
class RxActivityForResult
    : Fragment() {

    var requestCode: Int? = null
    var callback: ((ActivityResult) -> Unit)? = null

    init {
        // Keeps requestCode and callback across configuration changes while a result is pending.
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is handled only when a requestCode is pending and matches; otherwise it is
        // dropped.
        this.requestCode?.let { pendingRequestCode ->
            if (pendingRequestCode != requestCode) {
                return
            }
        } ?: return

        //we want to do this only once, so release request code
        this.requestCode = null
        callback?.invoke(ActivityResult(requestCode, resultCode, data))

        removeFragment()
    }

    private fun removeFragment() {
        // If the fragment is already detached, there is nothing to remove.
        val fragmentManager = fragmentManager ?: return
        // Allows removal even after the host has saved its state.
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "rx-activity-result-fragment"
    }
}
