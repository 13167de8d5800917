/*
 * Shows a loading layout and checks Google Play Services (skipped on Fire TV). Once channels,
 * channel categories and the backend app config are all ready, it swaps to the TV layout.
 * Readiness is rechecked from onResume, the player controller's channel reload callback and the
 * backend config's initialized observable, so whichever finishes last triggers the swap. The same
 * check handles app start, optionally auto-playing the last channel. onResume registers the player
 * client and starts backend initialization, and onPause undoes both.
 */
package de.brirevio.radioapp.tv;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.impl.SimplePlayerFrontendControllerClient;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.internal.base.tv.BaseTVActivity;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.utils.TVUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TVActivity extends BaseTVActivity {

    private static final String TAG = "TVActivity";

    /**
     * Request code given to the Play Services error dialog; onActivityResult matches it to route
     * the dialog's outcome back to the availability check.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 7777;
    @Inject
    protected AppCoreController appCoreController;
    @Inject
    protected AppSettings appSettings;
    @Inject
    protected PlayerFrontendController playerFrontendController;
    @Inject
    BackendAppConfigController backendAppConfigController;

    /**
     * Set when the TV layout replaces the loading layout, so repeated readiness checks do not
     * inflate it again.
     */
    private boolean contentLayoutInitialized;

    /**
     * A channel reload may be the last missing piece of readiness, so this client reruns the
     * readiness check.
     */
    private PlayerFrontendController.PlayerFrontendControllerClient playerFrontendControllerClient = new SimplePlayerFrontendControllerClient() {
        @Override
        public void initOrReloadChannels(PlayerFrontendData data) {
            checkActivityDataInitialized();
        }
    };
    /**
     * Holds the backend-initialized subscription; checkActivityDataInitialized disposes it once
     * the activity is ready.
     */
    private CompositeDisposable initializationDisposable = new CompositeDisposable();

    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void inject(TVActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs on both paths; on failure the loading layout is not set and only a
        // possible error dialog appears.
        if (!checkPlayServices()) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }

    /**
     * Fire TV devices pass without any Play Services query; otherwise only
     * ConnectionResult.SUCCESS returns true.
     */
    private boolean checkPlayServices() {
        if (TVUtil.isFireTV(this)) {
            return true;
        }
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            String errorString = googleApiAvailability.getErrorString(resultCode);
            // Only user-resolvable errors get a dialog, whose result comes back through
            // onActivityResult. Cancelling it just shows a toast, and other errors return false
            // with no UI.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {

                Dialog errorDialog = googleApiAvailability.getErrorDialog(this, resultCode, REQUEST_GOOGLE_PLAY_SERVICES);
                errorDialog.setOnCancelListener(dialog -> Toast.makeText(this, R.string.play_services_update_required_message, Toast.LENGTH_LONG).show());
                errorDialog.show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case REQUEST_GOOGLE_PLAY_SERVICES:
                // A successful resolution runs the check again, which shows a new dialog if
                // services are still unavailable; any other result leads to the restart dialog.
                if (resultCode == RESULT_OK) {
                    checkPlayServices();
                } else {
                    showAppRestartDialog();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, and its only button ends the process.
     */
    private void showAppRestartDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.restart_app_dialog_message);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.restart_app_dialog_button, (dialog, which) -> {
            System.exit(0); // Ende der App wird erzwungen, um App frisch zu starten

        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked immediately in case everything is already initialized, for example after
        // returning from another activity.
        checkActivityDataInitialized();
        this.playerFrontendController.registerClient(playerFrontendControllerClient);
        // The subscription is in place before initialize() is called below; the empty error
        // handler keeps RxJava from reporting an unhandled error.
        Disposable initializationDisposable = backendAppConfigController.getInitializedObservable()
                .subscribe(
                        initialized -> {
                            checkActivityDataInitialized();
                        }, error -> {
                        }
                );
        this.initializationDisposable.add(initializationDisposable);
        backendAppConfigController.initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerFrontendController.unregisterClient(playerFrontendControllerClient);
        backendAppConfigController.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appCoreController = null;
        playerFrontendController = null;
        initializationDisposable.dispose();
        initializationDisposable = null;
    }

    /**
     * Can be called repeatedly: the layout swap and app-start handling are each guarded by a flag,
     * so only the first ready call does more than dispose the subscription.
     */
    public void checkActivityDataInitialized() {

        if (isActivityInitialized()) {
            setContentViewIfReady();
            checkAppStartHandled();
            initializationDisposable.dispose();
        }
    }

    /**
     * Runs only while the core controller reports startup unhandled, then sets that flag, so later
     * ready checks never restart playback.
     */
    private void checkAppStartHandled() {
        if (!appCoreController.isAppStartupHandled()) {

            boolean autoStartStreamEnabled = appSettings.getAutoStartStreamEnabled();

            Log.i(TAG, "Handle App Start: autoStartStreamEnabled= " + autoStartStreamEnabled);

            if (autoStartStreamEnabled) {
                playerFrontendController.playLastPlayedChannelOnAppStart();
            }

            appCoreController.setAppStartupHandled(true);
        }
    }

    private void setContentViewIfReady() {
        if (!contentLayoutInitialized) {
            contentLayoutInitialized = true;
            // The theme must be set before setContentView so that the inflated TV layout uses it.
            setTheme(R.style.AppTheme_Leanback);
            setContentView(R.layout.activity_tv);
        }
    }

    /**
     * All three must be true; any one still loading keeps the loading layout.
     */
    private boolean isActivityInitialized() {
        return appCoreController.isChannelsInitialized() && appCoreController.isChannelCategoriesInitialized() && backendAppConfigController.getInitilaized();
    }

}
