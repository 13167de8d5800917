/*
 * Binds a SwitchItem to a single SwitchCompat in both directions: the model's text becomes the
 * switch label, its ObservableBoolean sets the checked state, and user toggles are written back
 * into that same ObservableBoolean. Setters and observable callbacks mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the view properties whose inputs changed. The checked-change listener is attached
 * only during a full invalidation pass.
 */
package de.brirevio.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler;
import de.brirevio.radioapp.settings.model.content.SwitchItem;

public class ItemSettingsSwitchBindingImpl extends ItemSettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[0]
            );
        this.settingsSwitch.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first binding pass sets the text and checked state and attaches the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it is enough, because every mask in
                // executeBindings (0xb, 0xa, 0x8) includes 0x8.
                mDirtyFlags = 0x8L;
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
        if (10 == variableId) {
            setModel((SwitchItem) variable);
        }
        else if (1 == variableId) {
            setActionHandler((SettingsEventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 makes the next pass re-read the text and the observable and move the listener
     * registration to the new model's observable.
     */
    public void setModel(@Nullable SwitchItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Only stores the handler: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setActionHandler(@Nullable SettingsEventHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelObservable(ObservableBoolean ModelObservable, int fieldId) {
        // Only fieldId 0 marks flag 0x1, and returning true lets the base class schedule a rebind;
        // any other field id is ignored.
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
        // Reading and zeroing the flags in one locked block means a setter that runs during this
        // pass sets fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchItem model = mModel;
        ObservableBoolean modelObservable = null;
        boolean androidxDatabindingObservablePrimitiveGetModelObservableZeroFallback = false;
        String modelText = null;

        // Mask 0xb covers flags 0x1, 0x2 and 0x8. For example, a toggle of the observable alone
        // gives 0x1, which passes this check but fails the 0xa checks, so only the checked state
        // is rebound.
        if ((dirtyFlags & 0xbL) != 0) {
                if (model != null) {
                    // read model.observable
                    modelObservable = model.getObservable();
                }
                // Registers on the current observable under local field 0. With a null model this
                // passes null, checked falls back to false and the text stays null.
                updateRegistration(0, modelObservable);

                if (modelObservable != null) {
                    // read model.observable.get()
                    androidxDatabindingObservablePrimitiveGetModelObservableZeroFallback = modelObservable.get();
                }
                if ((dirtyFlags & 0xaL) != 0 && model != null) {
                    // read model.text
                    modelText = model.getText();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.settingsSwitch, modelText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingsSwitch, androidxDatabindingObservablePrimitiveGetModelObservableZeroFallback);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation (0x8). A model swap (0x2) does not attach the
            // listener again, because the listener reads mModel when the change happens.
            CompoundButtonBindingAdapter.setListeners(this.settingsSwitch, (CompoundButton.OnCheckedChangeListener)null, settingsSwitchandroidCheckedAttrChanged);
        }
    }
    // Writes the switch state back into model.observable (two-way binding)
    private InverseBindingListener settingsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mModel at toggle time, so after setModel the change goes into the new model's
            // observable; a null model or observable drops the change.
            boolean checked = settingsSwitch.isChecked();
            SwitchItem model = mModel;
            if (model != null) {
                ObservableBoolean observable = model.getObservable();
                if (observable != null) {
                    observable.set(checked);
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.observable
        flag 1 (0x2L): model
        flag 3 (0x8L): null
    flag mapping end*/

}
