/*
 * Sets up the application process in onCreate: Firebase disk persistence, the default Realm
 * configuration, field injection through the app component, crash reporting that follows a stored
 * preference, the core controller's startup call, and finally WorkManager with the component's
 * worker factory. The audio getters hand out injected fields, so they return null if called before
 * onCreate has injected them.
 */
package de.brirevio.radioapp;

import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.database.FirebaseDatabase;

import de.ralnelin.audio.AudioComponent;
import de.ralnelin.audio.AudioComponentProvider;
import de.ralnelin.crashlytics.CrashReportingController;
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.internal.base.BaseApplication;
import de.brirevio.radioapp.internal.dagger.modules.TargetModule;
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;
import javax.inject.Named;

public class RadioApplication extends BaseApplication implements AudioComponentProvider {

    @Inject
    @Named("audioPlayer")
    AudioComponent audioComponent;

    @Inject
    @Named("fileAudioPlayer")
    AudioComponent fileAudioComponent;


    @Inject
    AppCoreController appCoreController;

    @Inject
    WrongDirectionController wrongDirectionController;

    @Inject AudioPlaybackStateProvider audioStreamObserver;

    @Inject
    RestrictedConnectivityController sonarPlaybackController;

    @Inject
    AppSettings appSettings;

    /**
     * Holds the subscription to the crash-reporting preference, created in onCreate.
     */
    private Disposable crashReportingSwitch;

    /*
    ##############################################################################################
    */
    private static final String TAG = "RadioApplication";


    /*
    ##############################################################################################
                                            Overrides
    ##############################################################################################
    */
    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase requires persistence to be set before any other use of the database instance,
        // so this call stays first after super.onCreate.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        Log.w(TAG, "##### RadioApplication is starting #####");

        // init RealmDb
        initRealm();

        // Injection vornehmen
        getAppComponent().inject(this);

        // initialize Crash Reporting, again whenever its switch changes
        initializeCrashReporting();
        // Each emitted value triggers a fresh read of getCrashlyticsEnabled, and the emitted
        // boolean itself is not used. This must follow injection, because appSettings is null
        // before it.
        crashReportingSwitch = appSettings.booleanPreferenceObservable(AppSettings.KEY_CRASHLYTICS)
            .subscribe(enabled -> initializeCrashReporting());

        // the basic configuration of the application starts here
        appCoreController.onCreateApplication(this);

        initWorkManager();
    }

    // Init WorkManager in app via WorkerFactory, so that the manager has the DI stuff available
    private void initWorkManager() {
        // WorkManager accepts a single initialization per process, and a second initialize call
        // throws.
        WorkManager.initialize(
            this,
            new Configuration.Builder()
                .setWorkerFactory(getAppComponent().daggerWorkerFactory())
                .build());
    }

    private void initializeCrashReporting() {
        // Guards calls made before injection, while appSettings is still null; the call in
        // onCreate comes after inject.
        if(appSettings == null) {
            return;
        }

        // This runs on every preference change, so enable or disable on
        // CrashReportingController.INSTANCE may be called repeatedly.
        if(appSettings.getCrashlyticsEnabled()) {
            CrashReportingController.INSTANCE.enable(this);

        } else {
            CrashReportingController.INSTANCE.disable(this);
        }
    }




    /*
    ##############################################################################################
                                            Private functions
    ##############################################################################################
    */
    /**
     * Realm initialisieren mit Standardkonfiguration
     */
    private void initRealm() {
        Realm.init(this);

        // deleteRealmIfMigrationNeeded wipes and recreates the stored database whenever the schema
        // no longer matches, instead of requiring a migration, so stored data is lost on such
        // changes.
        RealmConfiguration realmConfiguration = new RealmConfiguration
            .Builder()
            .deleteRealmIfMigrationNeeded()
            .build();

        // It is set before injection so that objects built during inject already get this
        // configuration from Realm.getDefaultInstance.
        Realm.setDefaultConfiguration(realmConfiguration);
    }



    /*
    ##############################################################################################
                                            Public functions
    ##############################################################################################
    */

    /**
     * Realm Database Default Instanz
     *
     * @return  RealmDB
     */
    public Realm getRealmDefaultInstance() {
        // Each call opens a reference-counted Realm instance that the caller owns and must close
        // on the thread that opened it.
        return Realm.getDefaultInstance();
    }


    /**
     * Controller, das zentral eingesetzt wird, um bei Bedarf information bereitzustellen
     *
     * @return AppCoreController
     */
    public AppCoreController getAppCoreController() {
        return appCoreController;
    }





    @Override
    public AudioComponent provideAudioComponent() {
        return audioComponent;
    }

    @Override
    public AudioComponent provideFileAudioComponent() {
        return fileAudioComponent;
    }

    @Override
    public TargetModule createTargetModule() {
        return new TargetModule();
    }
}
