/*
 * Binds one NativeNewsArticleItem to the tv_item_news views: its title goes into newsText and its
 * image URL is handed to the app's ImageViewBindingAdapter.loadImage for the square image.
 * setNewsItem, reached directly or through setVariable, stores the item, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and pushes the values to the views. invalidateAll sets bit 0x2 to force a full pass, and
 * the constructor calls it once after the views are mapped.
 */
package de.brirevio.radioapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;

public class TvItemNewsBindingImpl extends TvItemNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Both tables are null, so mapBindings finds the views only through their binding tags, with no
   * included layouts and no views looked up by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public TvItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of three slots: 0 the root LinearLayout, 1 the square image view,
    // 2 the text view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TvItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (de.brirevio.radioapp.presentation.view.image.SquareImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views; setRootTag then
    // links the root view back to this binding.
    this.mboundView0.setTag(null);
    this.newsText.setTag(null);
    this.tvMainNewsImageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops earlier bits; 0x2 alone is enough because
        // executeBindings tests the mask 0x3, which covers both this bit and the item bit.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the only variable id this binding accepts; any other id returns false so the caller
    // can tell the value was not applied.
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
    // The lock guards the read-modify-write of mDirtyFlags, the same lock executeBindings holds
    // while it reads and clears the flags.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // The same id 11 that setVariable routes here is reported to property listeners before the
    // rebind request.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and nothing is registered, so every change report is ignored.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means a setter running during the pass
    // leaves fresh bits and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String newsItemTitle = null;
    java.lang.String newsItemImageUrl = null;
    de.brirevio.radioapp.domain.model.NativeNewsArticleItem newsItem = mNewsItem;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves both strings null, and null is what gets passed to the views below
        // instead of the old article's values.
        if (newsItem != null) {
            // read newsItem.imageUrl
            newsItemImageUrl = newsItem.getImageUrl();
            // read newsItem.title
            newsItemTitle = newsItem.getTitle();
        }
    }
    // Uses the same 0x3 mask as the read step, so the views are only written when the item changed
    // or a full refresh is pending.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsText, newsItemTitle);
        de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.tvMainNewsImageView, newsItemImageUrl, (Drawable) null, (Float) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): newsItem
      flag 1 (0x2L): null
    flag mapping end*/
}
