/*
 * Dagger module that binds the same named "androidAdvertisementId" Observable but always emits an
 * empty string, so no advertising ID lookup is made.
 */
package de.brirevio.radioapp.advertisement

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named
import javax.inject.Singleton

@Module
class NoAdvertisementIdProvider {
    @Provides
    @Named("androidAdvertisementId")
    @Singleton
    fun getId(): Observable<String> {
        return Observable.just("")
    }
}
