package de.brirevio.radioapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.brirevio.radioapp.internal.dagger.component.DaggerGoogleServicesAppComponent;
import de.brirevio.radioapp.internal.dagger.component.DaggerHttpAppComponent;
import de.ralnelin.controller.firebase.FirebaseCheck;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.backend.BackendServer;

/** The manifest's RadioApplication starts whole on each graph, with the stand-in back end serving. */
@RunWith(RobolectricTestRunner.class)
public class RadioApplicationStartTest {

    /** The host's Play services, present (as StartApp's -DplayServices=true). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @After
    public void forgetPlayServices() {
        FirebaseCheck.googlePlayServicesAvailable = null;
    }

    /** Robolectric's host has no usable Play services: the HTTP graph. */
    @Test
    public void startsOnTheHttpGraphWithoutPlayServices() {
        RadioApplication app = started();
        assertTrue(app.getAppComponent() instanceof DaggerHttpAppComponent);
    }

    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void startsOnTheFirebaseGraphWithPlayServices() {
        RadioApplication app = started();
        assertTrue(app.getAppComponent() instanceof DaggerGoogleServicesAppComponent);
    }

    /** onCreate ran to its end: injected, the app core started, WorkManager initialised by the app. */
    private static RadioApplication started() {
        RadioApplication app = (RadioApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppCoreController());
        assertNotNull(app.provideAudioComponent());
        assertNotNull(WorkManager.getInstance(app));
        return app;
    }
}
