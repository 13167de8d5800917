package de.brirevio.radioapp.internal.dagger.provider

import de.brirevio.radioapp.internal.dagger.component.AppComponent

/** Provides access to [AppComponent]. */
interface AppComponentProvider {

    /** Returns the app component. */
    val appComponent: AppComponent

}
