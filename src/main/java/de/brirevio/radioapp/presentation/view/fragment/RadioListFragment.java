/*
 * Shows a channel list: RadioListPresenter, injected under the name RadioListFragment, is
 * registered with the base fragment in onCreate and given the fragment_radio_list root in
 * onCreateView.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Channel list of the home, category and last-played links; the presenter reads the mode from the
 * arguments.
 */
public class RadioListFragment extends BaseFragment {

    @Inject
    @Named("RadioListFragment")
    RadioListPresenter radioListPresenter;

    @Override
    protected void injectFragment(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is passed on even when it is null, as on a first creation.
        registerPresenterOnCreate(savedInstanceState, radioListPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with PlaylistSelectionFragment, so both presenters' initView run
        // against the same view tree.
        View rootView = inflater.inflate(R.layout.fragment_radio_list, container, false);
        radioListPresenter.initView(rootView);
        return rootView;
    }
}
