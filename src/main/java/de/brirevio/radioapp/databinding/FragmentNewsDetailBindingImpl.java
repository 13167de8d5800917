package de.brirevio.radioapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;

public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has no bound value, so it is found by id and placed in slot 7; slots 1
        // to 6 hold the bound views.
        sViewsWithIds.put(R.id.tv_news_detail_fragment, 7);
    }
    // views
    @NonNull
    private final PercentRelativeLayout mboundView0;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered, so changes inside the item reach the views only when
        // setNewsItem is called again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (de.ralnelin.widgets.aspect.AspectImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainNewsImageView.setTag(null);
        this.tvNewsDetailCopyright.setTag(null);
        this.tvNewsDetailDisplaydate.setTag(null);
        this.tvNewsDetailSubtitle.setTag(null);
        this.tvNewsDetailText.setTag(null);
        this.tvNewsDetailTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; the single mask 0x3 in executeBindings covers it
            // together with the item bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id setNewsItem reports through notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setNewsItem((NativeNewsArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable NativeNewsArticleItem NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observables are registered, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so that an item set during binding triggers a new pass.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String NewsItemImageUrl = null;
        de.brirevio.radioapp.domain.model.NativeNewsArticleItem NewsItem = mNewsItem;
        // With a null item these defaults are written to the views: aspect ratio 0f and null for
        // every string.
        float NewsItemAspectRatio = 0f;
        java.lang.String NewsItemDisplaydate = null;
        java.lang.String NewsItemImageCopyright = null;
        java.lang.String NewsItemText = null;
        java.lang.String NewsItemSubtitle = null;
        java.lang.String NewsItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (NewsItem != null) {
                    // read NewsItem.imageUrl
                    NewsItemImageUrl = NewsItem.getImageUrl();
                    // read NewsItem.displaydate
                    NewsItemDisplaydate = NewsItem.getDisplaydate();
                    // read NewsItem.imageCopyright
                    NewsItemImageCopyright = NewsItem.getImageCopyright();
                    // read NewsItem.text
                    NewsItemText = NewsItem.getText();
                    // read NewsItem.aspectRatio
                    NewsItemAspectRatio = NewsItem.getAspectRatio();
                    // read NewsItem.subtitle
                    NewsItemSubtitle = NewsItem.getSubtitle();
                    // read NewsItem.title
                    NewsItemTitle = NewsItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvMainNewsImageView.setAspectRatio(NewsItemAspectRatio);
            // Only the URL comes from the item; no placeholder drawable and no float argument are
            // passed.
            de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.tvMainNewsImageView, NewsItemImageUrl, (Drawable)null, (Float)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailCopyright, NewsItemImageCopyright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailDisplaydate, NewsItemDisplaydate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailSubtitle, NewsItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailText, NewsItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailTitle, NewsItemTitle);
        }
    }
}
