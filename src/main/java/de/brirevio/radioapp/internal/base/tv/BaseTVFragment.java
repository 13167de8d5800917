/*
 * Base for plain TV fragments. On attach it injects the subclass from the host's component, and it
 * forwards lifecycle events to the presenters registered with it. registerPresenterOnCreate adds a
 * presenter, injects it and creates it in one step. Each later callback loops over the list in
 * registration order, and onDestroy empties the list.
 */
package de.brirevio.radioapp.internal.base.tv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider;
import de.brirevio.radioapp.presentation.presenter.ActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTVFragment extends Fragment {

    /**
     * Created in onCreate, so it is still null during onAttach. Registering a presenter before
     * onCreate throws NullPointerException.
     */
    private List<ActivityPresenter> activityPresenters;

    @CallSuper
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityPresenters = new ArrayList<>();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        onAttachedContext(context);
    }

    @SuppressWarnings("deprecation")
    private void onAttachedContext(final Context context) {
        // Runs during attach, before onCreate, so injected fields are ready by the time onCreate
        // registers presenters.
        if (context instanceof ActivityComponentProvider) {
            ActivityComponentProvider activityComponentProvider = (ActivityComponentProvider) context;
            injectFragment(activityComponentProvider.getActivityComponent());
        }
    }

    protected abstract void injectFragment(TVActivityComponent activityComponent);

    /**
     * Returns null while the fragment is detached or when the host provides no component.
     */
    public ActivityComponent getActivityComponent() {
        if (getActivity() != null && getActivity() instanceof ActivityComponentProvider) {
            return ((ActivityComponentProvider) getActivity()).getActivityComponent();
        } else {
            return null;
        }
    }

    /**
     * Must be called after super.onCreate. The presenter receives the saved state and the fragment
     * arguments, and it is injected only when a component is available.
     */
    public void registerPresenterOnCreate(@Nullable Bundle savedInstanceState, ActivityPresenter activityPresenter) {
        activityPresenters.add(activityPresenter);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityPresenter.inject(activityComponent);
        }

        activityPresenter.onCreate(savedInstanceState, getArguments());
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @CallSuper
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Every presenter gets the same bundle, which is null when no state was saved.
        for (ActivityPresenter presenter : activityPresenters) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        for (ActivityPresenter presenter : activityPresenters) {
            presenter.onResume();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();

        for (ActivityPresenter presenter : activityPresenters) {
            presenter.onPause();
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenters write into outState before super runs, so their entries are included in what
        // the platform saves.
        for (ActivityPresenter presenter : activityPresenters) {
            presenter.onSaveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (ActivityPresenter presenter : activityPresenters) {
            presenter.destroyView();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        for (ActivityPresenter presenter : activityPresenters) {
            presenter.onDestroy();
        }

        // After clearing, a recreated fragment starts with no presenters and must register them
        // again.
        activityPresenters.clear();
    }

}
