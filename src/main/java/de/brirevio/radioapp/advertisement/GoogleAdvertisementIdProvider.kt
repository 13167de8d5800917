/*
 * Dagger module that provides a singleton Observable<String> named "androidAdvertisementId"
 * carrying the Google advertising ID, or an empty string when the info is null, ad tracking is
 * limited, or the lookup throws.
 */
package de.brirevio.radioapp.advertisement

import android.app.Application

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
class GoogleAdvertisementIdProvider {
    @Provides
    @Named("androidAdvertisementId")
    @Singleton
    fun getId(application: Application): Observable<String> {
        // The chain is cold, so each subscriber reruns the lookup on an IO thread and gets the
        // result on the main thread; the singleton scope shares only this Observable, not its
        // value.
        return Observable
                .just(application)
                .subscribeOn(Schedulers.io())
                .map {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
                    if (adInfo != null && !adInfo.isLimitAdTrackingEnabled) {
                        adInfo.id
                    } else {
                        ""
                    }
                }.onErrorReturn { e -> "" }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
