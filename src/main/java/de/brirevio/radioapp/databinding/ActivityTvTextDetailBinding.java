/*
 * Ties the activity_tv_text_detail layout to its two text views and to two bindable string
 * properties, title and content. This abstract type holds the view references and the stored
 * values, while a concrete subclass supplies the setters that record changes and push them into
 * the views. Every inflate and bind helper ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, and the short forms pass DataBindingUtil's default component.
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

public abstract class ActivityTvTextDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTextDetailContentTextView;

    @NonNull
    public final TextView tvTextDetailTitleTextView;

    /**
     * Changed only through the abstract setTitle, so getTitle returns the last value passed there,
     * or null before any call.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mContent;

    /**
     * The two text views come from the inflated layout, and the local field count is handed to
     * ViewDataBinding unchanged.
     */
    protected ActivityTvTextDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTextDetailContentTextView, TextView tvTextDetailTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTextDetailContentTextView = tvTextDetailContentTextView;
        this.tvTextDetailTitleTextView = tvTextDetailTitleTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        return mContent;
    }

    @NonNull
    public static ActivityTvTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, filling in the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTvTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ActivityTvTextDetailBinding>inflateInternal(inflater, R.layout.activity_tv_text_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTvTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTvTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // parameters until the caller adds it somewhere.
        return ViewDataBinding.<ActivityTvTextDetailBinding>inflateInternal(inflater, R.layout.activity_tv_text_detail, null, false, component);
    }

    public static ActivityTvTextDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTvTextDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the general ViewDataBinding type.
        return (ActivityTvTextDetailBinding)bind(component, view, R.layout.activity_tv_text_detail);
    }
}
