/*
 * Runs the screen's top toolbar. It inflates the toolbar layout and wires the back button, a
 * horizontal list of menu links, the drawer menu icon and an SDK icon that opens the settings
 * link. Through ToolbarControllerClient it lets the ToolbarController set its headline. Between
 * onResume and onPause it follows the activity's fragment back stack and the wrong-direction
 * controller. Each back stack change reruns applyVisibilityRules, which uses the top entry to
 * choose home or non-home visibility. Each wrong-direction state change sets the SDK icon's
 * activated state. onPause removes everything that onResume added.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;
import de.brirevio.radioapp.presentation.view.activity.INavigationDrawerProvider;
import de.brirevio.radioapp.presentation.view.adapter.ToolbarAdapter;
import de.brirevio.radioapp.presentation.view.linkhandler.HomeLinkHandler;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class ToolbarFragment extends BaseFragment implements ToolbarController.ToolbarControllerClient {
	private static final String TAG = "ToolbarFragment";

	@Inject
	protected ToolbarController toolbarController;
	@Inject
	protected LinkController linkController;
	@Inject
	@Named("ToolbarFragment")
	protected ToolbarRadioListPresenter toolbarRadioListPresenter;
	@Inject
	protected Config config;
	@Inject
	protected AppSettings appSettings;
	@Inject
	protected WrongDirectionController wrongDirectionController;

	/**
	 * Subscription to the wrong-direction state, held from onResume to onPause and null otherwise,
	 * so onPause knows whether there is anything to dispose.
	 */
	private Disposable activeWrongDirectionDisposable;

	private View rootView;
	private TextView headlineTextView;
	private RecyclerView toolbarMenuRecyclerView;
	private ToolbarAdapter toolbarMenuAdapter;
	private View backButtonView;
	private View menuIconView;
	/**
	 * Optional wrapper around the menu icon; when it is present it gets the same drawer toggle
	 * handler as the icon, so a tap on either one toggles the drawer.
	 */
	private View menuIconAdditionalClickHandlingWrapperView;
	private View toolbarSpecialHomeView;
	private View boschSdkIconWrapper;
	private View boschSdkIconView;
	
	/**
	 * Added in onResume and removed in onPause; every push or pop on the activity's back stack
	 * reruns the visibility rules.
	 */
	private FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			applyVisibilityRules();
		}
	};

	private final View.OnClickListener backButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			navigationBack();
		}
	};

	private final View.OnClickListener boschSdkIconClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// onDestroyView clears linkController, so a click that arrives after that is ignored
			// instead of throwing.
			if (linkController != null) {
				linkController.open("settings:", null);
			}
		}
	};

	@Override
	protected void injectFragment(ActivityComponent component) {
		component.inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same config flag gates initView in onCreateView, so the presenter is only registered
		// and bound when the toolbar shows a channel list.
		if (config.isHasChannelListInToolbar()) {
			registerPresenterOnCreate(savedInstanceState, toolbarRadioListPresenter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_toolbar, container, false);
		initToolbar(rootView);
		if (config.isHasChannelListInToolbar()) {
			toolbarRadioListPresenter.initView(toolbarSpecialHomeView);
		}
		return rootView;
	}

	private void initToolbar(View rootView) {
		headlineTextView = rootView.findViewById(R.id.toolbar_headline);
		toolbarMenuRecyclerView = rootView.findViewById(R.id.toolbar_recyclerView);
		backButtonView = rootView.findViewById(R.id.toolbar_back_button);
		backButtonView.setOnClickListener(backButtonClickListener);
		// Starts hidden until applyVisibilityRules finds a non-home screen on top of the back
		// stack.
		backButtonView.setVisibility(View.INVISIBLE);

		// The menu list is optional in the layout; the adapter is created, and its clicks routed
		// to onNavigationListener, only when the list exists.
		if (toolbarMenuRecyclerView != null) {
			toolbarMenuRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
			toolbarMenuAdapter = new ToolbarAdapter();
			toolbarMenuAdapter.setOnNavigationListener(onNavigationListener);
			toolbarMenuRecyclerView.setAdapter(toolbarMenuAdapter);
		}

		menuIconAdditionalClickHandlingWrapperView = rootView.findViewById(R.id.main_icon_menu_wrapper);
		if (menuIconAdditionalClickHandlingWrapperView != null) {
			menuIconAdditionalClickHandlingWrapperView.setOnClickListener(menuItemOnClickHandler);
		}
		menuIconView = rootView.findViewById(R.id.main_icon_menu);
		if (menuIconView != null) {
			menuIconView.setOnClickListener(menuItemOnClickHandler);
		}

		toolbarSpecialHomeView = rootView.findViewById(R.id.toolbar_special_home_view);

		boschSdkIconView = rootView.findViewById(R.id.main_bosch_sdk_icon);
		boschSdkIconWrapper = rootView.findViewById(R.id.main_bosch_sdk_icon_wrapper);
		// Only one view gets the settings click: the wrapper if the layout has one, otherwise the
		// icon itself.
		if (boschSdkIconWrapper != null) {
			boschSdkIconWrapper.setOnClickListener(boschSdkIconClickListener);
		} else if (boschSdkIconView != null) {
			boschSdkIconView.setOnClickListener(boschSdkIconClickListener);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration comes before applyVisibilityRules so the first pass and every later change
		// see the same state. The state stream is observed on the main thread because its
		// subscriber touches a view.
		getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
		toolbarController.registerClient(this);
		applyVisibilityRules();
		activeWrongDirectionDisposable = wrongDirectionController.activeStateObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(active -> setBoschSdkEnabled(active));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (activeWrongDirectionDisposable != null) {
			activeWrongDirectionDisposable.dispose();
			activeWrongDirectionDisposable = null;
		}
		getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
		toolbarController.unregisterClient(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Checking the recycler stands in for checking the adapter, because initToolbar only
		// creates the adapter when the recycler exists.
		if (toolbarMenuRecyclerView != null) {
			toolbarMenuAdapter.setOnNavigationListener(null);
		}
		if (menuIconView != null) {
			menuIconView.setOnClickListener(null);
		}
		if (backButtonView != null) {
			backButtonView.setOnClickListener(null);
		}

		this.linkController = null;

		this.boschSdkIconWrapper = null;
		this.boschSdkIconView = null;
	}


	@Override
	public void updateHeadline(String headline) {
		// A null headline clears the text by being replaced with an empty string; if there is no
		// headline view, the call only logs.
		Log.i(TAG, "updateHeadline: " + headline);

		if (headlineTextView != null) {
			headlineTextView.setText(headline == null ? "" : headline);
		}
	}

	private void navigationBack() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}

	private void toggleNavigationDrawer() {
		FragmentActivity activity = getActivity();
		// A null activity also fails the instanceof check, so a detached fragment only logs the
		// error.
		if (activity instanceof INavigationDrawerProvider) {
			((INavigationDrawerProvider) activity).toggleNavigationDrawer();
		} else {
			Log.e(TAG, "activity does not implement INavigationDrawerProvider");
		}
	}

	private final ToolbarAdapter.OnNavigationListener onNavigationListener = new ToolbarAdapter.OnNavigationListener() {

		@Override
		public void onNavigation(MenuItem item) {
			// A null item is ignored. Links that start with menu: toggle the drawer; every other
			// link is parsed into an AppLink and opened. Any exception thrown while opening is
			// logged, not rethrown.
			if (item == null) {
				return;
			}

			if (item.getLink().startsWith("menu:")) {
				toggleNavigationDrawer();
			} else {
				try {
					linkController.openLink(AppLink.parse(item));
				} catch (Exception e) {
					Log.e(TAG, "onNavigation: openLink", e);
				}
			}
		}
	};

	private final View.OnClickListener menuItemOnClickHandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i(TAG, "Main Menu Icon Click");
			toggleNavigationDrawer();
		}
	};

	// Home is shown when the back stack is empty or its top entry is tagged "home".
	private void applyVisibilityRules() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		int backStackEntryCount = fm.getBackStackEntryCount();
		Log.i(TAG, "backStackEntryCount = " + backStackEntryCount);

		// Example: with three entries, the top entry is at index 2. Its name is compared
		// case-insensitively with HomeLinkHandler.FRAGMENT_TAG, and a null name compares unequal,
		// which makes the screen count as not home.
		boolean isCurrentFragmentHome = backStackEntryCount == 0;
		if (backStackEntryCount > 0) {
			FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(backStackEntryCount - 1);
			if (backStackEntry != null) {
				String fragmentTag = backStackEntry.getName();
				Log.i(TAG, "backStackEntry fragmentTag = " + fragmentTag);
				isCurrentFragmentHome = HomeLinkHandler.FRAGMENT_TAG.equalsIgnoreCase(fragmentTag);
			}
		}

		if (backButtonView != null) {
			if (isCurrentFragmentHome) {
				// INVISIBLE rather than GONE keeps the layout space that the button takes.
				backButtonView.setVisibility(View.INVISIBLE);
			} else {
				backButtonView.setVisibility(View.VISIBLE);
			}
		}

		if (toolbarSpecialHomeView != null) {
			// On home with getUseTitleInHome false, the special home view shows and the headline
			// hides. On home with it true, or on any other screen, the headline shows and the
			// special view is gone.
			if (!isCurrentFragmentHome || config.getUseTitleInHome()) {
				toolbarSpecialHomeView.setVisibility(View.GONE);
			} else {
				toolbarSpecialHomeView.setVisibility(View.VISIBLE);
			}
		}

		if (headlineTextView != null) {
			if (isCurrentFragmentHome && !config.getUseTitleInHome()) {
				headlineTextView.setVisibility(View.GONE);
			} else {
				headlineTextView.setVisibility(View.VISIBLE);
			}
		}

		// Reads the current state directly, so the icon is correct on each back stack change and
		// before the observable delivers its first value.
		boolean isWdwEnabled = wrongDirectionController.getActiveState();
		setBoschSdkEnabled(isWdwEnabled);
	}

	/**
	 * Does nothing once the view reference is missing or has been cleared in onDestroyView.
	 */
	private void setBoschSdkEnabled(boolean enabled) {
		if (boschSdkIconView != null) {
			boschSdkIconView.setActivated(enabled);
		}
	}

}
