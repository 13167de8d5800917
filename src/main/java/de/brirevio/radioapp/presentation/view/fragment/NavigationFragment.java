/*
 * Lists menu items and opens their links. While resumed, the fragment is registered as a menu
 * controller client, whose initOrUpdateData callback passes on to the adapter only items the link
 * controller supports. A tap asks the link controller to open the parsed app link and then sends
 * ACTION_OPEN_MENU_ITEM as a local broadcast, so other components can react. The view also holds a
 * cast route button and a decoration that draws dividers and the selection indicator.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastButtonFactory;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.MenuControllerClient;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.view.adapter.NavigationAdapter;
import de.brirevio.radioapp.presentation.view.decoration.NavigationItemDecoration;
import de.brirevio.radioapp.utils.GooglePlayServicesCheck;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NavigationFragment extends BaseFragment implements MenuControllerClient {

    private static final String TAG = "NavigationFragment";
    /**
     * Broadcast after a tap in every case except when opening the link throws.
     */
    public static final String ACTION_OPEN_MENU_ITEM = "openMenuItem";

    private NavigationAdapter adapter;

    /**
     * Cleared in onDestroyView; the tap listener checks it for null before using it.
     */
    @Inject
    protected LinkController linkController;
    @Inject
    MenuController menuController;

    @Override
    protected void injectFragment(ActivityComponent component) {
        // Fills the @Inject fields through the activity component before anything reads them.
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation, container, false);

        // Runs before the list setup; cast failures are swallowed inside it, so the list is built
        // regardless.
        setupChromeCastButton(rootView);

        RecyclerView recyclerView = rootView.findViewById(R.id.navigation_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        adapter = new NavigationAdapter();
        // The listener is an inner class holding this fragment, so the adapter keeps a path to the
        // fragment until onDestroyView detaches it.
        adapter.setOnNavigationListener(navigationListener);
        recyclerView.setAdapter(adapter);

        // The indicator's height also sets the gap between items, as
        // NavigationItemDecoration.getItemOffsets shows.
        recyclerView.addItemDecoration(new NavigationItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.navigation_indicator),
                ContextCompat.getDrawable(getContext(), R.drawable.navigation_divider)));

        return rootView;
    }

    private void setupChromeCastButton(View rootView) {
        MediaRouteButton button = rootView.findViewById(R.id.navigation_chromecast_button);
        // The button is wired up only when Play services are reported available; otherwise it
        // stays as inflated.
        if (GooglePlayServicesCheck.isAvailable(getContext())) {
            try {
                // Catching Error as well as Exception keeps any failure in the cast setup from
                // breaking view creation.
                CastButtonFactory.setUpMediaRouteButton(getContext().getApplicationContext(), button);
            } catch (Exception | Error ignored) {

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration spans onResume to onPause, so the controller can reach this client only
        // while the fragment is resumed.
        menuController.registerClient(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        menuController.unregisterClient(this);
    }

    private final NavigationAdapter.OnNavigationListener navigationListener = new NavigationAdapter.OnNavigationListener() {
        @Override
        public void onNavigation(MenuItem menuItem) {
            Log.d(TAG, "onNavigation() called with: menuItem = [" + menuItem + "]");
            // A null item or a cleared link controller skips opening but still sends the
            // broadcast.
            if (menuItem != null && linkController != null) {
                try {
                    linkController.openLink(AppLink.parse(menuItem));
                } catch (Exception e) {
                    Log.e(TAG, "onNavigation: openLink", e);
                    // Returning here suppresses the broadcast when parsing or opening the link
                    // throws.
                    return;
                }
            }
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(ACTION_OPEN_MENU_ITEM));
        }
    };

    @Override
    public void initOrUpdateData(List<MenuItem> menuItems) {
        List<MenuItem> list = new ArrayList<>();
        // Items with no link or with an unsupported link are dropped, e.g. three items where one
        // has a null link and one is unsupported leave a single entry.
        for (MenuItem item : menuItems) {
            if (item.getLink() != null && linkController.isSupportedLink(item.getLink())) {
                list.add(item);
            }
        }
        // A fresh list is built on every call, so the caller's list is never handed to the
        // adapter.
        adapter.setMenuItems(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Detaching the listener cuts the adapter's link back to this fragment before the
            // adapter is dropped.
            adapter.setOnNavigationListener(null);
            adapter = null;
        }

        // Any late navigation callback then skips openLink through its null check.
        linkController = null;
    }
}
