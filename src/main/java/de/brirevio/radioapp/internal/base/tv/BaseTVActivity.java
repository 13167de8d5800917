/*
 * Base activity for TV screens. It builds a per-activity Dagger component from the application's
 * component and a module supplied by the subclass, then injects the subclass and calls
 * onActivityInjected, all before the platform onCreate runs. Fragments reach the same component
 * through getActivityComponent.
 */
package de.brirevio.radioapp.internal.base.tv;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;

public abstract class BaseTVActivity extends FragmentActivity
        implements ActivityComponentProvider {

    /**
     * Stays null when the application is not an AppComponentProvider. Fragments that ask for the
     * component then receive null.
     */
    private ActivityComponent activityComponent;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the component already exists when fragments
        // restored by the platform attach and request it.
        inject();

        onActivityInjected();

        super.onCreate(savedInstanceState);
    }

    protected void onActivityInjected() {
        // empty in order to allow to overwrite it
    }

    private void inject() {
        Application application = getApplication();
        if (application instanceof AppComponentProvider) {
            AppComponent appComponent = ((AppComponentProvider) application).getAppComponent();
            ActivityModule activityModule = createActivityModule();
            // A subclass that returns null from createActivityModule fails here at once, with a
            // clear message, rather than later inside the component.
            if (activityModule == null) {
                throw new NullPointerException("dependency ActivityModule is null");
            }
            activityComponent = appComponent.add(activityModule);
            inject(activityComponent);
        }
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    protected abstract ActivityModule createActivityModule();

    public abstract void inject(TVActivityComponent activityComponent);

}
