/*
 * Shows native news articles in a five-column Leanback grid that starts with a single loading
 * placeholder. While the fragment is resumed it subscribes to the news controller. Each emitted
 * list replaces the grid contents through a diff, so unchanged articles keep their views. Clicking
 * an article swaps in a detail fragment on the back stack and remembers that article's id. The id,
 * which can also come from the arguments or saved state, is used once on the next list to move the
 * grid selection back to that article.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.tv.LoadingItem;
import de.brirevio.radioapp.internal.base.tv.BaseVerticalGridFragment;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;
import de.brirevio.radioapp.tv.presenter.LoadingItemPresenter;
import de.brirevio.radioapp.tv.presenter.NewsItemPresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class TvNewsFragment extends BaseVerticalGridFragment {

  public static final int NEWS_NUM_COLUMNS = 5;

  /**
   * The saved-state key and the argument key are the same string, so both sources fill the same
   * field.
   */
  public static final String STATE_SELECTED_NEWS_ID = "selectedNewsId";
  public static final String ARGUMENT_SELECTED_NEWS_ID = "selectedNewsId";

  @Inject protected NativeNewsRxController newsController;
  @Inject protected BackendAppConfigController backendAppConfigController;
  private final String TAG = TvNewsFragment.class.getSimpleName();
  private ArrayObjectAdapter adapter;
  /**
   * Id compared with each article's getNid() to restore the selection; null when nothing is
   * pending, and cleared once it has been used.
   */
  private String selectedNewsId;

  public TvNewsFragment() {}

  @Override
  protected void injectFragment(TVActivityComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // An id passed as an argument is read once and then removed, so a later re-creation falls back
    // on the saved-state value instead of the original argument.
    Bundle extras = getArguments();
    if (extras != null) {
      String newsId = extras.getString(ARGUMENT_SELECTED_NEWS_ID);
      selectedNewsId = newsId;
      extras.remove(ARGUMENT_SELECTED_NEWS_ID);
    }
    // Saved state takes priority over the argument; if the saved key is missing or null, getString
    // keeps the value already read from the arguments.
    if (savedInstanceState != null) {
      selectedNewsId = savedInstanceState
          .getString(STATE_SELECTED_NEWS_ID, selectedNewsId);
    }

    // focus zoom factor 3, no dimming
    VerticalGridPresenter gridPresenter = new VerticalGridPresenter(
        3, false);
    gridPresenter.setNumberOfColumns(NEWS_NUM_COLUMNS);
    gridPresenter.setShadowEnabled(false);
    setGridPresenter(gridPresenter);

    createAdapter();

    // A blank title is shown until onViewCreated replaces it with the headline from the backend
    // configuration.
    setTitle(" ");
    setOnItemViewClickedListener(itemViewClickedListener);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle(backendAppConfigController.getString(R.string.tv_main_news_headline));

  }

  private Disposable newsSubscriptionDisposible;

  @Override
  public void onResume() {
    super.onResume();

    // Each resume opens a new subscription and onPause disposes it, so the grid receives lists
    // only while the fragment is in the foreground; errors are only logged and leave the current
    // items on screen.
    newsSubscriptionDisposible = newsController.getNativeNewsItems()
        .subscribe(this::initOrUpdateData,
                   error -> Log.e(TAG, "fetch native news", error));
  }

  @Override
  public void onPause() {
    super.onPause();

    if (newsSubscriptionDisposible != null) {
      newsSubscriptionDisposible.dispose();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    newsController = null;
    backendAppConfigController = null;
    setOnItemViewClickedListener(null);
  }

  private final OnItemViewClickedListener itemViewClickedListener = new OnItemViewClickedListener() {
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                              Object item,
                              RowPresenter.ViewHolder rowViewHolder,
                              Row row) {
      // Only article items open a detail view; clicks on the loading placeholder are ignored.
      if (item instanceof NativeNewsArticleItem) {
        onNews((NativeNewsArticleItem) item);
      }
    }
  };

  public void initOrUpdateData(List<NativeNewsArticleItem> nativeNewsArticleItemList) {
    // A null emission leaves the grid unchanged.
    if (nativeNewsArticleItemList == null) {
      return;
    }

    if (adapter != null) {
      // Two items count as the same article when the new one has a non-null id equal to the old
      // one's. The loading placeholder never matches an article, so the first list removes it.
      // Matching items are redrawn only when equals reports a change.
      adapter.setItems(nativeNewsArticleItemList, new DiffCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
          if (oldItem instanceof NativeNewsArticleItem
              && newItem instanceof NativeNewsArticleItem) {
            NativeNewsArticleItem oldArticle = (NativeNewsArticleItem) oldItem;
            NativeNewsArticleItem newArticle = (NativeNewsArticleItem) newItem;
            return newArticle.getId() != null &&
                   newArticle.getId().equals(oldArticle.getId());
          }
          return false;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
          if (oldItem instanceof NativeNewsArticleItem &&
              newItem instanceof NativeNewsArticleItem) {
            return oldItem.equals(newItem);
          }
          return false;
        }
      });

      // The row was selected before -> select it again
      if (StringUtils.isFilled(selectedNewsId)) {
        for (int i = 0; i < nativeNewsArticleItemList.size(); i++) {
          NativeNewsArticleItem nativeNewsArticleItem = nativeNewsArticleItemList.get(i);
          if (nativeNewsArticleItem.getNid().equals(selectedNewsId)) {
            setSelectedPosition(i);
            selectedNewsId = null;
            break;
          }
        }
      }
    }
  }

  private void createAdapter() {
    ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
    // Each item class gets its own presenter: the placeholder shows the loading layout, and
    // articles show the news card.
    presenterSelector.addClassPresenter(LoadingItem.class, new LoadingItemPresenter());
    presenterSelector.addClassPresenter(NativeNewsArticleItem.class, new NewsItemPresenter());

    adapter = new ArrayObjectAdapter(presenterSelector);
    adapter.add(new LoadingItem());
    setAdapter(adapter);
  }

  private void onNews(NativeNewsArticleItem item) {
    Log.d(TAG, "onNews() called with: item = [" + item + "]");

    // Remembered so that, after returning from the detail view, the next emitted list reselects
    // this article; it is also written to saved state.
    selectedNewsId = item.getNid();

    TvNewsDetailFragment fragment = new TvNewsDetailFragment();
    fragment.setNewsArticleItem(item);

    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.tv_news_fragment_container, fragment);
    // The back-stack entry lets Back remove the detail fragment and show the grid again, which
    // resumes it and starts a new subscription.
    transaction.addToBackStack(null);
    transaction.commit();

  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(STATE_SELECTED_NEWS_ID, selectedNewsId);
  }
}
