/*
 * Shows the news article that a MainRow exposes through its observable displayedNewsItem field:
 * the title goes into newsText and the image URL goes to loadImage. Two routes lead to a rebind.
 * setMainRow sets bit 0x2 when the row itself is replaced, and a listener on displayedNewsItem
 * sets 0x1 when that field's content is set. On either bit, or on 0x4 from invalidateAll,
 * executeBindings rereads the chain from row to field to item and moves the listener onto the
 * current row's field.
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

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.tv.MainRow;

public class TvMainItemNewsBindingImpl extends TvMainItemNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The readmore text view is found by its id and placed in slot 3, so tvMainNewsReadmore can
    // reach it even though it carries no binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_main_news_readmore, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public TvMainItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root LinearLayout, 1 the image view, 2 the title text, 3 the readmore view
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TvMainItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves listener slot 0 for mainRow.displayedNewsItem.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only views found by binding tag have their tags cleared; the readmore view, found by id,
    // keeps its tag.
    this.newsText.setTag(null);
    this.tvMainNewsImageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // 8 is the only variable id accepted here and goes to setMainRow; other ids return false.
    if (8 == variableId) {
        setMainRow((MainRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMainRow(@Nullable MainRow MainRow) {
    this.mMainRow = MainRow;
    // Bit 0x2 marks a new row; the displayedNewsItem bit 0x1 is set only by the field listener.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the one that updateRegistration ties to displayedNewsItem in
            // executeBindings; a true result makes ViewDataBinding request a rebind.
            return onChangeMainRowDisplayedNewsItem(((androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.NativeNewsArticleItem>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeMainRowDisplayedNewsItem(androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.NativeNewsArticleItem> MainRowDisplayedNewsItem, int fieldId) {
      // ObservableField reports its own set with field id 0; any other id leaves the flags alone
      // and returns false, so no rebind follows.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String newsItemTitle = null;
    java.lang.String newsItemImageUrl = null;
    de.brirevio.radioapp.domain.model.tv.MainRow mainRow = mMainRow;
    androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.NativeNewsArticleItem> mainRowDisplayedNewsItem = null;
    de.brirevio.radioapp.domain.model.NativeNewsArticleItem newsItem = null;

    // The mask 0x7 covers all three bits. For example, a content change sets only 0x1, and 0x1 &
    // 0x7 is 1, so the item is read again even though the row is unchanged.
    if ((dirtyFlags & 0x7L) != 0) {



                if (mainRow != null) {
                    // read mainRow.displayedNewsItem
                    mainRowDisplayedNewsItem = mainRow.displayedNewsItem;
                }
                // This runs even when the field is null, so a listener on a previous row's field
                // is dropped when the row is replaced or cleared.
                updateRegistration(0, mainRowDisplayedNewsItem);

                if (mainRowDisplayedNewsItem != null) {
                    // read mainRow.displayedNewsItem.get()
                    newsItem = mainRowDisplayedNewsItem.get();
                }


        // A null row, null field or null field content all leave both strings null, and those
        // nulls are then passed to the views.
        if (newsItem != null) {
            // read newsItem.imageUrl
            newsItemImageUrl = newsItem.getImageUrl();
            // read newsItem.title
            newsItemTitle = newsItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsText, newsItemTitle);
        de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.tvMainNewsImageView, newsItemImageUrl, (Drawable) null, (Float) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mainRow.displayedNewsItem
      flag 1 (0x2L): mainRow
      flag 2 (0x4L): null
    flag mapping end*/
}
