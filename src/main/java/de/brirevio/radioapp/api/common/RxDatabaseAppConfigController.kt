/*
 * Holds the shared state of an app config controller, namely a translation lookup, the session
 * identifier options and a disposable container. initialize creates the container, and destroy
 * disposes of it and clears it, so subclasses call super.initialize() before adding their
 * subscriptions. String lookups are passed on to TranslatingController.
 */
package de.brirevio.radioapp.api.common

import android.app.Application

import de.brirevio.radioapp.api.TranslatingController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.domain.firebase.FirebaseUsidOptions
import de.brirevio.radioapp.utils.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

abstract class RxDatabaseAppConfigController(application: Application) : BackendAppConfigController, Logger {

    /**
     * This is null before initialize and after destroy, so additions made through a safe call are
     * dropped then.
     */
    protected var compositeSubscription: CompositeDisposable? = null
    protected var translatingController: TranslatingController = TranslatingController(application)
    protected var uniqueSessionIdentifier = FirebaseUsidOptions()

    override var initilaized: Boolean = false
        /**
         * Only this class and its subclasses can set the flag, and here it stays false.
         */
        protected set

    /**
     * A PublishSubject does not replay, so an observer that subscribes after the value is emitted
     * never receives it.
     */
    override val initializedObservable = PublishSubject.create<Boolean>()

    override fun initialize() {
        compositeSubscription = CompositeDisposable()
    }

    override fun destroy() {
        compositeSubscription?.dispose()
        compositeSubscription = null
    }

    override fun getString(resource: Int): String {
        return translatingController.getString(resource)
    }

    override fun getStringObservable(resource: Int): Observable<String> {
        return translatingController.getStringObservable(resource)
    }

    /**
     * This returns the default options until a subclass replaces uniqueSessionIdentifier.
     */
    override fun usid(): FirebaseUsidOptions = uniqueSessionIdentifier

}
