/*
 * Exposes the views of the tv_row_main layout as typed fields, together with the MainRow bound to
 * them. The views are a logo image, two headline texts, and the container layouts
 * mainNewsContainer, mainPlayerContainer and mainPlaylistContainer. The static inflate and bind
 * methods resolve the layout to this type through ViewDataBinding. Overloads without a component
 * argument delegate with DataBindingUtil's default component. Storing the row is up to a concrete
 * subclass's setMainRow.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.tv.MainRow;

public abstract class TvRowMainBinding extends ViewDataBinding {
  /**
   * The three containers are kept as plain layout references; nothing in this class adds children
   * to them.
   */
  @NonNull
  public final LinearLayout mainNewsContainer;

  @NonNull
  public final FrameLayout mainPlayerContainer;

  @NonNull
  public final LinearLayout mainPlaylistContainer;

  @NonNull
  public final ImageView tvMainLogoImageView;

  @NonNull
  public final TextView tvMainNewsHeadline;

  @NonNull
  public final TextView tvMainPlaylistHeadline;

  /**
   * Holds the row last passed to a subclass's setMainRow; getMainRow returns it, or null before
   * the first call.
   */
  @Bindable
  protected MainRow mMainRow;

  /**
   * Views are passed in declaration order and stored as final fields, while the local field count
   * goes to ViewDataBinding to size its observer slots.
   */
  protected TvRowMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainNewsContainer, FrameLayout mainPlayerContainer,
      LinearLayout mainPlaylistContainer, ImageView tvMainLogoImageView,
      TextView tvMainNewsHeadline, TextView tvMainPlaylistHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainNewsContainer = mainNewsContainer;
    this.mainPlayerContainer = mainPlayerContainer;
    this.mainPlaylistContainer = mainPlaylistContainer;
    this.tvMainLogoImageView = tvMainLogoImageView;
    this.tvMainNewsHeadline = tvMainNewsHeadline;
    this.tvMainPlaylistHeadline = tvMainPlaylistHeadline;
  }

  public abstract void setMainRow(@Nullable MainRow mainRow);

  @Nullable
  public MainRow getMainRow() {
    return mMainRow;
  }

  @NonNull
  public static TvRowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when root is not null it
    // supplies the layout parameters either way.
    return ViewDataBinding.<TvRowMainBinding>inflateInternal(inflater, R.layout.tv_row_main, root, attachToRoot, component);
  }

  @NonNull
  public static TvRowMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is left unattached and gets no container layout parameters.
    return ViewDataBinding.<TvRowMainBinding>inflateInternal(inflater, R.layout.tv_row_main, null, false, component);
  }

  @NonNull
  public static TvRowMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRowMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view inflated from R.layout.tv_row_main and narrows it to this
    // type.
    return (TvRowMainBinding)bind(component, view, R.layout.tv_row_main);
  }
}
