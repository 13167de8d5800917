/*
 * Shows a channel's playlist by inflating fragment_playlist and handing it to
 * PlaylistDetailPresenter, which the activity component injects and onCreate registers with the
 * base fragment together with the saved state.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter;

import javax.inject.Inject;

/**
 * Songs played on one channel at the chosen date and time; the channel comes with the arguments.
 */
public class PlaylistDetailFragment extends BaseFragment {

    /**
     * Unlike the list fragments' presenters this one has no qualifier, so it resolves to the
     * unnamed PlaylistDetailPresenter binding.
     */
    @Inject
    PlaylistDetailPresenter playlistPresenter;

    @Override
    protected void injectFragment(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenterOnCreate(savedInstanceState, playlistPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView receives this root, so the views it looks up must exist in fragment_playlist.
        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        playlistPresenter.initView(rootView);
        return rootView;
    }
}
