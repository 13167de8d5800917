/*
 * List row presenter that zooms focused items by the medium factor, with the focus dimmer and
 * shadows both turned off.
 */
package de.brirevio.radioapp.tv.presenter;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

/**
 * A row presenter without elevation/shadow.
 */
public class NoShadowListRowPresenter extends ListRowPresenter {

    public NoShadowListRowPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
        setShadowEnabled(false);
    }

}
