/*
 * Shows the channel selection for playlists: PlaylistSelectionPresenter is injected under its own
 * name, registered in onCreate with the saved state, and bound to the inflated view in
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
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Channel grid from which a channel's playlist is opened.
 */
public class PlaylistSelectionFragment extends BaseFragment {

    /**
     * Qualified by the name PlaylistSelectionFragment, so a presenter must be provided under
     * exactly that name.
     */
    @Inject
    @Named("PlaylistSelectionFragment")
    PlaylistSelectionPresenter playlistSelectionPresenter;

    @Override
    protected void injectFragment(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenterOnCreate(savedInstanceState, playlistSelectionPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same fragment_radio_list layout RadioListFragment inflates, so changing it
        // affects both presenters' initView.
        View rootView = inflater.inflate(R.layout.fragment_radio_list, container, false);
        playlistSelectionPresenter.initView(rootView);
        return rootView;
    }
}
