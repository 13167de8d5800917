package de.brirevio.radioapp.tv.presenter;

import androidx.leanback.widget.RowPresenter;

/**
 * A customized row presenter that adds no default view wrappers and disables
 * any default select effects (i.e. "dimming").
 *
 * Due to this fact the features implied by these wrappers, like select indicators
 * or header labels, are also absent.
 */
public abstract class NoWrapperRowPresenter extends RowPresenter {

    public NoWrapperRowPresenter() {
        // A null header presenter means rows get no header label view at all.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
    }

    /**
     * Returning false keeps the base class from applying its default dimming when a row's select
     * level changes.
     */
    @Override
    public boolean isUsingDefaultSelectEffect() {
        return false;
    }

}
