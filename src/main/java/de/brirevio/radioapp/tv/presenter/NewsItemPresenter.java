/*
 * Leanback presenter that inflates the news item layout and shows a NativeNewsArticleItem through
 * its data binding. Binding the view once in the holder means onBindViewHolder only passes the
 * article to the holder's bind method.
 */
package de.brirevio.radioapp.tv.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.databinding.TvItemNewsBinding;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;

/**
 * Presenter for news items.
 */
public class NewsItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view =  LayoutInflater.from(parent.getContext())
            .inflate(R.layout.tv_item_news, parent, false);

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Objects of any other type are ignored, leaving the holder's previous content in place.
        if (o instanceof NativeNewsArticleItem) {
            NativeNewsArticleItem item = (NativeNewsArticleItem) o;
            // The cast holds because onCreateViewHolder creates only NewsViewHolder instances.
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
            newsViewHolder.bind(item);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Nothing to do
    }

    private class NewsViewHolder extends ViewHolder {

        private final TvItemNewsBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            binding = TvItemNewsBinding.bind(itemView);
        }

        public void bind(NativeNewsArticleItem item) {
            // Setting the variable is all a bind does; unbinding leaves it set until the next item
            // replaces it.
            binding.setNewsItem(item);
        }
    }
}
