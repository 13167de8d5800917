/*
 * Makes an Observable subscribe and emit on the io scheduler and retry errors through
 * RetryOnErrorWithDelay, with a limit of three and a ten-second base delay.
 */
package de.brirevio.radioapp.messaging.util

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

fun <T : Any> Observable<T>.retryOnException(): Observable<T> =
        this
                .compose { observable ->
                    return@compose observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .retryWhen(RetryOnErrorWithDelay(3, 10));
                }
