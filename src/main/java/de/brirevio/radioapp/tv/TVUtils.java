package de.brirevio.radioapp.tv;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class TVUtils {

  private TVUtils() {
  }

  /**
   * The size of the default display in pixels.
   */
  public static Point getDisplaySize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    windowManager.getDefaultDisplay().getSize(size);
    return size;
  }
}
