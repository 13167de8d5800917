/*
 * Gives typed access to the player views of the tv_main_item_player layout: the square cover
 * image, the play button and the progress bar, together with the MainRow that drives them. The
 * static inflate and bind factories tie this type to R.layout.tv_main_item_player through
 * ViewDataBinding. Overloads lacking a component forward to deprecated ones using
 * DataBindingUtil's default component. setMainRow is abstract, and its implementation stores the
 * row in mMainRow.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.tv.MainRow;
import de.brirevio.radioapp.presentation.view.image.SquareImageView;

public abstract class TvMainItemPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView mainPlayerCoverImageView;

  /**
   * The implementation gives this button and the progress bar opposite visibilities, so only one
   * of them shows at a time.
   */
  @NonNull
  public final ImageView mainPlayerPlayButton;

  @NonNull
  public final ProgressBar mainPlayerProgressBar;

  /**
   * Null until setMainRow is called.
   */
  @Bindable
  protected MainRow mMainRow;

  /**
   * Receives the views in cover, button, progress order; the local field count sizes
   * ViewDataBinding's observer slots.
   */
  protected TvMainItemPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView mainPlayerCoverImageView, ImageView mainPlayerPlayButton,
      ProgressBar mainPlayerProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPlayerCoverImageView = mainPlayerCoverImageView;
    this.mainPlayerPlayButton = mainPlayerPlayButton;
    this.mainPlayerProgressBar = mainPlayerProgressBar;
  }

  public abstract void setMainRow(@Nullable MainRow mainRow);

  @Nullable
  public MainRow getMainRow() {
    return mMainRow;
  }

  @NonNull
  public static TvMainItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvMainItemPlayerBinding>inflateInternal(inflater, R.layout.tv_main_item_player, root, attachToRoot, component);
  }

  @NonNull
  public static TvMainItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<TvMainItemPlayerBinding>inflateInternal(inflater, R.layout.tv_main_item_player, null, false, component);
  }

  @NonNull
  public static TvMainItemPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvMainItemPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvMainItemPlayerBinding)bind(component, view, R.layout.tv_main_item_player);
  }
}
