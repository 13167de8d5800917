package de.brirevio.radioapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.platforminfo.UserAgentPublisher;

import de.brirevio.radioapp.internal.dagger.component.DaggerHttpAppComponent;
import de.ralnelin.controller.firebase.FirebaseCheck;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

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
import org.robolectric.shadow.api.Shadow;

import standin.backend.BackendServer;

/**
 * The manifest's RadioApplication starts whole, with the stand-in back end serving (the Firebase graph's start is
 * checked with the main screen, MainActivityTest). Each test's host makes a sandbox of its own, apart from other
 * tests that start the app: WorkManager is initialised once a process.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioApplicationStartTest {

    /** The host's Play services: missing, as on StartApp's host without -DplayServices=true. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesMissing {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** The host's Play services: present (MainActivityTest). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Firebase Cloud Messaging on that host: keeps the app's topic subscriptions, reaching no server. */
    @Implements(FirebaseMessaging.class)
    public static class MessagingOnHost {
        @Implementation
        protected static FirebaseMessaging getInstance() {
            return Shadow.newInstance(FirebaseMessaging.class, new Class<?>[] {FirebaseApp.class,
                    FirebaseInstanceId.class, UserAgentPublisher.class, HeartBeatInfo.class,
                    FirebaseInstallationsApi.class, TransportFactory.class}, new Object[6]);
        }

        @Implementation
        protected void __constructor__(FirebaseApp app, FirebaseInstanceId iid, UserAgentPublisher agent,
                HeartBeatInfo heartBeat, FirebaseInstallationsApi installations, TransportFactory transport) {
        }

        /** The topics the app is subscribed to. */
        public static final Set<String> TOPICS = new HashSet<>();

        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            TOPICS.add(topic);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> unsubscribeFromTopic(String topic) {
            TOPICS.remove(topic);
            return Tasks.forResult(null);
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

    @Test
    @Config(shadows = PlayServicesMissing.class, instrumentedPackages = "com.google.android.gms.common")
    public void startsOnTheHttpGraphWithoutPlayServices() {
        RadioApplication app = started();
        assertTrue(app.getAppComponent() instanceof DaggerHttpAppComponent);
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
