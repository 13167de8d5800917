package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.ProcessUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's processes (robolectric.properties names it for every run): each test starts the app in a new process,
 * so the WorkManager that an earlier test's app set up in the same sandbox is gone when the app sets up its own.
 * The process is the app's main one (MainProcess), so WorkManager schedules the work there, and the host's network is
 * validated, as a device's is (WorkManager's network constraint asks for it).
 */
@Implements(WorkManager.class)
public class NewProcessWorkManager {

    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.setDelegate(null);
        reflector(WorkManagerImplReflector.class).setDefaultInstance(null);  // else the earlier app's is taken again
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        network = network != null ? network : ShadowNetworkCapabilities.newInstance();
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);  // as a device's network is
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
        reflector(WorkManagerReflector.class).initialize(context, configuration);
    }

    /** The app runs in its main process, which WorkManager tells by the process name that Robolectric leaves unset. */
    @Implements(ProcessUtils.class)
    public static class MainProcess {
        @Implementation
        protected static boolean isDefaultProcess(Context context, Configuration configuration) {
            return true;
        }
    }

    @ForType(WorkManagerImpl.class)
    interface WorkManagerImplReflector {
        @Static
        @Accessor("sDefaultInstance")
        void setDefaultInstance(WorkManagerImpl instance);
    }

    @ForType(WorkManager.class)
    interface WorkManagerReflector {
        @Static
        @Direct
        void initialize(Context context, Configuration configuration);
    }
}
