/*
 * Contract for objects that can hand out an ActivityComponent for injection.
 */
package de.brirevio.radioapp.internal.dagger.provider

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent

interface ActivityComponentProvider {
    val activityComponent: ActivityComponent
}
