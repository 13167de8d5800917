/*
 * Supplies activity-scoped objects built from the one Activity passed in at construction: the
 * activity, a cast view of it, a reference wrapper and two presenters. The presenters are fields,
 * so every component built from the same module instance shares them.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides
import de.brirevio.radioapp.internal.dagger.scopes.ActivityScope
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter
import de.brirevio.radioapp.presentation.presenter.impl.AdvertisementPresenterImpl
import de.brirevio.radioapp.presentation.presenter.impl.SnackbarPresenterImpl
import de.brirevio.radioapp.presentation.view.controller.ActivityReference
import de.brirevio.radioapp.presentation.view.controller.ActivityReferenceImpl
import javax.inject.Inject

/**
 * A module to wrap up the Activity state.
 */
@Module
class ActivityModule
    /**
     * Default Constructor.
     *
     * @param activity The [Activity] to provide.
     */
    (internal var activity: Activity) {
    // Created when the module is constructed rather than on demand, so it exists even if nothing
    // ever requests it.
    private val snackbarPresenter: SnackbarPresenterImpl = SnackbarPresenterImpl()
    private var presenterImpl: AdvertisementPresenter = AdvertisementPresenterImpl()

    @ActivityScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @ActivityScope
    @Provides
    fun provideAppCompatActivity(): AppCompatActivity {
        // The cast throws ClassCastException if the module was built with an activity that is not
        // an AppCompatActivity.
        return activity as AppCompatActivity
    }

    @ActivityScope
    @Provides
    @Inject
    fun provideActivityReference(activityArg: Activity): ActivityReference {
        // Dagger fills activityArg from provideActivity, so the reference wraps the same activity
        // this module holds.
        return ActivityReferenceImpl(activityArg)
    }

    @ActivityScope
    @Provides
    @Inject
    internal fun provideSnackbarPresenter(): SnackbarPresenter {
        return snackbarPresenter
    }

    @ActivityScope
    @Provides
    @Inject
    internal fun providePrestreamPresenterImpl(): AdvertisementPresenter {
        return presenterImpl
    }
}
