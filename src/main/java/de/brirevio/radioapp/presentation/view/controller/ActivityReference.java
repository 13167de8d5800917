/*
 * Gives callers an Activity through an interface rather than through a direct Activity field.
 */
package de.brirevio.radioapp.presentation.view.controller;

import android.app.Activity;

public interface ActivityReference {
    Activity getActivity();
}
