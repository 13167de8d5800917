/*
 * Shows one news article through a data-binding layout. The article is handed in with
 * setNewsArticleItem and stored. onCreateView then inflates the binding, wraps it in a
 * BindingHolder and binds the stored item at once. Setting an item after the view exists only
 * updates the field, not the screen. onDestroy drops both references.
 */
package de.brirevio.radioapp.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.FragmentNewsDetailBinding;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.internal.base.tv.BaseTVFragment;
import de.brirevio.radioapp.internal.dagger.component.TVActivityComponent;

/**
 * Fragment class to show news detail page ( article page )
 * Simple fragment so no presenter and controller are in place
 *
 */
public class TvNewsDetailFragment extends BaseTVFragment{

    private BindingHolder bindingHolder;
    /**
     * May be null, in which case the layout is bound to null.
     */
    private NativeNewsArticleItem newsArticleItem;

    @Override
    protected void injectFragment(TVActivityComponent component) {
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's view is ignored; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentNewsDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_detail, container, false);
        bindingHolder = new BindingHolder(binding);
        bindingHolder.performBind(newsArticleItem);
       return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment holds neither the binding nor the article after destruction.
        bindingHolder = null;
        newsArticleItem = null;
    }

    /**
     * Set newsArticleItem as ViewModel to fragment
     * @param newsArticleItem items to show
     */
    public void setNewsArticleItem(final NativeNewsArticleItem newsArticleItem) {
        this.newsArticleItem = newsArticleItem;
    }

    /**
     * DataBinding view holder.
     */
    private static class BindingHolder {

        private final FragmentNewsDetailBinding binding;

        /**
         * Constructor for creating binding view holder.
         * @param binding {@link FragmentNewsDetailBinding} instance.
         */
        public BindingHolder(final FragmentNewsDetailBinding binding) {
            this.binding = binding;
        }

        protected void performBind(final NativeNewsArticleItem viewModel) {
            binding.setNewsItem(viewModel);
            // executePendingBindings applies the item now rather than on the next frame, so the
            // returned view is already filled.
            binding.executePendingBindings();
        }

        protected NativeNewsArticleItem getViewModel() {
            // Reads back the item last set on the binding.
            return binding.getNewsItem();
        }
    }
}
