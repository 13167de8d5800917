package de.brirevio.radioapp.tracking.injection

import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * This is a custom [MapKey] annotation that gives each tracking controller its order.
 */
@MapKey
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Dagger uses order as the map key, so two controllers with the same order collide and are
 * rejected at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class TrackingControllerKey(
    val order: Int
)
