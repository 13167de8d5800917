/*
 * Shows news and promotion items in a RecyclerView. Each onResume subscribes to the
 * NewsRxController item stream on the io scheduler and delivers each emitted list to the adapter
 * on the main thread. onPause disposes that subscription. A click on an item parses it into an
 * AppLink and opens it through the LinkController, and any exception is logged. Because onNext
 * writes to the adapter, initView must run before onResume.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter;
import de.brirevio.radioapp.presentation.view.adapter.NewsAndPromotionsListAdapter;
import de.brirevio.radioapp.presentation.view.decoration.CommonItemDecorationBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the {@link NewsAndPromotionsListPresenter}.
 */
public class NewsAndPromotionsListPresenterImpl extends BaseActivityPresenter implements NewsAndPromotionsListPresenter, NewsAndPromotionsListAdapter.NewsAndPromotionsListController {

    private static final String TAG = "NewsAndPromotionsListPr";

    private NewsAndPromotionsListAdapter adapter;
    private final LinkController linkController;

    private NewsRxController newsController;

    private Disposable newsSubscriptionDisposable;


    public NewsAndPromotionsListPresenterImpl(NewsRxController newsController, LinkController linkController) {
        this.newsController = newsController;
        this.linkController = linkController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initView(@NonNull View target) {

        RecyclerView listView = target.findViewById(R.id.news_and_promotions_list_recyclerView);

        listView.setLayoutManager(new LinearLayoutManager(target.getContext()));
        // The adapter is created once and kept across initView calls, with this presenter set as
        // its click listener, so a rebuilt view keeps the last items.
        if (adapter == null) {
            adapter = new NewsAndPromotionsListAdapter(listView.getContext());
            adapter.setListController(this);
        }

        // Spacing between items and the extra spacing above the first and below the last item both
        // come from dimension resources.
        CommonItemDecorationBuilder builder = new CommonItemDecorationBuilder(target.getContext()).verticalSpacingFromResource(R.dimen.news_and_promotions_item_marginTopBottom).outterVerticalSpacingFromResource(R.dimen.news_and_promotions_list_paddingTopBottom);
        listView.addItemDecoration(builder.build());
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Each resume makes a new subscription. Every emitted list replaces the adapter's items,
        // and an error is only logged, which ends the stream until the next resume.
        newsSubscriptionDisposable = newsController.getNewsItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                items -> adapter.setItems(items), // onNext()
                t -> Log.e(TAG, "getNewsItems", t) // onError()
        );
    }

    @Override
    public void onPause() {
        // The field is null if no resume happened yet. Disposing stops updates reaching the
        // adapter while paused.
        if (newsSubscriptionDisposable != null) newsSubscriptionDisposable.dispose();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void destroyView() {

    }

    @Override
    public void onClick(View view, NewsAndPromotionItem item) {
        Log.i(TAG, "Item clicked: " + (item != null ? item.getTitle() : null));
        // A null item or a missing LinkController skips the click. Failures from parsing or
        // opening the link are caught and logged rather than thrown.
        if (item != null && linkController != null) {
            try {
                linkController.openLink(AppLink.parse(item));
            } catch (Exception e) {
                Log.e(TAG, "NewsAndPromotionItem: onClick", e);
            }
        }
    }
}
