/*
 * Binds the dialog_sleeptimer layout to thirteen final view references, among them hour and minute
 * number pickers, start, stop and close action text views, and several constraint containers, plus
 * one bindable SleepTimerSettingsViewModel. The subclass implements setViewModel to store the
 * model and rebind. The static helpers either inflate the layout or attach to an already inflated
 * view, and every path reaches ViewDataBinding with the dialog_sleeptimer layout id and either a
 * supplied component or DataBindingUtil's default one.
 */
package de.brirevio.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel;

public abstract class DialogSleeptimerBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeActionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Guideline guideline;

    /**
     * Exposed directly, so callers can configure the picker and read its value without going
     * through the view model.
     */
    @NonNull
    public final NumberPicker hoursPicker;

    @NonNull
    public final TextView hoursPickerUnit;

    @NonNull
    public final NumberPicker minutesPicker;

    @NonNull
    public final TextView minutesPickerUnit;

    @NonNull
    public final ConstraintLayout positiveButtonWrapper;

    @NonNull
    public final TextView sleeptimerTitle;

    @NonNull
    public final TextView timerActionButtonStart;

    @NonNull
    public final TextView timerActionButtonStop;

    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * Written by the concrete setViewModel, so getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected SleepTimerSettingsViewModel mViewModel;

    /**
     * The view arguments must keep this order, because the subclass passes them positionally and
     * each one fills the matching final field exactly once.
     */
    protected DialogSleeptimerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeActionButton, ConstraintLayout container, ConstraintLayout content, Guideline guideline, NumberPicker hoursPicker, TextView hoursPickerUnit, NumberPicker minutesPicker, TextView minutesPickerUnit, ConstraintLayout positiveButtonWrapper, TextView sleeptimerTitle, TextView timerActionButtonStart, TextView timerActionButtonStop, ConstraintLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeActionButton = closeActionButton;
        this.container = container;
        this.content = content;
        this.guideline = guideline;
        this.hoursPicker = hoursPicker;
        this.hoursPickerUnit = hoursPickerUnit;
        this.minutesPicker = minutesPicker;
        this.minutesPickerUnit = minutesPickerUnit;
        this.positiveButtonWrapper = positiveButtonWrapper;
        this.sleeptimerTitle = sleeptimerTitle;
        this.timerActionButtonStart = timerActionButtonStart;
        this.timerActionButtonStop = timerActionButtonStop;
        this.titleContainer = titleContainer;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind, so views reflect the new
     * model only after the next binding pass.
     */
    public abstract void setViewModel(@Nullable SleepTimerSettingsViewModel viewModel);

    @Nullable
    public SleepTimerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSleeptimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, filling in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSleeptimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // provides layout parameters.
        return ViewDataBinding.<DialogSleeptimerBinding>inflateInternal(inflater, R.layout.dialog_sleeptimer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSleeptimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSleeptimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the dialog root has no parent layout parameters until the caller
        // places it.
        return ViewDataBinding.<DialogSleeptimerBinding>inflateInternal(inflater, R.layout.dialog_sleeptimer, null, false, component);
    }

    public static DialogSleeptimerBinding bind(@NonNull View view) {
        // Uses the default component, so it is equivalent to the two-argument form with
        // DataBindingUtil's default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSleeptimerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_sleeptimer for the lookup by layout id to match, and the
        // cast narrows the general ViewDataBinding result.
        return (DialogSleeptimerBinding)bind(component, view, R.layout.dialog_sleeptimer);
    }
}
