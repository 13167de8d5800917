/*
 * Binds two presentation interfaces to concrete classes for Dagger, each held once per
 * activity-scoped component. Each implementation must itself be obtainable from the graph, for
 * example through an injectable constructor.
 */
package de.brirevio.radioapp.internal.dagger.module

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.DefaultPagerFragmentDecorator
import de.brirevio.radioapp.internal.dagger.scopes.ActivityScope
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter
import de.brirevio.radioapp.presentation.presenter.impl.BottomPlayerControlsPresenterImpl
import javax.inject.Named

@Module
abstract class TargetPresentationModule {

    @ActivityScope
    @Binds
    abstract fun bindDefaultPagerFragmentDecorator(instance: DefaultPagerFragmentDecorator): PagerFragmentDecorator

    @ActivityScope
    @Binds
    @Named("bottom_controls")
    abstract fun providePlayerControlsPresenter(presenter: BottomPlayerControlsPresenterImpl): PlayerControlsPresenter
}
