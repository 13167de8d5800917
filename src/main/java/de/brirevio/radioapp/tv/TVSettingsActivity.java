/*
 * Hosts the TV settings flow by adding TVSettingsFirstStepFragment as a guided step, and closes
 * the whole activity on back.
 */
package de.brirevio.radioapp.tv;

import android.os.Build;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import de.brirevio.radioapp.internal.base.tv.BaseTVActivity;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;

public class TVSettingsActivity extends BaseTVActivity {

    @Override
    public void inject(TVActivityComponent component) {

    }

    @Override
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager already holds
            // the restored step.
            GuidedStepSupportFragment.add(getSupportFragmentManager(), new TVSettingsFirstStepFragment());
        }
    }

    @Override
    public void onBackPressed() {

        // super is not called, so back always closes the activity rather than stepping back
        // through guided steps. On SDK 22 and above, finishAfterTransition also reverses the
        // activity's enter transition if one is set.
        if (Build.VERSION.SDK_INT>21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
