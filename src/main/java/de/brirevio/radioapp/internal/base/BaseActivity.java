/*
 * Base activity that builds a per-activity dependency component from the application's
 * AppComponent before super.onCreate and injects the subclass through inject(ActivityComponent).
 * Presenters register through registerPresenterOnCreate, which injects them with the same
 * component and starts them with the intent extras. The activity then forwards restore, resume,
 * pause, save and destroy to every registered presenter in registration order. Subclasses supply
 * the ActivityModule.
 */
package de.brirevio.radioapp.internal.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;
import de.brirevio.radioapp.presentation.presenter.ActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity
        implements ActivityComponentProvider {

    /**
     * Stays null when the application does not provide an AppComponent, and registered presenters
     * are then not injected.
     */
    private ActivityComponent activityComponent;
    private List<ActivityPresenter> activityPresenters;

    protected abstract ActivityModule createActivityModule();

    public abstract void inject(ActivityComponent component);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored there can already fetch
        // the activity component in onAttach.
        inject();
        onActivityInjected();
        activityPresenters = new ArrayList<ActivityPresenter>();
        super.onCreate(savedInstanceState);
    }

    /**
     * called after dependency injection is finished. Override this method, if dependencies are required in onCreate()
     */
    protected void onActivityInjected() {
    }

    /**
     * this is the common onCreate() call of all presenters.
     *
     * @param realPresenter the "real" presenter
     */
    public void registerPresenterOnCreate(Bundle savedInstanceState, ActivityPresenter realPresenter) {
        // The presenter list exists only once onCreate has run, so registration must come after
        // it.
        activityPresenters.add(realPresenter);
        ActivityComponent component = getActivityComponent();
        if (component != null) realPresenter.inject(component);
        realPresenter.onCreate(savedInstanceState, constructPresenterArguments(realPresenter));
    }

    private Bundle constructPresenterArguments(ActivityPresenter realPresenter) {
        // Presenters receive the launching intent's extras, or null when there is no intent or it
        // carries no extras.
        if (this.getIntent() == null) return null;
        else return getIntent().getExtras();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Presenters write their state before super.onSaveInstanceState so it is part of the
        // bundle the framework keeps.
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            // Each presenter gets destroyView and then onDestroy, and the list is cleared
            // afterwards so destroyed presenters are dropped.
            activityPresenter.destroyView();
            activityPresenter.onDestroy();
        }
        activityPresenters.clear();
    }

    private void inject() {
        Application application = getApplication();
        // Application classes that do not provide an AppComponent skip injection entirely.
        if (application instanceof AppComponentProvider) {
            AppComponent appComponent = ((AppComponentProvider) application).getAppComponent();
            ActivityModule module = createActivityModule();
            if (module != null) {
                activityComponent = appComponent.add(module);
                inject(activityComponent);
            } else {
                // A module is required: returning null from createActivityModule makes onCreate
                // fail with this exception.
                throw new NullPointerException("dependency ActivityModule is null");
            }
        }
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

}
