/*
 * Image view that always measures itself as a square, taking the side length from whichever
 * measure-spec dimensions carry a bound.
 */
package de.brirevio.radioapp.presentation.view.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
  public SquareImageView(Context context) {
    super(context);
  }

  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int size;
    // Neither dimension is bounded, so there is no size to follow and the view measures 0 by 0.
    if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
      size = 0;
    } else if (widthMode == MeasureSpec.UNSPECIFIED) {
      size = heightSize;
    } else if (heightMode == MeasureSpec.UNSPECIFIED) {
      size = widthSize;
    } else {
      // Both dimensions are bounded, whether AT_MOST or EXACTLY, and the smaller one wins. A 300
      // by 200 spec gives 200 by 200, which fits within either limit.
      size = widthSize > heightSize ? heightSize : widthSize;
    }
    setMeasuredDimension(size, size);
  }
}
