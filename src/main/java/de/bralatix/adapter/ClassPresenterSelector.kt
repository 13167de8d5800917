package de.bralatix.adapter

import kotlin.reflect.KClass

/**
 * Chooses the presenter of an item by the item's own class; a subclass needs its own entry.
 */
class ClassPresenterSelector {

    private val classPresenters = HashMap<KClass<*>, Presenter>()

    /** Each presenter once, in the order added; its index gives the adapter its view type. */
    internal val presenters = mutableListOf<Presenter>()

    fun addClassPresenter(itemClass: KClass<*>, presenter: Presenter) {
        classPresenters[itemClass] = presenter
        if (presenter !in presenters) presenters.add(presenter)
    }

    fun getPresenter(item: Any): Presenter? = classPresenters[item::class]
}
