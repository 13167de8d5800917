/*
 * Gives typed access to the two views of the tv_item_news layout, newsText and
 * tvMainNewsImageView, and to the NativeNewsArticleItem bound to them. Static factories either
 * inflate R.layout.tv_item_news or attach to a view already inflated from it. Each overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Storing the item is left to a subclass's setNewsItem, which writes mNewsItem.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;
import de.brirevio.radioapp.presentation.view.image.SquareImageView;

public abstract class TvItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsText;

  @NonNull
  public final SquareImageView tvMainNewsImageView;

  /**
   * Written only by the subclass setter; null until the first setNewsItem call, and getNewsItem
   * hands it back unchanged.
   */
  @Bindable
  protected NativeNewsArticleItem mNewsItem;

  /**
   * The local field count tells ViewDataBinding how many observables a subclass will listen to;
   * the views arrive already looked up by that subclass.
   */
  protected TvItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsText, SquareImageView tvMainNewsImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsText = newsText;
    this.tvMainNewsImageView = tvMainNewsImageView;
  }

  public abstract void setNewsItem(@Nullable NativeNewsArticleItem newsItem);

  @Nullable
  public NativeNewsArticleItem getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static TvItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<TvItemNewsBinding>inflateInternal(inflater, R.layout.tv_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static TvItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<TvItemNewsBinding>inflateInternal(inflater, R.layout.tv_item_news, null, false, component);
  }

  @NonNull
  public static TvItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvItemNewsBinding)bind(component, view, R.layout.tv_item_news);
  }
}
