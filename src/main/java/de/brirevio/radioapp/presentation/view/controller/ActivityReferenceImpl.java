/*
 * Holds the Activity only weakly, so this reference never keeps it alive; getActivity returns null
 * once it has been garbage-collected.
 */
package de.brirevio.radioapp.presentation.view.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityReferenceImpl implements ActivityReference {
    WeakReference<Activity> activityWeakReference;

    public ActivityReferenceImpl(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public Activity getActivity() {
        return activityWeakReference.get();
    }
}
