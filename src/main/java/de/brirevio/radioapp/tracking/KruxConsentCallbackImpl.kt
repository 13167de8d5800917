/*
 * Receives consent and consumer-data callbacks from the Krux SDK and only logs the name of the
 * callback that fired.
 */
package de.brirevio.radioapp.tracking

import com.krux.androidsdk.aggregator.KruxConsentCallback
import de.brirevio.radioapp.utils.info

/**
 * Every handler ignores its string argument, so no consent state is stored or passed on.
 */
class KruxConsentCallbackImpl : KruxConsentCallback {

    override fun handleConsumerPortabilityResponse(response: String) {
        info("handleConsumerPortabilityResponse")
    }

    /**
     * Errors go through the same info call as successful responses, and the error text is not
     * included.
     */
    override fun handleConsentGetError(error: String) {
        info("handleConsentGetError")
    }

    override fun handleConsumerRemoveError(error: String) {
        info("handleConsumerRemoveError")
    }

    override fun handleConsentSetError(error: String) {
        info("handleConsentSetError")
    }

    override fun handleConsentGetResponse(response: String) {
        info("handleConsentGetResponse")
    }

    override fun handleConsentSetResponse(response: String) {
        info("handleConsentSetResponse")
    }

    override fun handleConsumerRemoveResponse(response: String) {
        info("handleConsumerRemoveResponse")
    }

    override fun handleConsumerPortabilityError(response: String) {
        info("handleConsumerPortabilityError")
    }

}
