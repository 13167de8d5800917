package de.brirevio.radioapp.wdw.injection

import dagger.Binds
import dagger.Module

import de.brirevio.radioapp.wdw.DefaultWrongDirectionController
import de.brirevio.radioapp.wdw.WrongDirectionController

import javax.inject.Singleton

/**
 * This module is used for dependency injection with dagger.
 */
@Module
abstract class BoschSdkModule {

    /**
     * The singleton scope makes every WrongDirectionController injection share one
     * DefaultWrongDirectionController.
     */
    @Binds
    @Singleton
    abstract fun bindController(controller: DefaultWrongDirectionController): WrongDirectionController

}
