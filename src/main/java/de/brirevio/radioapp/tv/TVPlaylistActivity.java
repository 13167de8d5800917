/*
 * Opens the TV playlist detail screen. It copies the channel and channel image extras from the
 * launching intent into a new TVPlaylistFragment's arguments and places that fragment in the
 * layout's container.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.internal.base.tv.BaseTVActivity;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;

/**
 * Detail TV View for playlist
 *
 */
public class TVPlaylistActivity extends BaseTVActivity {

    /**
     * Left empty, so nothing is injected into the activity itself; the fragment injects its own
     * presenter.
     */
    @Override
    public void inject(TVActivityComponent component) {

    }

    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_playlist);
        // On recreation the fragment manager restores the earlier fragment with its arguments, so
        // a new one is only made on first creation.
        if (savedInstanceState == null){
            if (getIntent()==null){
                return;
            }
            final TVPlaylistFragment playlistFragment = new TVPlaylistFragment();
            // A missing extra yields null, which is passed on unchanged in the arguments.
            final String channel = getIntent().getStringExtra(ViewArguments.CHANNEL);
            final String channelImage = getIntent().getStringExtra(ViewArguments.CHANNEL_IMAGE);
            Bundle args = new Bundle();
            args.putString(ViewArguments.CHANNEL, channel);
            args.putString(ViewArguments.CHANNEL_IMAGE, channelImage);
            playlistFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tv_playlist_fragment_container, playlistFragment)
                    .commit();
        }
    }
}
