/*
 * Builds the app-wide dependency component once in onCreate and exposes it through
 * getAppComponent, which returns null until then. The component type depends on FirebaseCheck:
 * when it reports availability, the GoogleServices component is built, otherwise the Http one.
 * Both receive the application, a new AppModule and a TargetModule from the subclass.
 */
package de.brirevio.radioapp.internal.base;

import android.app.Application;

import de.ralnelin.controller.firebase.FirebaseCheck;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.DaggerGoogleServicesAppComponent;
import de.brirevio.radioapp.internal.dagger.component.DaggerHttpAppComponent;
import de.brirevio.radioapp.internal.dagger.modules.AppModule;
import de.brirevio.radioapp.internal.dagger.modules.TargetModule;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;

public abstract class BaseApplication extends Application
        implements AppComponentProvider {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        initDependencyInjector();
    }

    private void initDependencyInjector() {
        appComponent = createAppComponent();
    }

    protected AppComponent createAppComponent() {

        // Subclasses can override createAppComponent to replace this choice, because
        // initDependencyInjector reaches it through dynamic dispatch.
        if(FirebaseCheck.isAvailable(this)) {
            return DaggerGoogleServicesAppComponent.builder()
                    .application(this)
                    .appModule(new AppModule(this))
                    .targetModule(createTargetModule()).build();
        }

        return DaggerHttpAppComponent.builder()
                .application(this)
                .appModule(new AppModule(this))
                .targetModule(createTargetModule()).build();

    }

    protected abstract TargetModule createTargetModule();

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

}
