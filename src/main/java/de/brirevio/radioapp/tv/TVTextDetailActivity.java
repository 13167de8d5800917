/*
 * Shows a title and a text body passed as intent extras through a data-binding layout. Each time
 * the activity resumes, it reports a screen view named after the title to the injected
 * TrackingController.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.ActivityTvTextDetailBinding;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.internal.base.tv.BaseTVActivity;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Inject;

/**
 * Simple TV activity to display html formatted text content
 *
 */
public class TVTextDetailActivity extends BaseTVActivity {

    @Inject
    TrackingController trackingController;

    public static final String EXTRA_VIEW_TITLE = ViewArguments.VIEW_TITLE;
    /**
     * A plain key, not taken from ViewArguments like the title key.
     */
    public static final String EXTRA_CONTENT = "content";

    private String title;

    private String screenTrackingName;

    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void inject(TVActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_text_detail);
        // Missing extras give a null title or content, which the binding receives unchanged.
        title = getIntent().getStringExtra(EXTRA_VIEW_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (content != null) {
            // Newlines become <br /> so that line breaks survive HTML rendering; for example,
            // "a\nb" becomes "a<br />b". Null content is left null.
            content = content.replace("\n", "<br />");
        }

        // This call inflates the layout and sets it as the content view, so the bound views are
        // the ones shown.
        final ActivityTvTextDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_text_detail);
        binding.setTitle(title);
        binding.setContent(content);

        screenTrackingName = title;
    }

    /**
     * override the onResume to track the screen on resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, so coming back to the screen counts again. The screen name is
        // the title and may be null.
        if (trackingController != null) {
            trackingController.trackScreen(new ScreenTracking(screenTrackingName));
        }
    }
}
