/*
 * Gives typed access to three views of the tv_main_item_news layout, newsText, tvMainNewsImageView
 * and tvMainNewsReadmore, and to the MainRow bound to them. Static factories inflate
 * R.layout.tv_main_item_news or attach to a view already inflated from it. The overloads without a
 * component delegate to deprecated twins with DataBindingUtil's default component. A subclass
 * supplies setMainRow, which stores the row in mMainRow.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.tv.MainRow;

public abstract class TvMainItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsText;

  @NonNull
  public final ImageView tvMainNewsImageView;

  /**
   * Unlike the other two views, this one is located by its resource id and receives no bound
   * value.
   */
  @NonNull
  public final TextView tvMainNewsReadmore;

  /**
   * Null until setMainRow runs; getMainRow returns the stored reference unchanged.
   */
  @Bindable
  protected MainRow mMainRow;

  /**
   * Views come in text, image, readmore order; the local field count sizes ViewDataBinding's
   * observer slots.
   */
  protected TvMainItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsText, ImageView tvMainNewsImageView, TextView tvMainNewsReadmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsText = newsText;
    this.tvMainNewsImageView = tvMainNewsImageView;
    this.tvMainNewsReadmore = tvMainNewsReadmore;
  }

  public abstract void setMainRow(@Nullable MainRow mainRow);

  @Nullable
  public MainRow getMainRow() {
    return mMainRow;
  }

  @NonNull
  public static TvMainItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view out of root while still using root's layout parameters.
    return ViewDataBinding.<TvMainItemNewsBinding>inflateInternal(inflater, R.layout.tv_main_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static TvMainItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvMainItemNewsBinding>inflateInternal(inflater, R.layout.tv_main_item_news, null, false, component);
  }

  @NonNull
  public static TvMainItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from R.layout.tv_main_item_news; the cast narrows
    // the library's general result to this type.
    return (TvMainItemNewsBinding)bind(component, view, R.layout.tv_main_item_news);
  }
}
