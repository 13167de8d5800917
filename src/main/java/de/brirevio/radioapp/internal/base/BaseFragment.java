/*
 * Base fragment that, when attached, injects its tracking and toolbar controllers and then the
 * subclass from the host activity's component. Presenters registered through
 * registerPresenterOnCreate are injected with that component and started with the fragment
 * arguments. They are then driven through restore, resume, pause, save, view destruction and
 * destruction. The same arguments bundle also supplies the toolbar headline, set on each resume,
 * and the screen tracking data, sent each time a view is created.
 */
package de.brirevio.radioapp.internal.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider;
import de.brirevio.radioapp.presentation.presenter.ActivityPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    @Inject
    TrackingController trackingController;

    @Inject
    protected ToolbarController toolbarController;

    /**
     * Created in onCreate, so presenters can only be registered after it.
     */
    private List<ActivityPresenter> activityPresenters;

    private String toolbarHeadline;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachedContext(activity);
    }

    private void onAttachedContext(Context context) {
        // Hosts that are not an ActivityComponentProvider leave both controllers and the subclass
        // uninjected, and trackScreen then does nothing.
        if (context != null && context instanceof ActivityComponentProvider) {
            ActivityComponent activityComponent = ((ActivityComponentProvider)context).getActivityComponent();
            // Base fields are injected before injectFragment, so subclass injection can rely on
            // them.
            activityComponent.inject(this);
            injectFragment(activityComponent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPresenters = new ArrayList<>();
    }

    protected abstract void injectFragment(ActivityComponent activityComponent);

    private void initToolbarHeadline() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing title leaves the headline unchanged, while missing arguments only log a
            // warning.
            toolbarHeadline = arguments.getString(ViewArguments.VIEW_TITLE);
            if (toolbarHeadline != null) {
                toolbarController.updateHeadline(toolbarHeadline, this);
            }
        } else {
            Log.w(this.getClass().getSimpleName(), "No Headline Argument");
        }
    }

    public ActivityComponent getActivityComponent() {
        // Returns null before attach or when the host activity is not an
        // ActivityComponentProvider, and presenters are then registered without injection.
        if (getActivity() != null && getActivity() instanceof ActivityComponentProvider) {
            return ((ActivityComponentProvider)getActivity()).getActivityComponent();
        } else return null;
    }

    /**
     * this is the common onCreate() call of all presenters.
     *
     * @param realPresenter the "real" presenter
     */
    public void registerPresenterOnCreate(Bundle savedInstanceState, ActivityPresenter realPresenter) {
        activityPresenters.add(realPresenter);
        ActivityComponent component = getActivityComponent();
        if (component != null) realPresenter.inject(component);
        // Unlike the activity, presenters here receive the fragment arguments rather than intent
        // extras.
        realPresenter.onCreate(savedInstanceState, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment whose view is rebuilt, for example on return
        // from the back stack, tracks the screen again.
        trackScreen();
    }

    private void trackScreen() {
        if(trackingController != null) {
            Bundle arguments = this.getArguments();
            // Missing arguments skip tracking silently, whereas arguments without a TRACKING entry
            // log an error.
            if (arguments == null) return;

            ScreenTracking screenTracking = arguments.getParcelable(ViewArguments.TRACKING);
            if (screenTracking != null) {
                trackingController.trackScreen(screenTracking);
            } else {
                Log.e(TAG, "trackScreen screenTracking is null");
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolbarHeadline();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into outState before super so it is saved with the fragment.
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view is released here; presenters stay registered and receive onDestroy later,
        // when the list is cleared.
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.destroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ActivityPresenter activityPresenter : activityPresenters) {
            activityPresenter.onDestroy();
        }
        activityPresenters.clear();
    }

}
