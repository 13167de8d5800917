package de.brirevio.radioapp.internal.base

/**
 * Wraps content posted through LiveData so it is handled once: the first [consume] returns it,
 * later calls return null.
 */
class Event<T>(private val content: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
