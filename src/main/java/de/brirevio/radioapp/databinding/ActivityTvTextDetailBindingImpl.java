/*
 * Applies title and content strings to two text views, tracking pending changes as bits in one
 * mask guarded by the object lock. Each setter stores its value, sets its bit, notifies listeners
 * and asks for a rebind. executeBindings then takes and clears the mask in one step and updates a
 * view only when its bit or the invalidate-all bit is set. Construction looks up three views,
 * clears their tags and invalidates everything, so the first pass fills both views.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.internal.databinding.TextViewBindingAdapter;

public class ActivityTvTextDetailBindingImpl extends ActivityTvTextDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView mboundView0;

    /**
     * Bit 0 is content, bit 1 is title and bit 2 means rebind all, per the mapping at the end of
     * the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityTvTextDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: index 0 is the root ScrollView, index 1 the title view
        // and index 2 the content view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTvTextDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither property is an observable object; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTextDetailContentTextView.setTag(null);
        this.tvTextDetailTitleTextView.setTag(null);
        // Tags the root so a later bind on the same view can find this binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; bit 2 lies inside both masks 0x5 and
                // 0x6, so the next pass rewrites both views.
                mDirtyFlags = 4L;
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
        // These ids match the ones passed to notifyPropertyChanged; any other id returns false,
        // and a non-String value fails the cast with ClassCastException.
        if (4 == variableId) {
            setContent((String) variable);
        }
        else if (15 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The bit is set before the rebind request, so the scheduled pass sees it.
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setter running during binding sets a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String contentJavaLangStringNull = null;
        java.lang.String titleJavaLangStringNull = null;

        contentJavaLangStringNull = mContent;
        titleJavaLangStringNull = mTitle;

        // Example: after only setContent the mask is 0x1, and 0x1 & 0x5 is nonzero while 0x1 & 0x6
        // is zero, so only content is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // Content goes through the app's HTML adapter, unlike the title, which is set as plain
            // text.
            TextViewBindingAdapter.setHtmlText(this.tvTextDetailContentTextView, contentJavaLangStringNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextDetailTitleTextView, titleJavaLangStringNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
