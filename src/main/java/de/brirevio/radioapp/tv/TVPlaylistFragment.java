/*
 * Shows the playlist detail layout and hands both the fragment's creation state and its inflated
 * view to an injected PlaylistDetailPresenter.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.tv.BaseTVFragment;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter;

import javax.inject.Inject;

public class TVPlaylistFragment extends BaseTVFragment {

    @Inject
    protected PlaylistDetailPresenter playlistPresenter;

    @Override
    protected void injectFragment(TVActivityComponent component) {
        // Fills playlistPresenter. onCreate and onCreateView both use the presenter, so it has to
        // be set before they run.
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenterOnCreate(savedInstanceState, playlistPresenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        // The presenter receives the freshly inflated view before it is returned.
        playlistPresenter.initView(view);
        return view;
    }
}
