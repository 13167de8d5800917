package de.brirevio.radioapp.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's processes (robolectric.properties names it for every run): each test starts the app in a new process,
 * so the WorkManager that an earlier test's app set up in the same sandbox is gone when the app sets up its own.
 */
@Implements(WorkManager.class)
public class NewProcessWorkManager {

    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.setDelegate(null);
        reflector(WorkManagerReflector.class).initialize(context, configuration);
    }

    @ForType(WorkManager.class)
    interface WorkManagerReflector {
        @Static
        @Direct
        void initialize(Context context, Configuration configuration);
    }
}
