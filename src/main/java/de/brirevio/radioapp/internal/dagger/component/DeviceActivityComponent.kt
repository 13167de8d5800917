/*
 * Adds nothing of its own; ActivityComponent gets its TV injection methods through it.
 */
package de.brirevio.radioapp.internal.dagger.component

interface DeviceActivityComponent : TVActivityComponent
