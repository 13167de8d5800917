package de.brirevio.radioapp.utils

import android.app.Activity
import android.content.Intent

/**
 * @property requestCode request code from @startActivityForResult
 * @property isOk [Activity.RESULT_OK] is return
 * @property data returning intent or null
 * @constructor create an activity result
 */
class ActivityResult( val requestCode: Int, resultCode: Int, val data: Intent? ) {
    /**
     * Any other result code, including RESULT_CANCELED, gives false.
     */
    val isOk: Boolean = resultCode == Activity.RESULT_OK
}
