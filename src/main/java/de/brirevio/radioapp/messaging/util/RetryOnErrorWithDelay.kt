/*
 * Acts as the handler for RxJava retryWhen. Each upstream error either starts a timer that makes
 * the source resubscribe after a growing delay in seconds, or, once the retry limit is reached,
 * passes the error on downstream.
 */
package de.brirevio.radioapp.messaging.util

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryOnErrorWithDelay
constructor(
        private val maxRetries: Int,
        private var delay: Long,
        private val delayAmount: Long = 10) : Function<Observable<out Throwable>, Observable<*>> {

        // Not used for counting; apply keeps a separate count and delay for each subscription.
        private var retryCount: Int = 0;

        override fun apply(attempts: Observable<out Throwable>): Observable<*> {
            var retryCount = 0;
            var delay = this.delay;
            return attempts.flatMap {
                retryCount++;
                // With maxRetries 3, delay 10 and delayAmount 10, the first two errors wait 20 and
                // 30 seconds, and the third error is emitted, so there are only two retries.
                if (retryCount < maxRetries) {
                    delay += delayAmount;
                    return@flatMap Observable
                            .timer(delay,
                                    TimeUnit.SECONDS);
                } else {
                    return@flatMap Observable
                            .error(it);
                }
            }
        }
}
