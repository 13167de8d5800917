/*
 * Builds the first page of the TV settings as a leanback guided step. It offers checkbox actions
 * for stream quality and auto-play, a Firebase tracking checkbox unless TVUtil.isFireTV is true,
 * and a back action. onCreateActions reads each checkbox's initial state from the injected
 * AppSettings. onGuidedActionClicked writes the clicked checkbox's checked state back to the same
 * AppSettings, matching actions by the integer ids declared below. Nearly all visible text comes
 * from BackendAppConfigController.getString, so both injected fields must be set before
 * onCreateGuidance and onCreateActions run.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.internal.base.tv.BaseGuidedStepFragment;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.utils.TVUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Application settings first page
 */
public class TVSettingsFirstStepFragment extends BaseGuidedStepFragment {

    private static final String TAG = "TVSettingsFirstStepFrag";
    /**
     * Action ids must each be unique, since onGuidedActionClicked tells actions apart only by id.
     */
    private static final int ACTION_STREAM_QUALITY = 1;
    private static final int ACTION_AUTO_PLAY = 2;
    private static final int ACTION_BACK = 0;
    private static final int ACTION_TRACKING_SZM = 3;
    private static final int ACTION_TRACKING_FIREBASE = 4;

    @Inject
    protected AppSettings appSettings;

    @Inject
    protected BackendAppConfigController backendAppConfigController;

    @Override
    protected void injectFragment(TVActivityComponent component) {
        component.inject(this);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Title and breadcrumb go through the controller; the description is empty and no icon is
        // given.
        final String title = backendAppConfigController.getString(R.string.tv_settings_title);
        final String breadcrumb = backendAppConfigController.getString(R.string.app_name);
        return new GuidanceStylist.Guidance(title, "", breadcrumb, null);
    }


    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        super.onCreateActions(actions, savedInstanceState);

        // Add option to turn on/off high quality stream
        GuidedAction action = new GuidedAction.Builder(getActivity())
                .id(ACTION_STREAM_QUALITY)
                .title(backendAppConfigController.getString(R.string.settings_item_stream_quality_title))
                .description(backendAppConfigController.getString(R.string.settings_item_stream_quality_description))
                .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
                .checked(appSettings.getStreamquality())
                .build();
        // The initial checkbox state mirrors the stored setting at the time the action is built.
        actions.add(action);

        // Add option to disable/enable auto play of last played stream
        action = new GuidedAction.Builder(getActivity())
                .id(ACTION_AUTO_PLAY)
                .title(backendAppConfigController.getString(R.string.settings_item_auto_play_stream_title))
                .description(backendAppConfigController.getString(R.string.settings_item_auto_play_stream_description))
                .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
                .checked(appSettings.getAutoStartStreamEnabled())
                .build();
        actions.add(action);

        // When TVUtil.isFireTV is true, the Firebase action is never built, so its id cannot reach
        // onGuidedActionClicked.
        if (!TVUtil.isFireTV(getActivity())){

            // Add option to disable/enable google analytics tracking
            action = new GuidedAction.Builder(getActivity())
                    .id(ACTION_TRACKING_FIREBASE)
                    .title(backendAppConfigController.getString(R.string.settings_item_google_tracking_title))
                    .description(backendAppConfigController.getString(R.string.settings_item_google_tracking_description))
                    .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
                    .checked(appSettings.getFirebaseTrackingEnabled())
                    .build();
            actions.add(action);
        }

        // Add back action
        action = new GuidedAction.Builder(getActivity())
                .id(ACTION_BACK)
                .title(backendAppConfigController.getString(R.string.tv_settings_back_action_title))
                .description(R.string.tv_settings_back_action_description)
                .build();
        actions.add(action);
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);

        // GuidedAction ids are long; the cast to int is exact for these small ids.
        switch ((int) action.getId()) {
            case ACTION_STREAM_QUALITY: {
                // The null checks mean a click that comes before injection is ignored instead of
                // crashing.
                if (appSettings != null) {
                    // The action's checked state is written as-is, so the stored value follows
                    // what the checkbox shows.
                    appSettings.setStreamquality(action.isChecked());
                }

                break;
            }
            case ACTION_AUTO_PLAY: {
                if (appSettings != null) {
                    appSettings.setAutoStartStreamEnabled(action.isChecked());
                }
                break;
            }
            case ACTION_TRACKING_SZM: {
                if (appSettings != null) {
                    appSettings.setSzmTrackingEnabled(action.isChecked());
                }
                break;
            }
            case ACTION_TRACKING_FIREBASE: {
                if (appSettings != null) {
                    appSettings.setFirebaseTrackingEnabled(action.isChecked());
                }
                break;
            }
            case ACTION_BACK: {
                // Back finishes the whole hosting activity rather than popping a step.
                getActivity().finish();
                break;
            }
            default: {
                // Unknown ids are only logged.
                Log.d(TAG, "onGuidedActionClicked() called with: action = [" + action + "]");
                break;
            }
        }
    }
}
