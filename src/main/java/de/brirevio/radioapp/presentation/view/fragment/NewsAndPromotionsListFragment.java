/*
 * Shows the news and promotions list: the presenter is injected from the activity component,
 * registered with the base fragment in onCreate and bound to the inflated
 * fragment_news_and_promotions_list view in onCreateView.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * List of news and promotions; a tap opens the item's link.
 */
public class NewsAndPromotionsListFragment extends BaseFragment {

    @Inject
    @Named("NewsAndPromotionsListFragment")
    NewsAndPromotionsListPresenter newsAndPromotionsListPresenter;

    @Override
    protected void injectFragment(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenterOnCreate(savedInstanceState, newsAndPromotionsListPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_and_promotions_list, container, false);
        // initView works on the root before it is returned, while the fragment manager has not yet
        // added it to the container.
        newsAndPromotionsListPresenter.initView(rootView);
        return rootView;
    }
}
