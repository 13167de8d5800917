/*
 * Exposes news and promotion items as a Flowable of lists.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.model.NewsAndPromotionItem
import io.reactivex.Flowable

interface NewsRxController {
    val newsItems: Flowable<List<NewsAndPromotionItem>>
}
