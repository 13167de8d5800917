/*
 * Presents the TV main row: a row 80% of the screen tall with player, news and playlist tiles.
 * Binding a MainRow passes it to the playlist and news helpers and to the layout's data binding.
 * Each view holder tracks which tile has focus and tells the news helper whether news is focused.
 * When the row is selected again, focus returns to that tile. Clicks go to the ClickHandler, and
 * release detaches it and releases both helpers.
 */
package de.brirevio.radioapp.tv.presenter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.databinding.TvRowMainBinding;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.domain.model.tv.MainRow;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;

import javax.inject.Inject;

public class MainRowPresenter extends FullHeightRowPresenter {

  private static final float CONTAINER_HEIGHT_PERCENT = 0.8f;
  private final String TAG = MainRowPresenter.class.getSimpleName();
  private ClickHandler clickHandler;

  @Inject protected PlaylistRxController playlistRxController;

  @Inject protected MultiSongInfoDispatcher multiSongInfoDispatcher;
  private MainRow mainRow;
  private PlaylistPresenter playlistPresenter;
  /**
   * One news helper serves every view holder of this presenter; each new holder points it at its
   * own news tile.
   */
  private MainNewsPresenter mainNewsPresenter;

  public MainRowPresenter(TVActivityComponent component) {
    // Injection has to come first because the playlist helper is built from the injected
    // dispatcher and controller.
    component.inject(this);

    playlistPresenter = new PlaylistPresenter(multiSongInfoDispatcher, playlistRxController);
    mainNewsPresenter = new MainNewsPresenter();
  }

  /**
   * Both helpers become null here; the view holder constructor reads the news helper, so it relies
   * on holders being created before this runs.
   */
  public void release() {
    setClickHandler(null);

    if (mainNewsPresenter != null) {
      mainNewsPresenter.release();
      mainNewsPresenter = null;
    }

    if (playlistPresenter != null) {
      playlistPresenter.release();
      playlistPresenter = null;
    }


  }

  public ClickHandler getClickHandler() {
    return clickHandler;
  }

  public void setClickHandler(ClickHandler clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  protected ViewHolder createRowViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View inflate = inflater.inflate(R.layout.tv_row_main, parent, false);

    // Inflating with the parent but without attaching gives the view layout params, which
    // updateHeight then sets to 80% of the screen height.
    updateHeight(inflate, CONTAINER_HEIGHT_PERCENT);

    return new MainViewHolder(inflate);
  }

  @Override
  protected void onRowViewSelected(ViewHolder vh, boolean selected) {
    super.onRowViewSelected(vh, selected);

    // Row selection starts or cancels the news rotation timer.
    if (mainNewsPresenter != null) {
      mainNewsPresenter.onRowSelected(selected);
    }

    Log.d(TAG, "onRowViewSelected() called with: vh = [" + vh + "], selected = [" + selected + "]");
    MainViewHolder viewHolder = (MainViewHolder) vh;
    // Returns focus to the tile that last had it, which is the player tile for a new holder.
    if (selected) {
      viewHolder.requestFocus(viewHolder.selectedView);
    }
  }

  @Override
  protected void initializeRowViewHolder(ViewHolder vh) {
    super.initializeRowViewHolder(vh);

    MainViewHolder viewHolder = (MainViewHolder) vh;
    viewHolder.playlistRecyclerView.setLayoutManager(
        new LinearLayoutManager(viewHolder.playlistRecyclerView.getContext()));
  }

  @Override
  protected void onBindRowViewHolder(ViewHolder vh, Object item) {
    super.onBindRowViewHolder(vh, item);

    MainViewHolder viewHolder = (MainViewHolder) vh;

    if (item instanceof MainRow) {
      // Kept on the presenter so click handling can read the displayed article; with several
      // holders, it is the row bound last.
      this.mainRow = (MainRow) item;
      playlistPresenter.initView(viewHolder.playlistRecyclerView);
      playlistPresenter.bind(mainRow);

      viewHolder.binding.setMainRow(mainRow);

      if (mainNewsPresenter != null) {
        mainNewsPresenter.bind(mainRow);
      }
    }
  }

  @Override
  protected void dispatchItemSelectedListener(ViewHolder vh, boolean selected) {
    super.dispatchItemSelectedListener(vh, selected);
  }

  @Override
  protected void onSelectLevelChanged(ViewHolder vh) {
    super.onSelectLevelChanged(vh);
  }

  @Override
  protected void onUnbindRowViewHolder(ViewHolder vh) {
    super.onUnbindRowViewHolder(vh);
  }

  /**
   * Callbacks for the three tiles; onNews receives the article currently shown in the news tile,
   * which may be null.
   */
  public interface ClickHandler {

    void onPlayer();

    void onPlaylist();

    void onNews(NativeNewsArticleItem newsItem);

  }

  private class MainViewHolder extends ViewHolder implements View.OnFocusChangeListener,
                                                             View.OnClickListener {

    final TvRowMainBinding binding;
    View player;
    View news;
    View playlist;
    /**
     * The tile that last gained focus; it starts as the player, so the first row selection focuses
     * that tile.
     */
    View selectedView;
    RecyclerView playlistRecyclerView;

    public MainViewHolder(View view) {
      super(view);
      binding = TvRowMainBinding.bind(view);

      news = view.findViewById(R.id.main_news_container);
      player = view.findViewById(R.id.main_player_container);
      playlist = view.findViewById(R.id.main_playlist_container);
      playlistRecyclerView = view.findViewById(R.id.tv_main_playlist_recyclerView);
      selectedView = player;

      news.setOnFocusChangeListener(this);
      player.setOnFocusChangeListener(this);
      playlist.setOnFocusChangeListener(this);

      news.setOnClickListener(this);
      player.setOnClickListener(this);
      playlist.setOnClickListener(this);

      mainNewsPresenter.initView(news);
    }

    public void requestFocus(View selectedView) {
      if (selectedView == null) {
        return;
      }

      selectedView.requestFocus();
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
      Log.d(TAG, "onFocusChange() called with: view = [" + view + "], focused = [" + focused + "]");

      // The previous tile loses its selected look, and when focus moves to a different tile, its
      // focus is cleared as well.
      if (selectedView != null) {
        selectedView.setSelected(false);
        if (selectedView != view) {
          if (focused) {
            selectedView.clearFocus();
          }
        }
      }

      // Only gaining focus updates selectedView, so a tile that loses focus is still remembered
      // for the next row selection.
      if (focused) {
        selectedView = view;
        if (selectedView != null) {
          selectedView.setSelected(focused);
        }

        // Tells the news helper whether the news tile is focused, which shows read-more and stops
        // new switches from being scheduled.
        boolean isNewsSelected = news == selectedView;
        if (mainNewsPresenter != null) {
          mainNewsPresenter.setNewsSelected(isNewsSelected);
        }
      }
    }

    @Override
    public void onClick(View view) {
      if (clickHandler == null) {
        return;
      }

      // Dispatches on view id; news clicks pass the displayed article and are skipped when no row
      // has been bound.
      switch (view.getId()) {
        case R.id.main_player_container:
          clickHandler.onPlayer();
          break;
        case R.id.main_news_container:
          if (mainRow != null) {
            clickHandler.onNews(mainRow.displayedNewsItem.get());
          }
          break;
        case R.id.main_playlist_container:
          clickHandler.onPlaylist();
          break;
      }
    }
  }
}
