/*
 * Shows or hides the soft keyboard for a view through the system input method service.
 */
package de.brirevio.radioapp.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showSoftKeyboard(View view, boolean show) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (show) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding works by window token, so any view attached to the same window can close the
            // keyboard.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
