/*
 * Hosts the navigation drawer, the bottom player controls, the snackbar and the ad containers, and
 * holds back the app's first screen until everything it needs is ready. Readiness means four
 * things: the menu has produced a home item, the activity is resumed, and both channels and
 * channel categories are loaded. The menu callback, the player callback and onResume each call
 * checkMainActivityDataInitialized. The first time all four conditions hold, it dismisses the
 * splash and the overlay, opens home, and replays any deep link or voice search that arrived
 * earlier. Clients and local broadcast receivers are registered in onResume and removed in
 * onPause, so their callbacks only arrive while the activity is in the foreground.
 */
package de.brirevio.radioapp.presentation.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.ralnelin.advertisement.prestream.PrestreamActivityInterface;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.controller.ApplinkBroadcastController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.MenuControllerClient;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;
import de.brirevio.radioapp.controller.impl.SimplePlayerFrontendControllerClient;
import de.brirevio.radioapp.domain.model.AdUserInteraction;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.internal.base.BaseActivity;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.presenter.SplashPresenter;
import de.brirevio.radioapp.presentation.view.fragment.NavigationFragment;
import de.brirevio.radioapp.presentation.view.ongoing.OnGoingPresenter;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter;
import de.brirevio.radioapp.view.interfaces.ViewController;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class MainActivity extends BaseActivity implements MenuControllerClient, INavigationDrawerProvider, PrestreamActivityInterface {
    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources can be used by AppCompat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Passed to the Play Services error dialog and matched again in onActivityResult.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 7777;
    private static final String TAG = "MainActivity";
    /**
     * The intent extra key for a deep link; handleIntent copies its value into
     * deepLinkToOpenWhenReady and removes it from the intent.
     */
    public static final String EXTRA_DEEP_LINK = "link";
    /**
     * Static, so once a check has succeeded, later instances in the same process skip it in
     * onStart; after a failure it stays false and the check repeats on every onStart.
     */
    private static boolean playServicesChecked;
    private static boolean firstStartHandled;

    @Inject
    AppCoreController appCoreController;

    @Inject
    @Named("bottom_controls")
    PlayerControlsPresenter playerControlsPresenter;

    @Inject
    AppSettings appSettings;

    @Inject
    PlayerFrontendController playerFrontendController;

    @Inject
    BrirevioPrestreamInterstitialController brirevioPrestreamInterstitialController;

    @Inject
    BackendAppConfigController backendAppConfigController;

    @Inject
    Config config;

    @Inject
    BadWordController badWordController;

    @Inject
    AdvertisementController advertisementController;

    @Inject
    LinkController linkController;

    @Inject
    SplashPresenter splashPresenter;

    @Inject
    MenuController menuController;

    @Inject
    AdvertisementPresenter advertisementPresenter;

    @Inject
    SnackbarPresenter snackbarPresenter;

    @Inject
    PrestreamController prestreamController;

    @Inject
    ViewController viewController;

    @Inject
    InterstitialController interstitialController;

    @Inject
    SleepTimerViewPresenter sleepTimerViewPresenter;

    @Inject
    OnGoingPresenter onGoingPresenter;

    @Inject
    WrongDirectionController wrongDirectionController;

    /**
     * uuid is per instance and uuidStatic is per process; within this class both are only written
     * to the onCreate log, which separates recreated activities from a restarted process.
     */
    UUID uuid;
    static UUID uuidStatic;
    private DrawerLayout drawer;
    private View navigationView;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Stays true until onMainActivityInitialized opens home, and while true each menu load runs
     * openHome; after that, menu reloads only replace menuItems.
     */
    private boolean openHomeOnLoadedMenuItems = true;
    /**
     * Null until the menu controller first delivers items.
     */
    private List<MenuItem> menuItems;

    /**
     * Set only by openHome once a home item is found, and never set back to false here.
     */
    private boolean menuInitialized;
    /**
     * True from onResume to onPause; because it is part of isMainActivityInitialized, anything
     * that arrives while paused is deferred.
     */
    private boolean isResumed;
    /**
     * Holds a deep link until the menu is initialized, then openDeepLinkIfRegistered opens it and
     * clears the field.
     */
    private String deepLinkToOpenWhenReady;
    /**
     * Latched the first time the activity is ready, so onMainActivityInitialized runs at most once
     * per instance, even though readiness can later turn false when the activity pauses.
     */
    private boolean mainActivityInitializionNotified;

    private View playerControlsView;
    private View loadingIndicatorOverlay;
    /**
     * Set when a voice search arrives before initialization or while paused. The intent itself is
     * not kept; the replay reads getIntent(), which onNewIntent sets to the new intent.
     */
    private boolean performVoiceSearchOnInitizialied;

    /**
     * Registered only while resumed, and forwards app links sent over local broadcasts to
     * linkController together with their bundle.
     */
    BroadcastReceiver applinkBroadcastReceiver = new ApplinkBroadcastController.BroadcastReceiver() {
        @Override
        protected void openAppLink(String url, Bundle bundle) {
            if (url != null) {
                Log.i(TAG, "applinkBroadcastReceiver: url = " + url);
                linkController.open(url, bundle);
            } else {
                Log.e(TAG, "applinkBroadcastReceiver: url extra is null");
            }
        }
    };


    /**
     * Set on the loading overlay so that taps are consumed there and never reach the views
     * underneath while the overlay is shown.
     */
    View.OnClickListener noOperationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };


    /**
     * Channels are part of the readiness condition, so every channel load or reload triggers a
     * readiness check.
     */
    private PlayerFrontendController.PlayerFrontendControllerClient playerFrontendControllerClient = new SimplePlayerFrontendControllerClient() {
        @Override
        public void initOrReloadChannels(PlayerFrontendData data) {
            checkMainActivityDataInitialized();
        }
    };


    /**
     * Added in onStart and removed in onStop, so the player controls follow back-stack changes
     * while the activity is visible.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            updateMainPlayerControlsVisibility();
        }
    };

    /**
     * When the navigation fragment broadcasts that a menu item is being opened, the drawer is
     * closed.
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String intentActionStr = intent.getAction();
            switch (intentActionStr) {
                case NavigationFragment.ACTION_OPEN_MENU_ITEM:
                    closeNavigationDrawer();
                    break;
            }
        }
    };

    private final BadWordController.BadWordControllerClient badWordControllerClient = new BadWordController.BadWordControllerClient() {
        @Override
        public void initOrUpdateData(List<String> badwords) {

        }
    };


    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is fixed to portrait before any view is created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (uuid == null) {
            uuid = UUID.randomUUID();
        }
        if (uuidStatic == null) {
            uuidStatic = UUID.randomUUID();
        }
        Log.i(TAG, "MainActivity onCreate" + " uuid = " + uuid + " / uuidStatic = " + uuidStatic);
        // The theme must be set before super.onCreate and setContentView so that the window and
        // the inflated views use it.
        setTheme(R.style.AppTheme);
        // None of the injected fields are used before this call.
        super.onCreate(savedInstanceState);
        splashPresenter.showSplash(this);

        setContentView(R.layout.activity_main);
        // The overlay stays visible until onMainActivityInitialized hides it.
        loadingIndicatorOverlay = findViewById(R.id.loading_indicator_overlay);
        loadingIndicatorOverlay.setOnClickListener(noOperationClickListener);

        // Only on a fresh start; after recreation the FragmentManager restores the
        // NavigationFragment itself, and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_navigation, new NavigationFragment()).commit();
        }

        registerPresenterOnCreate(savedInstanceState, playerControlsPresenter);
        registerPresenterOnCreate(savedInstanceState, snackbarPresenter);
        registerPresenterOnCreate(savedInstanceState, advertisementPresenter);


        initDrawer();

        // The same view is toggled later by updateMainPlayerControlsVisibility.
        playerControlsView = findViewById(R.id.player_controls);
        playerControlsPresenter.initView(playerControlsView);
        snackbarPresenter.initView(findViewById(R.id.snackbar_holder));
        advertisementPresenter.initView(null);
        advertisementPresenter.initBottomContainerView(findViewById(R.id.ad_content));
        advertisementPresenter.initCompanionAdView(findViewById(R.id.companion_ad_container));
        // At this point the activity is not yet resumed, so any voice search in the launch intent
        // is only flagged, and the deep link is only stored.
        handleIntent(getIntent());

        // Interstitial interaction counts and ad capping states start fresh with every new
        // activity instance.
        if (interstitialController != null) {
            interstitialController.resetUserInteractions();
        }
        if (advertisementController != null) {
            advertisementController.resetCappingStates();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        // setIntent makes the later getIntent replays in onResume and onMainActivityInitialized
        // read this new intent rather than the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            Log.i(TAG, "handleIntent: " + (intent == null ? "null" : ("intent action = " + intent.getAction() + " / data = " + intent.getData())));
            Log.i(TAG, "handleIntent: " + intent.getExtras());

            boolean hasExtraLink = intent.hasExtra(EXTRA_DEEP_LINK);

            if (hasExtraLink) {
                // getStringExtra can return null or an empty string here; only a filled value is
                // removed from the intent, so handling the same intent again does not register it
                // a second time.
                this.deepLinkToOpenWhenReady = intent.getStringExtra(EXTRA_DEEP_LINK);
                if (StringUtils.isFilled(deepLinkToOpenWhenReady)) {
                    intent.removeExtra(EXTRA_DEEP_LINK);
                    Log.i(TAG, "handleIntent: Register Deep Link for later opening onResume: " + deepLinkToOpenWhenReady);
                } else {
                    Log.e(TAG, "handleIntent: Deep Link in Extra is empty");
                }
            } else {
                Log.i(TAG, "handleIntent: No extras in intent");
            }
        }
        // Always reached, even for a null intent or one without a link, because voice search is
        // handled independently of the deep link.
        initVoiceSearch(intent);
    }

    private void initVoiceSearch(Intent intent) {
        // Before readiness the flag is set for any intent, whether or not it is a search; the
        // replay later re-reads getIntent and checks the action at that point, so a plain launch
        // intent simply does nothing.
        if (!isMainActivityInitialized()) {
            this.performVoiceSearchOnInitizialied = true;
            return;
        }
        if (intent != null && intent.getAction() != null) {
            // Only a media play-from-search intent that carries a QUERY extra starts playback; the
            // complete extras bundle is handed over together with the query.
            if (intent.getAction().equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
                if (intent.hasExtra(SearchManager.QUERY)) {
                    Bundle extras = intent.getExtras();
                    String searchQuery = extras.getString(SearchManager.QUERY);
                    // removed like the deep link, so the same intent (e.g. after recreation) searches once
                    intent.removeExtra(SearchManager.QUERY);
                    playerFrontendController.onPlayFromSearch(searchQuery, extras);
                }
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Called by the menu controller only while this client is registered, from onResume to
     * onPause.
     */
    @Override
    public void initOrUpdateData(List<MenuItem> items) {
        Log.i(TAG, "ReloadMenu");
        menuItems = items;

        if (openHomeOnLoadedMenuItems) {
            openHome();
        }
    }

    /**
     * Finding a home item is what marks the menu as initialized; if there is none, the menu stays
     * uninitialized and a later menu load can try again.
     */
    private void openHome() {
        MenuItem homeMenuItem = getHomeMenuItem();
        if (homeMenuItem == null) {
            Log.w(TAG, "openHome: No Menu Items");
            return;
        } else {
            Log.w(TAG, "openHome: Menu now initialized.");
            setMenuInitialized(true);
            checkMainActivityDataInitialized();
        }
    }

    /**
     * Returns the first item whose link starts with the home prefix. For example, with items
     * [news, home, podcast] it returns the second one, and with no match or an empty list it
     * returns null.
     */
    private MenuItem getHomeMenuItem() {
        if (menuItems == null || menuItems.size() == 0) {
            Log.w(TAG, "getHomeMenuItem: No Menu Items");
            return null;
        }
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem menuItem = menuItems.get(i);
            if (menuItem != null && menuItem.getLink().startsWith(AppLink.LINK_HOME)) {
                return menuItem;
            }
        }
        return null;
    }

    /**
     * Opens the first menu item, whatever its link is; a failure while parsing or opening is
     * logged and swallowed.
     */
    @Deprecated
    private void openFirstPage() {
        if (menuItems == null || menuItems.size() == 0) {
            Log.w(TAG, "OpenFirstPage: No Menu Items");
            return;
        }
        MenuItem firstMenuItem = menuItems.get(0);
        try {
            de.ralnelin.applinks.AppLink appLink = AppLink.parse(firstMenuItem);
            linkController.openLink(appLink);
        } catch (Exception e) {
            Log.e(TAG, "openFirstPage: ", e);
        }
    }


    private void initDrawer() {
        drawer = findViewById(R.id.main_drawer);
        // navigationView is the container that onCreate fills with NavigationFragment, and the
        // drawer methods take it as their target.
        navigationView = findViewById(R.id.main_navigation);
    }

    /**
     * Only when the config hides the player controls on the home screen: an empty back stack
     * (count 0, the root screen) hides them, and any pushed entry (for example a count of 2) shows
     * them. Otherwise the visibility is left unchanged.
     */
    private void updateMainPlayerControlsVisibility() {
        if (!config.isShowMainPlayerControlsInHome()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                playerControlsView.setVisibility(View.GONE);
            } else {
                playerControlsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recomputed on start because the back-stack listener was removed while the activity was
        // stopped, so any change in between went unnoticed.
        updateMainPlayerControlsVisibility();
        // Cleared again in onStop only if it still points at this activity.
        prestreamController.setPrestreamControllerActivity(this);
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);

        // Check for Google Play Services until the check has succeeded once
        if (!playServicesChecked) {
            if (checkPlayServices()) {
                Log.i(TAG, "Google Play Services checked. Version OK");
                playServicesChecked = true;
            }
        }
    }


    /**
     * Returns true only on SUCCESS. A user-resolvable error shows the Play Services dialog, and
     * cancelling it leads to the force-finish dialog. Any other error goes straight to the
     * force-finish dialog, with the error text in the message.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Get Error Text for the error code
            String errorText = apiAvailability.getErrorString(resultCode);
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = apiAvailability.getErrorDialog(this, resultCode, REQUEST_GOOGLE_PLAY_SERVICES);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        String msg = getString(R.string.play_services_update_required_message);
                        showAppForceFinishDialog(msg);
                    }
                });
                dialog.show();
            } else {
                showAppForceFinishDialog(getString(R.string.play_services_force_finish_message, errorText));
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                // A successful resolution is checked again, but playServicesChecked is only set by
                // the check in onStart; any other result asks the user to restart.
                if (resultCode == Activity.RESULT_OK) {
                    checkPlayServices();
                } else {
                    showAppRestartDialog();
                }
                break;
            // request code used by the ongoing presenter
            case OnGoingPresenter.ONGOING_REQUEST_CODE:
                onGoingPresenter.onResult();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cannot be dismissed, and its only button ends the whole process with System.exit(0); the
     * app-force-finish dialog below behaves the same way.
     */
    private void showAppRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.restart_app_dialog_message);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.restart_app_dialog_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                System.exit(0);
            }
        });
        builder.show();
    }


    private void showAppForceFinishDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.force_finish_app_dialog_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                System.exit(0);
            }
        });
        builder.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Must be set before checkMainActivityDataInitialized, because being resumed is one of the
        // readiness conditions.
        isResumed = true;
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Both receivers are unregistered in onPause, so app links and menu broadcasts that arrive
        // while paused are not received.
        localBroadcastManager.registerReceiver(applinkBroadcastReceiver, new IntentFilter(ApplinkBroadcastController.Companion.getBROADCAST_INTENT_ACTION()));
        localBroadcastManager.registerReceiver(localBroadcastReceiver, new IntentFilter(NavigationFragment.ACTION_OPEN_MENU_ITEM));
        menuController.registerClient(this);
        playerFrontendController.registerClient(playerFrontendControllerClient);
        // This check catches the case where everything else was already loaded while the activity
        // was paused, so no callback is needed to trigger readiness.
        checkMainActivityDataInitialized();
        // Requires only the menu to be initialized, not full readiness, so a deep link can open
        // here even before onMainActivityInitialized has run.
        openDeepLinkIfRegistered();
        // A voice search delivered through onNewIntent to an activity that is already initialized
        // is replayed here.
        if (mainActivityInitializionNotified && performVoiceSearchOnInitizialied) {
            performVoiceSearchOnInitizialied = false;
            initVoiceSearch(getIntent());
        }
        badWordController.registerClient(badWordControllerClient);
        if (interstitialController != null) {
            interstitialController.preload("default");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // After this, isMainActivityInitialized is false, so incoming voice searches are deferred
        // until the next onResume.
        isResumed = false;
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.unregisterReceiver(applinkBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver);
        menuController.unregisterClient(this);
        playerFrontendController.unregisterClient(playerFrontendControllerClient);
        badWordController.unregisterClient(badWordControllerClient);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A newer activity that registered itself in the meantime keeps its registration; only a
        // registration that still points at this one is cleared.
        if (prestreamController.getPrestreamControllerActivity() == this) {
            prestreamController.setPrestreamControllerActivity(null);
        }
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.applinkBroadcastReceiver = null;
        this.loadingIndicatorOverlay.setOnClickListener(null);
        this.snackbarPresenter = null;
    }


    /**
     * Does nothing until initDrawer has found both views.
     */
    @Override
    public void toggleNavigationDrawer() {
        if (drawer == null) return;
        if (navigationView == null) return;

        if (drawer.isDrawerVisible(navigationView)) {
            drawer.closeDrawer(navigationView);
        } else {
            drawer.openDrawer(navigationView);
        }
    }

    private void closeNavigationDrawer() {
        if (drawer == null) return;
        if (navigationView == null) return;

        drawer.closeDrawer(navigationView);
    }

    /**
     * The prestream controller gets the first chance to handle back; then an open drawer is
     * closed; only otherwise does the default back run. The interstitial is told about it only if
     * that back press did not finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (prestreamController != null && prestreamController.handleOnBackPressed()) {
            Log.i(TAG, "prestreamController handles onBackPressed");
        } else if (drawer.isDrawerVisible(navigationView)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
            if (!isFinishing() && interstitialController != null) {
                interstitialController.userInteraction(AdUserInteraction.BACK_BUTTON);
            }

        }
    }

    /**
     * The prestream interface methods below all delegate to advertisementPresenter, which owns the
     * ad containers set up in onCreate.
     */
    @Override
    public void clearCompanionAdContainer() {
        advertisementPresenter.clearCompanionAdContainer();
    }


    @Override
    public ViewGroup getCompanionAdContainer() {
        return advertisementPresenter.getCompanionAdContainer();
    }

    @Override
    public void lockAdContainerForCompanionAd(boolean locked) {
        advertisementPresenter.lockAdContainerForCompanionAd(locked);
    }


    @Override
    public int getAdVideoContainerId() {
        return advertisementPresenter.getAdVideoContainerId();
    }

    @Override
    public void loadDecorationIcon(ImageView view) {
        advertisementPresenter.loadDecorationIcon(view);
    }

    /**
     * The first block fires once per instance. The second runs on every check while the activity
     * is ready, and checkAppStartHandled keeps its own flag so that it acts only once.
     */
    public void checkMainActivityDataInitialized() {
        if (!mainActivityInitializionNotified) {
            if (isMainActivityInitialized()) {
                Log.i(TAG, "onMainActivityInitialized");
                mainActivityInitializionNotified = true;
                onMainActivityInitialized();
            }
        }

        // check application has completely started
        if (isMainActivityInitialized()) {
            checkAppStartHandled();
        }
    }

    /**
     * The startup flag is read from and stored in appCoreController, not in this activity's
     * fields, so it does not reset along with them. Auto-start plays the last channel only when
     * the setting is enabled, and the flag is set either way.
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

    /**
     * Runs the one-time startup steps in order: dismiss the splash, show the ongoing view, open
     * home, hide the overlay, notify both interstitial controllers, and then open any deep link
     * and any deferred voice search, so these open after the home link.
     */
    private void onMainActivityInitialized() {
        if (splashPresenter != null) {
            splashPresenter.onAppIsReadyToUse();
            // The presenter is cleared so that the splash is notified only once.
            splashPresenter = null;
        }
        if (onGoingPresenter != null) {
            onGoingPresenter.show();
        }
        if (openHomeOnLoadedMenuItems) {
            openHomeOnLoadedMenuItems = false;
            // getHomeMenuItem searches the current menuItems again rather than reusing the item
            // openHome found.
            MenuItem homeMenuItem = getHomeMenuItem();
            de.ralnelin.applinks.AppLink appLink = AppLink.parse(homeMenuItem);
            linkController.openLink(appLink);
        }
        if (loadingIndicatorOverlay != null) {
            loadingIndicatorOverlay.setVisibility(View.GONE);
        }

        interstitialController.onAppInitialized();
        brirevioPrestreamInterstitialController.onAppInitialized();

        openDeepLinkIfRegistered();
        // Readiness holds at this point, so initVoiceSearch gets past its guard and reads the
        // intent that was stored by setIntent.
        if (this.performVoiceSearchOnInitizialied) {
            this.performVoiceSearchOnInitizialied = false;
            initVoiceSearch(getIntent());
        }

    }

    /**
     * The stored link is parsed as a push deep link and cleared after opening, so it opens once.
     */
    private void openDeepLinkIfRegistered() {
        if (isMenuInitialized() && this.deepLinkToOpenWhenReady != null) {
            linkController.openLink(AppLink.parsePushDeepLink(deepLinkToOpenWhenReady));
            deepLinkToOpenWhenReady = null;
        }
    }

    /**
     * All four must hold: a home item found, the activity resumed, and channels and channel
     * categories loaded in appCoreController.
     */
    private boolean isMainActivityInitialized() {
        return isMenuInitialized() && isResumed && appCoreController.isChannelsInitialized() && appCoreController.isChannelCategoriesInitialized();
    }


    public boolean isMenuInitialized() {
        return menuInitialized;
    }

    public void setMenuInitialized(boolean menuInitialized) {
        this.menuInitialized = menuInitialized;
    }

    /**
     * After the default handling, permission results are also forwarded to
     * wrongDirectionController.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);
        wrongDirectionController.onPermissionResult(
                requestCode,
                permissions,
                grantResults);
    }
}
