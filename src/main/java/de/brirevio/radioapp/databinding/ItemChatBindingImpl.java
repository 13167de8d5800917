/*
 * Binds a ChatMessage to one chat row. setChatMessage stores the message, ORs dirty bit 0x1 and
 * asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears those
 * bits under the binding's own lock, then copies the message's name and text into two TextViews.
 * The constructor finds the row's views in the inflated root and calls invalidateAll, so the first
 * pass writes both texts even if no message was ever set.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.ChatMessage;

public class ItemChatBindingImpl extends ItemChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator view is found only through this id table and lands in slot 3. It is
        // reachable through the binding but never receives a bound value.
        sViewsWithIds.put(R.id.chatMessageSeparator_textView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slots 0 to 2 come from the
        // layout's binding tags, slot 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor: message text is slot 2, name is
        // slot 1, separator is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.chatMessageMessageTextView.setTag(null);
        this.chatMessageNameTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be written until setChatMessage ran; with
        // it, a row bound before any message shows empty texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // layout lacks it. A value of the wrong type for id 3 throws ClassCastException.
        if (3 == variableId) {
            setChatMessage((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable ChatMessage ChatMessage) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatMessageMessage = null;
        java.lang.String chatMessageName = null;
        de.brirevio.radioapp.domain.model.ChatMessage chatMessage = mChatMessage;

        // Either a new message (0x1) or a full invalidation (0x2) refreshes both texts. With a
        // null message both strings stay null, so the TextViews are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (chatMessage != null) {
                    // read chatMessage.name
                    chatMessageName = chatMessage.getName();
                    // read chatMessage.message
                    chatMessageMessage = chatMessage.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.chatMessageMessageTextView, chatMessageMessage);
            TextViewBindingAdapter.setText(this.chatMessageNameTextView, chatMessageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
