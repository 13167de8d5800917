/*
 * Binds a splash presenter that does nothing. The class and method are open, so a subclass module
 * can override the binding.
 */
package de.brirevio.radioapp.internal.dagger.modules

import dagger.Module
import dagger.Provides

import de.brirevio.radioapp.presentation.presenter.SplashPresenter
import de.brirevio.radioapp.presentation.presenter.impl.NoOpSplashPresenter

@Module
open class TargetModule {

    @Provides
    open fun provideSplashPresenter(): SplashPresenter = NoOpSplashPresenter()
}
