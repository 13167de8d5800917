/*
 * Shows snackbars for an activity. A local broadcast carrying a message and an optional link
 * becomes either an indefinite snackbar whose message click opens the link, or a "toast" snackbar
 * that a Handler dismisses after 15 seconds. onCreate must run before a toast is shown, because it
 * creates that Handler. initView supplies the view that snackbars attach to. The receiver and a
 * back-stack listener are registered in onResume and removed in onPause. A new snackbar, any
 * back-stack change and destroyView each dismiss the snackbars currently showing, and onDestroy
 * drops all references and pending callbacks.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.view.adapter.SnackbarAdapter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SnackbarPresenterImpl extends BaseActivityPresenter implements SnackbarPresenter {
	private static final String TAG = "SnackbarPresenter";
	/**
	 * Created in onCreate with the no-argument constructor, so it posts to the looper of the
	 * thread that called onCreate. It is null before onCreate and after onDestroy.
	 */
	private Handler handler;

	@Inject
	LinkController linkController;
	@Inject
	Application application;

	/**
	 * The decor view from initView, passed to every builder as the snackbar target. It is null
	 * before initView and after onDestroy.
	 */
	private View snackbarView;
	/**
	 * Only push snackbars are stored here, so that cleanupOldSnackbars can dismiss them. Toast
	 * snackbars are reached through snackbarCloseRunnable.
	 */
	private SnackbarAdapter snackbarAdapter;
	/**
	 * The pending dismiss for the latest toast snackbar. cleanupOldSnackbars also runs it directly
	 * to close that toast early.
	 */
	private Runnable snackbarCloseRunnable;

	private BroadcastReceiver pushNotificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra yields null for link or message.
			String link = intent.getStringExtra("link");
			String message = intent.getStringExtra("message");
			onPushNotificationReceived(message, link);
		}
	};

	private void onPushNotificationReceived(String message, String link) {
		Log.d(TAG, "onPushNotificationReceived: MESSAGE=[" + message + "] LINK=[" + link + "]");
		// Only a link that passes StringUtils.isFilled gets the action snackbar. Otherwise the
		// message is shown as a toast snackbar without a link.
		if(StringUtils.isFilled(link)) {
			showPushSnackbar(message, link);
		} else {
			showSnackbarToast(message);
		}
	}

	private void showPushSnackbar(String message, String link) {
		// Here the old snackbars are dismissed before the activity check, so they close even if no
		// new snackbar can be built.
		cleanupOldSnackbars();

		SnackbarAdapter.Builder snackbarBuilder = constructActionSnackbarAdapter();
		if(snackbarBuilder == null) {
			return;
		}
		snackbarAdapter = snackbarBuilder
				.build();
		snackbarAdapter.setMessage(message);
		// The link is kept as the adapter's data and comes back as the data argument of
		// onSnackbarMessageClick.
		snackbarAdapter.setData(link);
		snackbarAdapter.showSnackbar();
	}

	@Override
	public void showSnackbarToast(String message) {
		SnackbarAdapter.Builder snackbarBuilder = constructSimpleFeedbackSnackbarAdapter();
		if(snackbarBuilder == null) {
			return;
		}

		cleanupOldSnackbars();

		snackbarBuilder.setMessage(message);
		final SnackbarAdapter toastSnackbar = snackbarBuilder
				.build();
		toastSnackbar.showSnackbar();

		// The builder sets LENGTH_INDEFINITE, so this runnable is what closes the toast. The
		// isShown check makes a second run harmless, for example when cleanupOldSnackbars has
		// already run it and the posted copy fires later.
		snackbarCloseRunnable = new Runnable() {
			@Override
			public void run() {
				if(toastSnackbar != null && toastSnackbar.isShown()) {
					toastSnackbar.dismiss();
				}
			}
		};
		// Posts the dismissal for 15 × 1000 = 15000 ms. handler must be non-null here, which holds
		// only between onCreate and onDestroy.
		handler.postDelayed(snackbarCloseRunnable, TimeUnit.SECONDS.toMillis(15));
	}

	private void cleanupOldSnackbars() {
		if(snackbarCloseRunnable != null) {
			// Close a pending toast snackbar right away.
			snackbarCloseRunnable.run();
			snackbarCloseRunnable = null;
		}
		if(snackbarAdapter != null && snackbarAdapter.isShown()) {
			snackbarAdapter.dismiss();
		}
	}

	/**
	 * Returns null while no activity is attached; callers then show nothing. The action label
	 * comes from BackendAppConfigController rather than from resources.
	 */
	private SnackbarAdapter.Builder constructActionSnackbarAdapter() {
		Activity activity = getActivity();
		if(activity == null) {
			Log.w(TAG, "Activity null, cannot create snackbar");
			return null;
		}

		Context applicationContext = activity.getApplicationContext();
		Resources resources = applicationContext.getResources();
		return new SnackbarAdapter.Builder(applicationContext)
				.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
				.setAction(getBackendAppConfigController().getString(R.string.snackbar_dismiss_action_text))
				.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.snackbar_background))
				.setMessageTextStyle(R.style.AppTheme_Snackbar_Message)
				.setActionTextStyle(R.style.AppTheme_Snackbar_Action)
				.setTargetView(getSnackbarView())
				.setCallback(dismissableDeeplinkActionListener);
	}

	/**
	 * Same as constructActionSnackbarAdapter except for the shorter action label.
	 */
	private SnackbarAdapter.Builder constructSimpleFeedbackSnackbarAdapter() {
		Activity activity = getActivity();
		if(activity == null) {
			Log.w(TAG, "Activity null, cannot create snackbar");
			return null;
		}

		Context applicationContext = activity.getApplicationContext();
		Resources resources = applicationContext.getResources();
		return new SnackbarAdapter.Builder(applicationContext)
				.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
				.setAction(getBackendAppConfigController().getString(R.string.snackbar_dismiss_action_text_short))
				.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.snackbar_background))
				.setMessageTextStyle(R.style.AppTheme_Snackbar_Message)
				.setActionTextStyle(R.style.AppTheme_Snackbar_Action)
				.setTargetView(getSnackbarView())
				.setCallback(dismissableDeeplinkActionListener);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
		this.handler = new Handler();
	}

	@Override
	public void inject(@NonNull ActivityComponent activityComponent) {
		super.inject(activityComponent);
		activityComponent.inject(this);
	}

	@Override
	public void initView(@NonNull View decorView) {
		this.snackbarView = decorView;
	}

	public View getSnackbarView() {
		return this.snackbarView;
	}

	@Override
	public void onResume() {
		// Each registration must be matched by the removal in onPause, so listener and receiver
		// are active only while the activity is resumed.
		getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
		getBroadcastManager().registerReceiver(pushNotificationReceiver, new IntentFilter("de.brirevio.radioapp.messaging:pushnotification"));
	}

	@Override
	public void onPause() {
		getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
		getBroadcastManager().unregisterReceiver(pushNotificationReceiver);
	}

	private LocalBroadcastManager getBroadcastManager() {
		// Uses the injected Application, so this must not be called after onDestroy has cleared
		// it.
		return LocalBroadcastManager.getInstance(application);
	}

	/**
	 * Nothing is saved, so a visible snackbar is not restored after recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void destroyView() {
		cleanupOldSnackbars();
	}

	@Override
	public void onDestroy() {
		this.linkController = null;
		this.application = null;
		this.snackbarView = null;
		this.snackbarAdapter = null;
		if(this.handler != null) {
			// Passing null removes every pending callback, including any 15-second dismissal still
			// queued.
			this.handler.removeCallbacksAndMessages(null);
		}
		this.handler = null;
	}

	/**
	 * Navigating between fragments dismisses any snackbar that is showing.
	 */
	private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			cleanupOldSnackbars();
		}
	};

	/**
	 * Shared by both kinds of snackbar. Only a click with a non-empty String as data opens a link,
	 * and setData is called only for push snackbars. The remaining callbacks only log.
	 */
	private SnackbarAdapter.Listener dismissableDeeplinkActionListener = new SnackbarAdapter.Listener() {
		@Override
		public void onSnackbarMessageClick(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarMessageClick: " + snackbar.toString() + " LINK=[" + data + "]");
			if(data instanceof String && !((String)data).isEmpty()) {
				linkController.open((String)data, null);
			}
		}

		@Override
		public void onSnackbarDismissed(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissed: " + snackbar.toString());
		}

		@Override
		public void onSnackbarDismissedSwip(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissedSwip: " + snackbar.toString());
		}

		@Override
		public void onSnackbarDismissedTimeout(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissedTimeout: " + snackbar.toString());
		}

		@Override
		public void onSnackbarDismissedAction(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissedAction: " + snackbar.toString());
		}

		@Override
		public void onSnackbarDismissedConsecutive(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissedConsecutive: " + snackbar.toString());
		}

		@Override
		public void onSnackbarDismissedManual(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarDismissedManual: " + snackbar.toString());
		}

		@Override
		public void onSnackbarShown(Snackbar snackbar, Object data) {
			Log.d(TAG, "onSnackbarShown: " + snackbar.toString());
		}
	};
}
