package de.brirevio.radioapp.view.injection

import dagger.Binds
import dagger.Module

import de.brirevio.radioapp.view.AdaptiveViewController
import de.brirevio.radioapp.view.interfaces.ViewController

/**
 * This module should provide all dependencies which relate to the concern of the [view] package.
 */
@Module
abstract class ViewModule {

    /**
     * Requests for ViewController receive AdaptiveViewController, built through its injected
     * constructor.
     */
    @Binds
    abstract fun bindAdaptiveViewController(viewController: AdaptiveViewController): ViewController

}
