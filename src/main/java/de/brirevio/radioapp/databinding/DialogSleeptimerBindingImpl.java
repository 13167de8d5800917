/*
 * Binds the sleep-timer dialog layout to a SleepTimerSettingsViewModel. It shows the view model's
 * texts, its hour and minute picker values and its running state, sends three button clicks to the
 * view model, and writes picker edits back. Each observable of the view model owns one bit in
 * mDirtyFlags. onFieldChange and setViewModel set bits, requestRebind schedules executeBindings,
 * and executeBindings reads only the dirty observables, re-registers listeners on them and then
 * updates the matching views. The two inverse listeners copy user edits on the pickers into the
 * view model's ObservableInt values, and those changes mark their bits dirty again.
 */
package de.brirevio.radioapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brirevio.radioapp.R;

public class DialogSleeptimerBindingImpl extends DialogSleeptimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 9 to 13 of the
     * bindings array, so mapBindings can place them. Slots 0 to 8 hold the remaining views, which
     * the constructor untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.title_container, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.positive_button_wrapper, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl2 mViewModelOnCancelAndroidViewViewOnClickListener;
    private de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl mViewModelOnTimerStartAndroidViewViewOnClickListener;
    private de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl1 mViewModelOnTimerStopAndroidViewViewOnClickListener;
    // OnChangeListeners
    private androidx.databinding.InverseBindingListener hoursPickerandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the hours NumberPicker's value changes, and copies the picker's current value
        // into viewModel.hoursPicker. It reads mViewModel at call time, so a view model swapped in
        // later is used without reattaching the listener. If no view model is set, or its
        // hoursPicker is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.hoursPicker.get()
            //         is viewModel.hoursPicker.set((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = hoursPicker.getValue();
            // localize variables for thread safety
            // viewModel
            de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel viewModel = mViewModel;
            // viewModel.hoursPicker
            androidx.databinding.ObservableInt viewModelHoursPicker = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHoursPicker = viewModel.getHoursPicker();

                boolean viewModelHoursPickerJavaLangObjectNull = false;
                // viewModel.hoursPicker != null
                viewModelHoursPickerJavaLangObjectNull = (viewModelHoursPicker) != (null);
                if (viewModelHoursPickerJavaLangObjectNull) {




                    // If the value differs, ObservableInt.set notifies its listeners, which reach
                    // onChangeViewModelHoursPicker (slot 7) and set bit 0x80. The next pass then
                    // writes the same value back to the picker.
                    viewModelHoursPicker.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip as the hours listener, for the minutes NumberPicker and
     * viewModel.minutePicker (slot 4, bit 0x10).
     */
    private androidx.databinding.InverseBindingListener minutesPickerandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.minutePicker.get()
            //         is viewModel.minutePicker.set((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = minutesPicker.getValue();
            // localize variables for thread safety
            // viewModel.minutePicker
            androidx.databinding.ObservableInt viewModelMinutePicker = null;
            // viewModel.minutePicker != null
            boolean viewModelMinutePickerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMinutePicker = viewModel.getMinutePicker();

                viewModelMinutePickerJavaLangObjectNull = (viewModelMinutePicker) != (null);
                if (viewModelMinutePickerJavaLangObjectNull) {




                    viewModelMinutePicker.set((callbackArg_0));
                }
            }
        }
    };
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * Collects the 14 views of the inflated layout into one array, using sViewsWithIds for the
     * untagged ones, and hands that array to the private constructor.
     */
    public DialogSleeptimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSleeptimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching slots 0 to 8 used by updateRegistration
        // and onFieldChange. The cast order must match the parameter order of the base class
        // constructor.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.closeActionButton.setTag(null);
        this.hoursPicker.setTag(null);
        this.hoursPickerUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minutesPicker.setTag(null);
        this.minutesPickerUnit.setTag(null);
        this.sleeptimerTitle.setTag(null);
        this.timerActionButtonStart.setTag(null);
        this.timerActionButtonStop.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x400 rather than OR-ing it in. Every block of executeBindings tests
                // a mask that includes 0x400, so one pass refreshes every view and attaches the
                // picker listeners.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings, so several changes made before the pass are merged in
        // mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including the initial -1 before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16, the id setViewModel notifies, is accepted. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setViewModel((de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel ViewModel) {
        // Field write happens before the dirty bit is set, so the pass triggered below sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every read mask, so a new view model, or null, causes all
            // observables to be re-read and re-registered and the click listeners to be rebuilt.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot n sets bit
        // 1<<n; for example, a change on viewModel.running arrives as slot 2 and sets 0x4. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCloseAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStopTimerAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRunning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMinutePicker((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTimerAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHoursPicker((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelMinutes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCloseAction(androidx.databinding.ObservableField<java.lang.String> ViewModelCloseAction, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true to request a refresh.
        // Any other field id returns false and leaves the views alone.
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopTimerAction(androidx.databinding.ObservableField<java.lang.String> ViewModelStopTimerAction, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the start/stop button visibility and whether the pickers are enabled.
     */
    private boolean onChangeViewModelRunning(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRunning, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHours(androidx.databinding.ObservableField<java.lang.String> ViewModelHours, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutePicker(androidx.databinding.ObservableInt ViewModelMinutePicker, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimerAction(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTimerAction, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoursPicker(androidx.databinding.ObservableInt ViewModelHoursPicker, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutes(androidx.databinding.ObservableField<java.lang.String> ViewModelMinutes, int fieldId) {
        if (fieldId == de.brirevio.radioapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock. A change that arrives during this pass
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (null, 0, false) when the view model or an observable
        // is null. The matching views are then reset, getting null text, value 0 or no listener,
        // rather than skipped.
        de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl viewModelOnTimerStartAndroidViewViewOnClickListener = null;
        de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl2 viewModelOnCancelAndroidViewViewOnClickListener = null;
        de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl1 viewModelOnTimerStopAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHours = null;
        java.lang.String viewModelHoursGet = null;
        java.lang.Boolean viewModelRunningGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCloseActionGetClass = null;
        androidx.databinding.ObservableInt viewModelHoursPicker = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleGetClass = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTimerActionGetClass = null;
        int viewModelRunningViewVISIBLEViewGONE = 0;
        de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel viewModel = mViewModel;
        int viewModelHoursPickerInt = 0;
        java.lang.String viewModelCloseActionGet = null;
        java.lang.String viewModelStartTimerActionGetClassGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRunning = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStopTimerActionGetClass = null;
        androidx.databinding.ObservableInt viewModelMinutePicker = null;
        int viewModelMinutePickerGet = 0;
        java.lang.String viewModelTitleGetClassGet = null;
        int viewModelRunningViewGONEViewVISIBLE = 0;
        boolean notViewModelRunning = false;
        java.lang.String viewModelStopTimerActionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinutes = null;
        java.lang.String viewModelMinutesGet = null;

        // Mask 0x7ff covers bits 0 to 10. Each read block below tests its own bit together with
        // 0x600 (new view model or full rebind).
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is bit 0 plus 0x200 plus 0x400. For example, after only closeAction
            // changes, dirtyFlags is 0x1 and 0x1 & 0x601 is nonzero, so only this read and the
            // close button's text update run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeAction
                        viewModelCloseActionGetClass = viewModel.getCloseAction();
                    }
                    // Points slot 0 at the current closeAction observable, or at none when it is
                    // null. Later changes to that observable then reach onFieldChange as slot 0.
                    updateRegistration(0, viewModelCloseActionGetClass);

                    if (viewModelCloseActionGetClass != null) {
                        // read viewModel.closeAction.get()
                        viewModelCloseActionGet = viewModelCloseActionGetClass.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopTimerAction
                        viewModelStopTimerActionGetClass = viewModel.getStopTimerAction();
                    }
                    updateRegistration(1, viewModelStopTimerActionGetClass);

                    if (viewModelStopTimerActionGetClass != null) {
                        // read viewModel.stopTimerAction.get()
                        viewModelStopTimerActionGet = viewModelStopTimerActionGetClass.get();
                    }
            }
            // Listeners are rebuilt only for a new view model or a full rebind. The three listener
            // objects are created once and then re-pointed at the current view model. With a null
            // view model the locals stay null and the buttons lose their listeners.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {

                            if (mViewModelOnTimerStartAndroidViewViewOnClickListener == null) {
                                mViewModelOnTimerStartAndroidViewViewOnClickListener = new de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl();
                            }
                        viewModelOnTimerStartAndroidViewViewOnClickListener = mViewModelOnTimerStartAndroidViewViewOnClickListener.setValue(viewModel);

                            if (mViewModelOnCancelAndroidViewViewOnClickListener == null) {
                                mViewModelOnCancelAndroidViewViewOnClickListener = new de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl2();
                            }
                        viewModelOnCancelAndroidViewViewOnClickListener = mViewModelOnCancelAndroidViewViewOnClickListener.setValue(viewModel);

                            if (mViewModelOnTimerStopAndroidViewViewOnClickListener == null) {
                                mViewModelOnTimerStopAndroidViewViewOnClickListener = new de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl.OnClickListenerImpl1();
                            }
                        viewModelOnTimerStopAndroidViewViewOnClickListener = mViewModelOnTimerStopAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.running
                        viewModelRunning = viewModel.getRunning();
                    }
                    // Registers slot 2 before reading, so the running value shown stays tied to
                    // the observable being watched.
                    updateRegistration(2, viewModelRunning);


                    if (viewModelRunning != null) {
                        // read viewModel.running.get()
                        viewModelRunningGet = viewModelRunning.get();
                    }

                    boolean viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse = false;
                    // safeUnbox turns a null Boolean into false, so a missing running value counts
                    // as not running.
                    viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRunningGet);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // While the timer runs, the start button is INVISIBLE and the stop button
                    // VISIBLE; otherwise it is the reverse. INVISIBLE keeps each button's space in
                    // the layout, so the other controls do not move.
                    if(viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse) {
                            viewModelRunningViewVISIBLEViewGONE = android.view.View.INVISIBLE;
                    }
                    else {
                            viewModelRunningViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    if(viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse) {
                            viewModelRunningViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelRunningViewGONEViewVISIBLE = android.view.View.INVISIBLE;
                    }

                    // the pickers can only be changed while the timer is not running
                    notViewModelRunning = !viewModelRunningViewVISIBLEViewGONEJavaLangBooleanFalse;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hours
                        viewModelHours = viewModel.getHours();
                    }
                    updateRegistration(3, viewModelHours);

                    if (viewModelHours != null) {
                        // read viewModel.hours.get()
                        viewModelHoursGet = viewModelHours.get();
                    }
            }
            // minutePicker holds the picker's int value, while minutes (bit 0x100) holds the text
            // of the unit label beside it.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minutePicker
                        viewModelMinutePicker = viewModel.getMinutePicker();
                    }
                    updateRegistration(4, viewModelMinutePicker);


                    if (viewModelMinutePicker != null) {
                        // read viewModel.minutePicker.get()
                        viewModelMinutePickerGet = viewModelMinutePicker.get();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleGetClass = viewModel.getTitle();
                    }
                    updateRegistration(5, viewModelTitleGetClass);

                    if (viewModelTitleGetClass != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetClassGet = viewModelTitleGetClass.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTimerAction
                        viewModelStartTimerActionGetClass = viewModel.getStartTimerAction();
                    }
                    updateRegistration(6, viewModelStartTimerActionGetClass);

                    if (viewModelStartTimerActionGetClass != null) {
                        // read viewModel.startTimerAction.get()
                        viewModelStartTimerActionGetClassGet = viewModelStartTimerActionGetClass.get();
                    }
                }
                // hoursPicker (bit 0x80) is the int shown by the hours picker. The inverse
                // listener writes this same observable, so an edit on the picker comes back here.
                if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hoursPicker
                        viewModelHoursPicker = viewModel.getHoursPicker();
                    }
                    updateRegistration(7, viewModelHoursPicker);


                    if (viewModelHoursPicker != null) {
                        // read viewModel.hoursPicker.get()
                        viewModelHoursPickerInt = viewModelHoursPicker.get();
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minutes
                        viewModelMinutes = viewModel.getMinutes();
                    }
                    updateRegistration(8, viewModelMinutes);

                    if (viewModelMinutes != null) {
                        // read viewModel.minutes.get()
                        viewModelMinutesGet = viewModelMinutes.get();
                    }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x600L) != 0) {

                // Write phase. Each view is touched only when its source bit, 0x200 or 0x400 was
                // dirty, using the values read above. The cancel listener goes on
                // closeActionButton.
                this.closeActionButton.setOnClickListener(viewModelOnCancelAndroidViewViewOnClickListener);
                this.timerActionButtonStart.setOnClickListener(viewModelOnTimerStartAndroidViewViewOnClickListener);
                this.timerActionButtonStop.setOnClickListener(viewModelOnTimerStopAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x601L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeActionButton, viewModelCloseActionGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                // Pickers are enabled exactly when the timer is not running, using the same
                // unboxed running value as the button visibility.
                this.hoursPicker.setEnabled(notViewModelRunning);
                this.minutesPicker.setEnabled(notViewModelRunning);
                this.timerActionButtonStart.setVisibility(viewModelRunningViewVISIBLEViewGONE);
                this.timerActionButtonStop.setVisibility(viewModelRunningViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                // When this write follows the inverse listener's own update, the picker receives
                // the value it already shows.
                androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.hoursPicker, viewModelHoursPickerInt);
            }
            if ((dirtyFlags & 0x400L) != 0) {

                // Runs only on a full rebind (0x400). It attaches the inverse listeners as
                // value-change callbacks, with no other change listener (null). One attachment is
                // enough because the listeners read mViewModel at call time.
                androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.hoursPicker, (null), hoursPickerandroidValueAttrChanged);
                androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.minutesPicker, (null), minutesPickerandroidValueAttrChanged);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                // The unit labels take their text from viewModel.hours and viewModel.minutes.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursPickerUnit, viewModelHoursGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.minutesPicker, viewModelMinutePickerGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutesPickerUnit, viewModelMinutesGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                // Title text follows viewModel.title (bit 0x20).
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleeptimerTitle, viewModelTitleGetClassGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                // Start and stop buttons get their captions from startTimerAction (0x40) and
                // stopTimerAction (0x2).
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerActionButtonStart, viewModelStartTimerActionGetClassGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerActionButtonStop, viewModelStopTimerActionGet);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value;
        /**
         * Stores the view model and returns null when it is null. The caller can then pass the
         * result straight to setOnClickListener, leaving the view without a listener.
         */
        public OnClickListenerImpl2 setValue(de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null value. executeBindings calls setValue only inside its viewModel !=
            // null check, and with a null view model it detaches this listener instead.
            this.value.onCancel(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onTimerStart; it is installed on timerActionButtonStart.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value;
        public OnClickListenerImpl setValue(de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimerStart(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onTimerStop; it is installed on timerActionButtonStop.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value;
        public OnClickListenerImpl1 setValue(de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimerStop(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.closeAction
        flag 1 (0x2L): viewModel.stopTimerAction
        flag 2 (0x4L): viewModel.running
        flag 3 (0x8L): viewModel.hours
        flag 4 (0x10L): viewModel.minutePicker
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.startTimerAction
        flag 7 (0x80L): viewModel.hoursPicker
        flag 8 (0x100L): viewModel.minutes
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): viewModel.running is false
        flag 12 (0x1000L): viewModel.running is true
        flag 13 (0x2000L): viewModel.running is false
        flag 14 (0x4000L): viewModel.running is true
    flag mapping end*/
}
