/*
 * Provides a Bundle put that skips null values, and runs a block with the controller's advertising
 * id, immediately if cached or on the next emission.
 */
@file:JvmName("KruxTrackingControllerKt")

package de.brirevio.radioapp.tracking

import android.os.Bundle

fun Bundle.putStringIfNotNull(key: String, value: String?) {
    value?.let {
        putString(key, it)
    }
}

inline fun KruxTrackingController.withAdvertisementId(crossinline block: String.() -> Unit) {
    advertisementIdSubject.let { adid ->
        if (adid.value.isNullOrEmpty()) {
            adid.take(1).subscribe { block(it) }
        } else {
            adid.value?.let { block(it) }
        }
    }
}
