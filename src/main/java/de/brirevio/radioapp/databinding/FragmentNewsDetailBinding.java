/*
 * Declares the view references and the bindable news item for the news detail layout, and leaves
 * the binding logic to a subclass through the abstract setNewsItem. The subclass constructor hands
 * in the views, which are exposed as final fields for fragment code. The static inflate and bind
 * methods create a binding for the fragment_news_detail layout. Overloads without a component
 * argument pass DataBindingUtil's default component, while the deprecated ones take a component
 * directly.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;

public abstract class FragmentNewsDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final de.ralnelin.widgets.aspect.AspectImageView tvMainNewsImageView;
    @NonNull
    public final android.widget.TextView tvNewsDetailCopyright;
    @NonNull
    public final android.widget.TextView tvNewsDetailDisplaydate;
    @NonNull
    public final android.widget.ScrollView tvNewsDetailFragment;
    @NonNull
    public final android.widget.TextView tvNewsDetailSubtitle;
    @NonNull
    public final android.widget.TextView tvNewsDetailText;
    @NonNull
    public final android.widget.TextView tvNewsDetailTitle;
    /**
     * The current news item, written by the subclass's setNewsItem and read back by getNewsItem;
     * it is null until set.
     */
    @Bindable
    protected NativeNewsArticleItem mNewsItem;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.ralnelin.widgets.aspect.AspectImageView tvMainNewsImageView
        , android.widget.TextView tvNewsDetailCopyright
        , android.widget.TextView tvNewsDetailDisplaydate
        , android.widget.ScrollView tvNewsDetailFragment
        , android.widget.TextView tvNewsDetailSubtitle
        , android.widget.TextView tvNewsDetailText
        , android.widget.TextView tvNewsDetailTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMainNewsImageView = tvMainNewsImageView;
        this.tvNewsDetailCopyright = tvNewsDetailCopyright;
        this.tvNewsDetailDisplaydate = tvNewsDetailDisplaydate;
        this.tvNewsDetailFragment = tvNewsDetailFragment;
        this.tvNewsDetailSubtitle = tvNewsDetailSubtitle;
        this.tvNewsDetailText = tvNewsDetailText;
        this.tvNewsDetailTitle = tvNewsDetailTitle;
    }


    /**
     * In FragmentNewsDetailBindingImpl this stores the item and schedules a rebind that fills
     * every view from it.
     */
    public abstract void setNewsItem(@Nullable NativeNewsArticleItem NewsItem);

    @Nullable
    public NativeNewsArticleItem getNewsItem() {
        return mNewsItem;
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_news_detail into root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached.
        return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
    }
    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_news_detail.
        return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
    }
}
