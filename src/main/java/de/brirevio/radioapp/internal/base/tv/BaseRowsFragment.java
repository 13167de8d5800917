/*
 * Base for leanback rows screens. On attach it looks for a Dagger component on the host activity
 * and passes it to the subclass's injectFragment, which therefore runs before the fragment's
 * onCreate.
 */
package de.brirevio.radioapp.internal.base.tv;

import android.app.Activity;
import android.content.Context;

import androidx.leanback.app.RowsSupportFragment;

import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider;

public abstract class BaseRowsFragment extends RowsSupportFragment {

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        onAttachedContext(context);
    }

    @SuppressWarnings("deprecation")
    private void onAttachedContext(final Context context) {
        // instanceof is already false for null, so both a null context and a host without a
        // component skip injection silently instead of failing.
        if (context != null && context instanceof ActivityComponentProvider) {
            ActivityComponentProvider activityComponentProvider = (ActivityComponentProvider) context;
            injectFragment(activityComponentProvider.getActivityComponent());
        }
    }

    protected abstract void injectFragment(TVActivityComponent activityComponent);

}
