/*
 * Opens the TV news detail screen. The selected news id from the launching intent is put into a
 * new TvNewsFragment's arguments, and the fragment is placed in the layout's container.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.tv.BaseTVActivity;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;

/**
 * Detail view for news on TV
 *
 */
public class TvNewsActivity extends BaseTVActivity {

    /**
     * Intent extra holding the selected news id
     */
    public static final String EXTRA_SELECTED_NEWS_ID = "selectedNewsId";

    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void inject(TVActivityComponent component) {
        // Injects the activity itself, unlike the playlist and settings activities, whose inject
        // is empty.
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_news);
        // Only on first creation; after recreation the fragment manager restores the fragment with
        // its arguments.
        if (savedInstanceState==null){
            // Without an intent the container stays empty.
            if (getIntent()==null){
                return;
            }
            final TvNewsFragment tvNewsFragment = new TvNewsFragment();
            // The id is passed on as the fragment's ARGUMENT_SELECTED_NEWS_ID argument. A missing
            // extra gives a null argument.
            final String selectedNewsId = getIntent().getStringExtra(EXTRA_SELECTED_NEWS_ID);
            Bundle args = new Bundle();
            args.putString(TvNewsFragment.ARGUMENT_SELECTED_NEWS_ID, selectedNewsId);
            tvNewsFragment.setArguments(args);
            // replace drops any fragment already in the container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tv_news_fragment_container, tvNewsFragment)
                    .commit();
        }

    }
}
