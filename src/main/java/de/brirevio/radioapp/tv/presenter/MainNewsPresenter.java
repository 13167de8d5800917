/*
 * Rotates the article shown in the main row's news tile every 15 seconds while the row is selected
 * and the news tile does not have focus. The read-more view is shown only while both conditions
 * hold. A listener on the row's news list advances to the next article as soon as the list
 * changes. Callers bind a MainRow, report focus and row selection, and call release when done,
 * which stops the timer permanently.
 */
package de.brirevio.radioapp.tv.presenter;

import android.os.Handler;
import android.view.View;

import androidx.databinding.Observable;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.tv.MainRow;

import java.util.List;

public class MainNewsPresenter {

  public static final int SWITCH_NEWS_AFTER_DELAY_MILLIS = 15000;
  /**
   * Runs when the bound row's news list changes: it shows the next article right away and restarts
   * the 15 second timer.
   */
  private final Observable.OnPropertyChangedCallback newsChangeCallback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      if (displayNextNews()) {
        displayNextNewsAfterDelay();
      }
    }
  };
  /**
   * Timer step: each run switches to the next article and schedules itself again, so rotation
   * continues until one of displayNextNews's checks fails.
   */
  private final Runnable displayNextNewsRunnable = new Runnable() {
    @Override
    public void run() {
      if (displayNextNews()) {
        displayNextNewsAfterDelay();
      }
    }
  };
  private View newsReadMore;
  private MainRow mainRow;
  /**
   * Created on the constructing thread's looper, so the runnable runs on that thread; release sets
   * it to null, which turns later scheduling into a no-op.
   */
  private Handler handler = new Handler();
  private boolean isNewsSelected;
  private boolean rowSelected;

  public MainNewsPresenter() {
  }

  public void initView(View view) {
    newsReadMore = view.findViewById(R.id.tv_main_news_readmore);
  }

  /**
   * Moves the list listener from the previous row to the new one, so only one row drives rotation.
   */
  public void bind(MainRow mainRow) {
    if (this.mainRow != null) {
      this.mainRow.nativeNewsItem.removeOnPropertyChangedCallback(newsChangeCallback);
    }
    this.mainRow = mainRow;
    if (this.mainRow != null) {
      mainRow.nativeNewsItem.addOnPropertyChangedCallback(newsChangeCallback);
    }
  }

  public void release() {
    if (mainRow != null) {
      mainRow.nativeNewsItem.removeOnPropertyChangedCallback(newsChangeCallback);
    }

    if (handler != null) {
      handler.removeCallbacks(displayNextNewsRunnable);
      handler = null;
    }
    newsReadMore = null;
    mainRow = null;
  }

  public void setNewsSelected(boolean isNewsSelected) {
    this.isNewsSelected = isNewsSelected;
    updateNewsReadMoreVisibility();
    displayNextNewsAfterDelay();
  }

  public void onRowSelected(boolean selected) {
    rowSelected = selected;
    updateNewsReadMoreVisibility();
    displayNextNewsAfterDelay();
  }

  private void updateNewsReadMoreVisibility() {
    if (newsReadMore != null) {
      newsReadMore.setVisibility(rowSelected && isNewsSelected ? View.VISIBLE : View.GONE);
    }
  }

  public void displayNextNewsAfterDelay() {
    // Leaving the row cancels a pending switch.
    if (!rowSelected) {
      if (handler != null) {
        handler.removeCallbacks(displayNextNewsRunnable);
      }
      return;
    }
    // With news focused, nothing new is scheduled; a switch that is already pending is not removed
    // here, but displayNextNews declines it while an article is shown.
    if (handler == null || isNewsSelected) {
      // don't start
      return;
    }

    // Removing first keeps at most one pending switch, so repeated calls restart the 15 second
    // wait instead of stacking.
    handler.removeCallbacks(displayNextNewsRunnable);

    // schedule after x secs
    handler.postDelayed(displayNextNewsRunnable, SWITCH_NEWS_AFTER_DELAY_MILLIS);
  }

  public boolean displayNextNews() {
    if (mainRow == null) {
      return false;
    }
    // A focused news tile that has no article yet still gets its first one.
    if (isNewsSelected && mainRow.displayedNewsItem.get() != null) {
      // don't switch if news is selected
      return false;
    }

    List<NativeNewsArticleItem> nativeNewsItems = mainRow.nativeNewsItem.get();
    if (nativeNewsItems == null || nativeNewsItems.isEmpty()) {
      return false;
    }

    int currentNewsItemIndex = mainRow.currentNewsItemIndex.get();

    // use at first item or next item
    int newNewsItemIndex = 0;
    // Wraps to the start: with 3 articles, index 0 goes to 1 and index 2 goes back to 0; a
    // negative index also starts at 0.
    if (currentNewsItemIndex >= 0 && currentNewsItemIndex + 1 < nativeNewsItems.size()) {
      newNewsItemIndex = currentNewsItemIndex + 1;
    }

    NativeNewsArticleItem nativeNewsArticleItem = nativeNewsItems.get(newNewsItemIndex);
    mainRow.displayedNewsItem.set(nativeNewsArticleItem);
    mainRow.currentNewsItemIndex.set(newNewsItemIndex);

    return true;
  }
}
