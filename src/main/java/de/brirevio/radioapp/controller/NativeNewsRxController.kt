/*
 * Exposes native news articles as an RxJava Flowable that emits whole lists.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.model.NativeNewsArticleItem
import io.reactivex.Flowable

interface NativeNewsRxController {
    val nativeNewsItems: Flowable<List<NativeNewsArticleItem>>
}
