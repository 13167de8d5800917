/*
 * Base for row presenters whose rows are sized as a fraction of the screen height that TVUtils
 * reports.
 */
package de.brirevio.radioapp.tv.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.brirevio.radioapp.tv.TVUtils;

public abstract class FullHeightRowPresenter extends NoWrapperRowPresenter {

  public int getScreenHeight(Context context) {
    return TVUtils.getDisplaySize(context).y;
  }

  public void updateHeight(View view, float percent) {
    int screenHeight = getScreenHeight(view.getContext());
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Changes the existing layout params in place, so the view must already have them; for
    // example, 1080 at 0.8 gives 864, with the cast dropping any fraction.
    layoutParams.height = (int) (screenHeight * percent);
  }
}
